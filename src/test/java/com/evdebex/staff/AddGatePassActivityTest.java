package com.evdebex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddGatePassActivity;
import com.evdebex.activities.AddNewStaffActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AddGatePassActivityTest {

    /** Staff entry for S10001 (units ), then its gate-pass choice; the second unit is chosen. */
    static AddGatePassActivity openGatePass() {
        AddNewStaffActivity staff = AddNewStaffActivityTest.openStaffEntry();
        AddNewStaffActivityTest.lookUp(staff, "10001");
        staff.findViewById(R.id.radioAddGatePass).performClick();
        Intent intent = shadowOf(staff).getNextStartedActivity();
        AddGatePassActivity screen = Robolectric.buildActivity(AddGatePassActivity.class, intent).setup().get();
        Spinner units = screen.findViewById(R.id.epUnitSpinner);
        assertEquals("A 102", units.getAdapter().getItem(2).toString());
        units.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The material photo: the frame's chooser, "take photo", and the camera app's picture. */
    static void addPhoto(AddGatePassActivity screen) throws IOException {
        screen.findViewById(R.id.epMaterialPhotosOtherDialogGatePass).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestEvdeBex.takePhoto(screen);
    }

    static void submit(AddGatePassActivity screen) {
        screen.findViewById(R.id.epBtnSubmitOtherDialogGatePass).performClick();
        TestEvdeBex.settle();
    }

    static JsonArray recorded(String list) {
        return TestEvdeBex.server().state().getAsJsonArray(list);
    }

    @Test
    public void gatePassIsKeptByTheServer() throws IOException {
        AddGatePassActivity screen = openGatePass();
        addPhoto(screen);
        JsonObject upload = recorded("Uploads").get(0).getAsJsonObject();
        assertEquals("4", upload.get("UploadType").getAsString());
        ((EditText) screen.findViewById(R.id.edtMaterialNameCardOtherDialog)).setText("Drill machine");
        ((EditText) screen.findViewById(R.id.edtRemarksCardOtherDialog)).setText("For repair");
        submit(screen);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        JsonObject pass = recorded("GatePasses").get(0).getAsJsonObject();
        assertEquals(501, pass.get("StaffId").getAsInt());
        assertEquals(102, pass.get("UnitId").getAsInt());
        assertEquals("Drill machine", pass.get("MaterialName").getAsString());
        assertEquals("For repair", pass.get("Remarks").getAsString());
        assertEquals(upload.get("Url").getAsString(), pass.get("PhotoName").getAsString());
    }

    @Test
    public void gatePassWithoutUnitPhotoOrMaterialNameIsRefused() throws IOException {
        AddGatePassActivity screen = openGatePass();
        ((EditText) screen.findViewById(R.id.edtMaterialNameCardOtherDialog)).setText("Drill machine");
        ((Spinner) screen.findViewById(R.id.epUnitSpinner)).setSelection(0);
        submit(screen);
        assertEquals(screen.getString(R.string.please_enter_unit), TestEvdeBex.shownMessage());
        ((Spinner) screen.findViewById(R.id.epUnitSpinner)).setSelection(2);
        submit(screen);
        assertEquals(screen.getString(R.string.please_select_material_photo), TestEvdeBex.shownMessage());
        addPhoto(screen);
        ((EditText) screen.findViewById(R.id.edtMaterialNameCardOtherDialog)).setText(" ");
        submit(screen);
        assertEquals(screen.getString(R.string.please_enter_material_name), TestEvdeBex.shownMessage());
        assertEquals(0, recorded("GatePasses").size());
    }

    @Test
    public void aGatePassThatCannotBeSentIsReported() throws IOException {
        AddGatePassActivity screen = openGatePass();
        addPhoto(screen);
        ((EditText) screen.findViewById(R.id.edtMaterialNameCardOtherDialog)).setText("Drill machine");
        TestEvdeBex.serverUnreachable();
        submit(screen);
        assertEquals(screen.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
    }
}
