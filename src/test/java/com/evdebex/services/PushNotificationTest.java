/*
 * Tests how incoming push messages become notifications, and what the Ok action of an activity
 * check does. push builds the message data map, delivers it to the messaging service, and returns
 * the notification it added, found by subtracting those posted before. The Ok action is sent as a
 * pending intent to the action receiver, which reports to the server's GatekeeperActions list. The
 * tests then read that list, the latest toast and the notification count. The gate that is
 * reported follows the gate index given to logIn.
 */
package com.evdebex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.HomePageSelectionActivity;
import com.evdebex.activities.WhatsNewActivityBase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Fields are created per test instance, so each test reads the notification manager of its own
     * application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Pushes a message as the push service would and returns the notification it posted. */
    private Notification push(String typeId, String message, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("NotificationTypeId", typeId);
        data.put("message", message);
        data.put("NotificationType", type);
        // Subtracting the notifications already present leaves what this message posted; get(0)
        // throws when it posted nothing.
        List<Notification> before = notifications.getAllNotifications();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data));
        List<Notification> posted = notifications.getAllNotifications();
        posted.removeAll(before);
        return posted.get(0);
    }

    /**
     * Reads the component of the intent a pending intent wraps, so the tests can check which
     * screen or receiver it targets.
     */
    private static String opens(PendingIntent intent) {
        return shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }

    private static JsonArray actions() {
        return TestEvdeBex.server().state().getAsJsonArray("GatekeeperActions");
    }

    @Test
    public void whatsNewPostsADismissableNoteAndOtherTypesAnOngoingOneWithOk() {
        // Type WN opens the notes list, is cancelled when tapped, is not ongoing and has no
        // actions.
        Notification whatsNew = push("5", "Scan history is here", "WN");
        assertEquals(WhatsNewActivityBase.class.getName(), opens(whatsNew.contentIntent));
        assertEquals("Scan history is here", whatsNew.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertTrue((whatsNew.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertFalse((whatsNew.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNull(whatsNew.actions);

        // Type AC opens home, stays ongoing and carries a single Ok action aimed at the action
        // receiver.
        Notification check = push("7", "Are you at the gate?", "AC");
        assertEquals(HomePageSelectionActivity.class.getName(), opens(check.contentIntent));
        assertTrue((check.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(1, check.actions.length);
        assertEquals("Ok", check.actions[0].title.toString());
        assertEquals(NotificationActionReceiver.class.getName(), opens(check.actions[0].actionIntent));
    }

    @Test
    public void okReportsTheGuardAtHisGateAndClearsTheNotification() throws Exception {
        // Logging in at gate index 1 makes the action report gate id 2.
        TestEvdeBex.logIn("1111", 1);
        Notification check = push("7", "Are you at the gate?", "AC");

        // Sending the action runs the receiver. After the server reply, the action is recorded
        // with user 11, notification id 7 and the gate, a thank-you toast shows and the
        // notification is cancelled.
        check.actions[0].actionIntent.send();
        TestEvdeBex.settle();
        JsonObject action = actions().get(0).getAsJsonObject();
        assertEquals("11", action.get("userId").getAsString());
        assertEquals("7", action.get("notificationId").getAsString());
        assertEquals("2", action.get("gateId").getAsString());
        assertEquals("Thank you, your activeness is recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(0, notifications.size());
    }

    @Test
    public void okAnsweredWithAnUnreadableErrorSaysSoAndKeepsTheNotification() throws Exception {
        TestEvdeBex.logIn("1111", 1);
        Notification check = push("7", "Are you at the gate?", "AC");
        // The files path answers 404 with an empty body, as a proxy in front of the server may.
        TestEvdeBex.pointAppAt(TestEvdeBex.server().url().replace("/api/", "/files/"));

        // The error body cannot be read, so the network error toast shows and the notification
        // stays up for another try.
        check.actions[0].actionIntent.send();
        TestEvdeBex.settle();
        assertEquals(app.getString(R.string.msg_network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, notifications.size());
    }

    @Test
    public void okOfflineSendsNothingAndKeepsTheNotification() throws Exception {
        TestEvdeBex.logIn("1111", 0);
        Notification check = push("7", "Are you at the gate?", "AC");
        // With no active network, Ok sends nothing and leaves the notification up.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        check.actions[0].actionIntent.send();
        TestEvdeBex.settle();
        assertEquals(0, actions().size());
        assertEquals(1, notifications.size());
    }
}
