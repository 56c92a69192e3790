/*
 * Exercises the guard's home screen: the tiles that open each feature, the what's-new dialog and
 * its read receipt, the what's-new list, the account dialog and logout, the language choice, the
 * update check and its install-status receiver. Every test logs in through home, which builds the
 * activity from the intent that the login started and settles before any asserts. The asserts read
 * both the UI (dialogs, toasts, started intents) and the lists the test server keeps, such as
 * WhatsNewReads and Logouts. Passcode 2222 brings up the what's-new dialog after login; 1111 does
 * not.
 */
package com.evdebex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddAlertActivity;
import com.evdebex.activities.DeviceRegistrationActivity;
import com.evdebex.activities.EmergencyListActivity;
import com.evdebex.activities.FamilyListActivity;
import com.evdebex.activities.HomePageSelectionActivity;
import com.evdebex.activities.SplashActivity;
import com.evdebex.activities.VehicleListActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.activities.WhatsNewActivityBase;
import com.evdebex.barcode.BarcodeScannerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePageSelectionActivityTest {

    /**
     * The what's-new text the tests expect from the test server, both in the dialog and in the
     * notes list.
     */
    private static final String NOTES = "Night patrol scans now appear in the scan history.";

    /** Logs in with the passcode at the first gate and opens the screen the login opens. */
    private static ActivityController<HomePageSelectionActivity> home(String passcode) {
        // The login screen starts home with its own intent. Building home from that same intent
        // keeps whatever extras the login put in it.
        Intent next = shadowOf(TestEvdeBex.logIn(passcode, 0)).getNextStartedActivity();
        ActivityController<HomePageSelectionActivity> home = Robolectric.buildActivity(HomePageSelectionActivity.class, next).setup();
        TestEvdeBex.settle();
        return home;
    }

    /**
     * Reads a TextView inside a dialog. A wrong id gives a null view, which fails with a
     * NullPointerException rather than a failed assert.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns the named array from the test server's state, where the tests read what the app
     * sent.
     */
    private static JsonArray recorded(String list) {
        return TestEvdeBex.server().state().getAsJsonArray(list);
    }

    @Test
    public void eachTileOpensItsScreenAndNoWhatsNewShowsWithoutTheFlag() {
        HomePageSelectionActivity home = home("1111").get();
        // Every dialog shown so far must lack the what's-new text view, so no what's-new dialog
        // appeared for passcode 1111.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.txtDynamicVersionText));
        }

        // tiles, screens and types are parallel arrays: tile i is clicked and must start
        // screens[i] with the Type extra types[i]. The three visitor tiles share one list screen
        // and differ only by Type "", "P" and "S". A null type means the intent carries no Type
        // extra at all.
        int[] tiles = {R.id.layVisitorEntry, R.id.layPrevisitorEntry, R.id.layStaffEntry, R.id.layVehicleSearch,
                R.id.layEmergency, R.id.layFamilyMember, R.id.layPanicAlert, R.id.layBarcode};
        Class<?>[] screens = {VisitorListActivity.class, VisitorListActivity.class, VisitorListActivity.class,
                VehicleListActivity.class, EmergencyListActivity.class, FamilyListActivity.class,
                AddAlertActivity.class, BarcodeScannerActivity.class};
        String[] types = {"", "P", "S", null, null, null, null, null};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("Type"));
        }
    }

    @Test
    public void whatsNewDialogClosesOnceTheServerRecordsTheRead() {
        home("2222");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(NOTES, text(dialog, R.id.txtDynamicVersionText));

        // Cancel sends the read to the server. The dialog is closed after the reply, and the read
        // is stored under user id 12 for this login.
        dialog.findViewById(R.id.btnCancel).performClick();
        TestEvdeBex.settle();
        assertFalse(dialog.isShowing());
        assertEquals("12", recorded("WhatsNewReads").get(0).getAsJsonObject().get("UserId").getAsString());
    }

    @Test
    public void whatsNewDialogStaysOpenWhenTheServerRefuses() {
        home("2222");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server has ended this guard's session meanwhile.
        TestEvdeBex.server().state().getAsJsonArray("Gatekeepers").get(1).getAsJsonObject().addProperty("SignedIn", false);

        // With the session ended, the server refuses the read. The dialog stays up, the session
        // message is shown and no read is recorded.
        dialog.findViewById(R.id.btnCancel).performClick();
        TestEvdeBex.settle();
        assertTrue(dialog.isShowing());
        assertEquals("Your session has ended, please log in again", TestEvdeBex.shownMessage());
        assertEquals(0, recorded("WhatsNewReads").size());
    }

    @Test
    public void whatsNewMenuListsTheNotes() {
        HomePageSelectionActivity home = home("1111").get();
        // The menu item opens the notes list, which then loads the same text the dialog showed.
        shadowOf(home).clickMenuItem(R.id.action_whatsnew_list);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WhatsNewActivityBase.class.getName(), next.getComponent().getClassName());

        WhatsNewActivityBase notes = Robolectric.buildActivity(WhatsNewActivityBase.class, next).setup().get();
        TestEvdeBex.settle();
        assertEquals(NOTES, ((TextView) notes.findViewById(R.id.txtDescription)).getText().toString());
    }

    @Test
    public void logoutLeadsToRegistrationAndAnOfflineStartNoLongerOpensHome() {
        HomePageSelectionActivity home = home("1111").get();
        // The user image item opens the account dialog, which shows the society, the user and the
        // app version.
        shadowOf(home).clickMenuItem(R.id.action_user_image);
        Dialog account = ShadowDialog.getLatestDialog();
        assertEquals("demo", text(account, R.id.tvSocietyName));
        assertEquals("Ramesh Patel", text(account, R.id.tvUserName));
        assertEquals("Version: 2.0.19", text(account, R.id.tvVersion));

        // Logout is sent with user id 11 and confirmed by a toast, then starts device registration
        // while home finishes.
        account.findViewById(R.id.btnLogout).performClick();
        TestEvdeBex.settle();
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        JsonObject logout = recorded("Logouts").get(0).getAsJsonObject();
        assertEquals("11", logout.get("UserId").getAsString());
        assertEquals(DeviceRegistrationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // After logout, a fresh start with no active network (and the phone-state permission
        // granted) must stay on the splash screen and show the network error.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by three seconds, so work that the splash screen posts with a
        // delay has run before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(splash.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
    }

    @Test
    public void languageChoiceShowsAfterOkAndSurvivesRecreation() {
        ActivityController<HomePageSelectionActivity> home = home("1111");
        shadowOf(home.get()).clickMenuItem(R.id.action_change_language);
        Dialog languages = ShadowDialog.getLatestDialog();
        // idle runs the work posted by the OK click before the title is read.
        languages.findViewById(R.id.rbGujarati).performClick();
        languages.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("હોમ", home.get().getTitle().toString());

        // recreate rebuilds the activity, so the title and the first tile's label must come from
        // the stored language choice rather than from the old instance.
        home.recreate();
        assertEquals("હોમ", home.get().getTitle().toString());
        assertEquals("મુલાકાતી ઉમેરો", ((TextView) ((ViewGroup) home.get().findViewById(R.id.layVisitorEntry)).getChildAt(0)).getText().toString());
    }

    @Test
    public void updateCheckWithoutPlayStoreLeavesTheScreenAsItIs() {
        ActivityController<HomePageSelectionActivity> home = home("1111");
        // Pause and resume run the resume-time work again. After a second of looper time, the root
        // must still have its single child and the screen must still be open.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup root = home.get().findViewById(R.id.rootlayouthome);
        assertEquals(1, root.getChildCount());
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void closingHomeStopsListeningForUpdateInstalls() throws Exception {
        // Play Core keeps one update manager per process and a phone starts each run in a new one:
        // drop the manager that a previous test built on its own application.
        Field manager = Class.forName("com.google.android.play.core.appupdate.w").getDeclaredField("a");
        // The field is static, so set takes null as the instance and clears it to null.
        manager.setAccessible(true);
        manager.set(null, null);
        String installStatus = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
        ActivityController<HomePageSelectionActivity> home = home("1111");
        // Building home registers one receiver for the install-status action, and destroying it
        // must unregister that receiver, leaving none.
        assertEquals(1, installStatusReceivers(installStatus));
        home.pause().stop().destroy();
        assertEquals(0, installStatusReceivers(installStatus));
    }

    /**
     * Counts the registered receivers whose filter includes the action; a receiver registered
     * twice counts twice.
     */
    private static int installStatusReceivers(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            count += receiver.intentFilter.hasAction(action) ? 1 : 0;
        }
        return count;
    }
}
