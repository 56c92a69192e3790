/*
 * Drives the splash screen through its startup decisions under Robolectric, with the server's
 * Devices and AppVersion state as the inputs. knownPhone makes the phone match the server's first
 * seeded device, and launch runs the splash through its wait and its server calls. The tests cover
 * asking for the phone state permission on a fresh install and authorising a known phone. They
 * also cover the forced-update dialog for another app version, skipped while the app is in review,
 * authorising without a push token, and going home offline only after a stored login.
 */
package com.evdebex.startup;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.DeviceRegistrationActivity;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.activities.HomePageSelectionActivity;
import com.evdebex.activities.SplashActivity;
import com.evdebex.utils.CM;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the splash and lets its 2 s wait and its calls to the server run. */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused looper's clock forward, so the delayed step runs at once
        // instead of after real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestEvdeBex.settle();
        return splash;
    }

    /** A phone the society's server knows (seeded device id), with the phone state permission granted. */
    private void knownPhone() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "gate-phone-1");
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
    }

    private JsonObject seededDevice() {
        // The first Devices row; its token and key are read after the splash has talked to the
        // server.
        return TestEvdeBex.server().state().getAsJsonArray("Devices").get(0).getAsJsonObject();
    }

    @Test
    public void freshInstallAsksForPhoneStateThenOpensRegistration() {
        SplashActivity splash = launch();
        // The messaging library's token is saved on launch even though the phone is not yet known.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), CM.getSp(app, "SP_DEVICE_TOKEN", ""));
        // Under Robolectric a permission request shows up as a started activity with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(READ_PHONE_STATE, asked.requestedPermissions[0]);

        // The grant goes into the shadow as well as into the result, so any later permission check
        // by the screen agrees with the callback.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestEvdeBex.settle();
        // The server does not know this phone: AuthorizeFail.
        assertEquals(DeviceRegistrationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes after handing over to registration.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void knownPhoneIsAuthorizedAndOpensPasscode() {
        knownPhone();
        SplashActivity splash = launch();
        assertEquals(EnterPasscodeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Authorising stores the key the server holds for this device and sends the local push
        // token, so the seeded row's token matches the preference.
        assertEquals(seededDevice().get("RequireKey").getAsString(), CM.getSp(app, "SP_REQUIRE_KEY", ""));
        assertEquals(CM.getSp(app, "SP_DEVICE_TOKEN", ""), seededDevice().get("DeviceToken").getAsString());
    }

    @Test
    public void otherVersionShowsUpdateDialogAndNoAuthorizationUnlessInReview() {
        knownPhone();
        JsonObject version = TestEvdeBex.server().state().getAsJsonObject("AppVersion");
        // A version the app is not running sends the splash down the forced-update path.
        version.addProperty("AndroidAppVersion", "20.2.0");
        SplashActivity splash = launch();
        assertEquals("Please, update app to new version to continue.", TestEvdeBex.shownMessage());
        // No stored key and a still-empty seeded token show that authorisation was skipped.
        assertEquals("", CM.getSp(app, "SP_REQUIRE_KEY", ""));
        assertEquals("", seededDevice().get("DeviceToken").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler start the store intent and finish the splash.
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(splash.isFinishing());

        // With the in-review flag set, the same version mismatch is ignored and the passcode
        // screen opens.
        version.addProperty("IsAndroidAppInReview", true);
        splash = launch();
        assertEquals(EnterPasscodeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPushTokenThePhoneIsStillAuthorized() {
        knownPhone();
        // The property is cleared in finally so it cannot leak into other tests that run in the
        // same JVM.
        System.setProperty("push.unavailable", "true");
        try {
            SplashActivity splash = launch();
            assertEquals(EnterPasscodeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertEquals("", CM.getSp(app, "SP_DEVICE_TOKEN", ""));
        } finally {
            System.clearProperty("push.unavailable");
        }
    }

    @Test
    public void offlineStartGoesHomeOnlyWithAStoredLogin() {
        knownPhone();
        // A null active network makes the device read as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals(app.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
        // Offline with no stored login, the splash shows the network error and starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The same offline start goes to the home page once isLoggedin is stored.
        CM.setSp(app, "isLoggedin", true);
        splash = launch();
        assertEquals(HomePageSelectionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
