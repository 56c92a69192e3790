/*
 * Checks the device registration form against the test server. register fills the user name,
 * password and township fields, clicks register and settles. A valid form is expected to append a
 * device row with the phone's Android id, the stored push token and type A, save the issued key
 * and the township in preferences, and open the passcode screen. An empty field or a refused login
 * adds no device row and starts nothing.
 */
package com.evdebex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.DeviceRegistrationActivity;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.databinding.ActDeviceRegBinding;
import com.evdebex.utils.CM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so every test gets its own freshly set up screen
     * and binding.
     */
    private final DeviceRegistrationActivity screen = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
    /**
     * findBinding on a view of the layout returns the binding of the whole layout, which gives
     * typed access to the form fields.
     */
    private final ActDeviceRegBinding form = DataBindingUtil.findBinding(screen.findViewById(R.id.login_logo));
    private final JsonArray devices = TestEvdeBex.server().state().getAsJsonArray("Devices");

    private void register(String userName, String password, String township) {
        form.loginUserName.setText(userName);
        form.loginPassword.setText(password);
        form.loginTownshipname.setText(township);
        form.registerButton.performClick();
        TestEvdeBex.settle();
    }

    @Test
    public void registeringStoresDomainAndKeyThenOpensPasscode() {
        // The Android id and the push token are set before registering because both are expected
        // in the posted device row.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "gate-phone-2");
        CM.setSp(app, "SP_DEVICE_TOKEN", "push-2");
        register("greenpark", "gate@123", "Green Park");

        JsonObject device = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("gate-phone-2", device.get("DeviceId").getAsString());
        assertEquals("push-2", device.get("DeviceToken").getAsString());
        assertEquals("A", device.get("DeviceType").getAsString());
        // The key is whatever the server issued, so it is compared with the stored row rather than
        // with a fixed value.
        assertEquals(device.get("RequireKey").getAsString(), CM.getSp(app, "SP_REQUIRE_KEY", ""));
        assertEquals("Green Park", CM.getSp(app, "SP_DOMAIN_NAME", ""));
        assertEquals(EnterPasscodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothingAndARefusalShowsTheServersMessage() {
        register("greenpark", "gate@123", "");
        // Only the township is empty, so only its field shows an error; no dialog appears and no
        // call is made.
        assertEquals("Please enter township name", form.loginTownshipnameTextInput.getError().toString());
        assertNull(form.loginUserNameTextInput.getError());
        assertNull(ShadowDialog.getLatestDialog());
        // The single row is the server's seeded device; a rejected form must not add to it.
        assertEquals(1, devices.size());

        register("greenpark", "wrong", "Green Park");
        // A field error from the earlier attempt is cleared once the township is filled in.
        assertNull(form.loginTownshipnameTextInput.getError());
        assertEquals("Invalid user name, password or township name", TestEvdeBex.shownMessage());
        assertEquals(1, devices.size());
        // A refused login shows the server's text and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
