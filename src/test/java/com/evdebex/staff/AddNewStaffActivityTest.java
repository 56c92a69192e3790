/*
 * Drives the staff-entry screen end to end under Robolectric against the test server that
 * TestEvdeBex exposes. Every test starts from openStaffEntry, which grants permissions, logs in,
 * opens the staff list and follows its add button into AddNewStaffActivity. lookUp types a staff
 * code, and the screen then fills its unit list and mobile number or refuses the code. Submitting
 * posts visitor rows, which the tests read back from the server's Visitors array. The photo test
 * polls the main looper while real threads save the picture, and the last test covers a lost
 * camera and a denied camera permission.
 */
package com.evdebex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddNewStaffActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.models.VisitorModel;
import com.evdebex.utils.CV;
import com.evdebex.utils.RecycleBaseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The main looper is paused under Robolectric, so these tests run queued work explicitly through
 * idle, idleFor and TestEvdeBex.settle.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNewStaffActivityTest {

    /** Logs in, opens the staff list and its add button; the camera permission is already held. */
    static AddNewStaffActivity openStaffEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // The feature flag and the grants must be in place before any activity is built, because
        // the screen checks permissions during setup; the last test sees a request right after
        // setup once the camera is denied.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        // The second argument picks the gate by its position in the offered list;
        // EnterPasscodeTest shows that 1 selects the second gate.
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity staffList = staffList();
        staffList.findViewById(R.id.addVisitorFloating).performClick();
        // Under Robolectric the click only records the started intent, so the test builds the
        // staff screen from that intent itself and any extras the list added still reach it.
        Intent entry = shadowOf(staffList).getNextStartedActivity();
        AddNewStaffActivity screen = Robolectric.buildActivity(AddNewStaffActivity.class, entry).setup().get();
        TestEvdeBex.settle();
        return screen;
    }

    static VisitorListActivity staffList() {
        // "S" is the same type code that the posted staff rows carry in VisitorType.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorListActivity.class).putExtra("Type", "S");
        VisitorListActivity list = Robolectric.buildActivity(VisitorListActivity.class, intent).setup().get();
        // the list loads a second after the connectivity broadcast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEvdeBex.settle();
        return list;
    }

    /** Types the staff code as the guard does (without the "S"). */
    static void lookUp(AddNewStaffActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.reference_number)).setText(code);
        // Setting the text alone starts the lookup; settle lets the reply reach the screen before
        // the caller checks it.
        TestEvdeBex.settle();
    }

    static JsonArray visitors() {
        return TestEvdeBex.server().state().getAsJsonArray("Visitors");
    }

    static JsonObject lastVisitor() {
        // Reads the row at the end of Visitors, where the tests expect the latest submission.
        return visitors().get(visitors().size() - 1).getAsJsonObject();
    }

    @Test
    public void staffEntryWithPhotoAppearsInStaffList() throws InterruptedException {
        AddNewStaffActivity screen = openStaffEntry();
        lookUp(screen, "10001");
        // The lookup for 10001 is expected to list two units and to copy the stored mobile number
        // into the form.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerUnitList)).getAdapter().getItemCount());
        assertEquals("9812300001", ((EditText) screen.findViewById(R.id.edtVisitorMobileNumber)).getText().toString());

        Button capture = screen.findViewById(R.id.user_image_capture_button_visitor_photo);
        assertEquals(View.VISIBLE, capture.getVisibility());
        File folder = new File(CV.STR_APP_SDCARD_PATH);
        // Counts the files already in the app folder so the wait below can spot the new photo; a
        // folder that does not exist yet counts as zero.
        int kept = folder.exists() ? folder.list().length : 0;
        capture.performClick();
        // The camera saves on its executor; a worker thread then keeps the upright copy in the app
        // folder and enables submit again.
        Button submit = screen.findViewById(R.id.btnSubmit);
        // Waits up to 1000 rounds of 10 ms, about ten seconds, for a new file, idling the main
        // looper each round so callbacks from the background threads can run.
        for (int i = 0; i < 1000 && (!folder.exists() || folder.list().length == kept); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The i == 0 clause forces at least one sleep and idle even when submit already reports
        // enabled, so work posted after the file write reaches the main thread before the click.
        for (int i = 0; i == 0 || i < 1000 && !submit.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The size is taken just before the click, so only rows from this submit are counted.
        int before = visitors().size();
        submit.performClick();
        TestEvdeBex.settle();

        assertTrue(screen.isFinishing());
        // This single submit is expected to add two rows; the last one carries the name, type S
        // and a non-empty image.
        assertEquals(before + 2, visitors().size());
        JsonObject row = lastVisitor();
        assertEquals("Kamla Bai", row.get("VisitorName").getAsString());
        assertEquals("S", row.get("VisitorType").getAsString());
        assertFalse(row.get("UserImage").getAsString().isEmpty());

        // A freshly built staff list is expected to show the new entry at position 0.
        RecycleBaseAdapter<VisitorModel> rows = (RecycleBaseAdapter<VisitorModel>) ((RecyclerView) staffList().findViewById(R.id.visitor_list_recyclerview)).getAdapter();
        assertEquals("Kamla Bai", rows.getItem(0).getVisitorName());
    }

    @Test
    public void unknownStaffCodeIsRefused() {
        AddNewStaffActivity screen = openStaffEntry();
        lookUp(screen, "99999");
        // An unknown code shows the invalid-reference message and keeps the details section
        // hidden.
        assertEquals(screen.getString(R.string.reference_no_invalid), TestEvdeBex.shownMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.layAllOtherInfoStaff).getVisibility());
    }

    @Test
    public void walkingAndVehicleInPostedJson() {
        AddNewStaffActivity screen = openStaffEntry();
        // A first code that was wrong, then the right one: only the second staff member's units are sent.
        lookUp(screen, "10002");
        lookUp(screen, "10001");
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        JsonObject walking = lastVisitor();
        // A walking entry joins the unit ids with commas and sends an empty vehicle number with
        // type id 0.
        assertEquals("101,102", walking.get("UnitIds").getAsString());
        assertEquals("", walking.get("VehicleNo").getAsString());
        assertEquals(0, walking.get("VehicleTypeId").getAsInt());

        // This screen is built without an intent; the login and the granted permissions from
        // openStaffEntry still hold within the same test.
        screen = Robolectric.buildActivity(AddNewStaffActivity.class).setup().get();
        lookUp(screen, "10002");
        screen.findViewById(R.id.radioVehicle).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        // Choosing the vehicle option without a type blocks submit with the select-type message.
        assertEquals(screen.getString(R.string.please_select_vehicle_type), TestEvdeBex.shownMessage());
        Spinner types = screen.findViewById(R.id.epVehicleTypeSpinner);
        // placeholder, then the local types Two Wheeler and Four Wheeler (S10002 has no vehicle of their own)
        types.setSelection(2);
        // Idling lets the spinner's selection callback run before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        EditText number = screen.findViewById(R.id.edtVisitorVehicleNo);
        // Validation runs in order: type first, then an empty number, then a number with a space;
        // only the last value, GJ05XY9999, passes.
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(R.string.please_enter_vehicle_no), TestEvdeBex.shownMessage());
        number.setText("GJ05 XY9999");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(R.string.space_is_not_allowed), TestEvdeBex.shownMessage());
        number.setText("GJ05XY9999");
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        JsonObject vehicle = lastVisitor();
        assertEquals("Mohan Driver", vehicle.get("VisitorName").getAsString());
        assertEquals("GJ05XY9999", vehicle.get("VehicleNo").getAsString());
        // Spinner position 2 becomes VehicleTypeId 2, the id that EnterPasscodeTest maps to the
        // local Four Wheeler type.
        assertEquals(2, vehicle.get("VehicleTypeId").getAsInt());
    }

    @Test
    public void failedCaptureAndRefusedCameraLeaveTheScreenUsable() throws Exception {
        AddNewStaffActivity screen = openStaffEntry();
        Button capture = screen.findViewById(R.id.user_image_capture_button_visitor_photo);
        // the camera is gone when the picture is taken: the dialog closes and capture can be tried again
        ProcessCameraProvider.getInstance(screen).get().unbindAll();
        capture.performClick();
        // Polls up to 300 rounds of 10 ms for capture to become enabled again after the failed
        // save.
        for (int i = 0; i < 300 && !capture.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(capture.isEnabled());
        // The capture dialog must be closed as well, or the screen would stay blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the guard refuses the camera and allows the rest: no capture button
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AddNewStaffActivity refused = Robolectric.buildActivity(AddNewStaffActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        // Feeds a denied result for the request the screen made during setup, as the system does
        // after a refusal.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, refused.findViewById(R.id.user_image_capture_button_visitor_photo).getVisibility());
        assertEquals(refused.getString(R.string.marshmellow_setting_permission_text), TestEvdeBex.shownMessage());
    }
}
