package com.evdebex.addvisitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddNewVisitorActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.models.VisitorModel;
import com.evdebex.sync.SyncAdapter;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.sync.SyncService;
import com.evdebex.utils.CV;
import com.evdebex.utils.RecycleBaseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddNewVisitorActivityTest {

    /** Logs in (camera permissions held) and opens the screen from the add button of the visitor list of this type. */
    static AddNewVisitorActivity open(String type) {
        // The camera feature and permissions are set before any screen is built, so the photo
        // screen finds the camera and its permissions already held.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity list = visitorList(type);
        list.findViewById(R.id.addVisitorFloating).performClick();
        // Built from the intent the list started, so the screen gets whatever extras the list put
        // on it.
        AddNewVisitorActivity screen = Robolectric.buildActivity(AddNewVisitorActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Lets the calls the screen starts on creation finish before the caller reads it.
        TestEvdeBex.settle();
        return screen;
    }

    static VisitorListActivity visitorList(String type) {
        // The visitor type goes in the Type extra; these tests pass an empty string or P.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorListActivity.class).putExtra("Type", type);
        VisitorListActivity list = Robolectric.buildActivity(VisitorListActivity.class, intent).setup().get();
        // One simulated second lets delayed main-looper work run before settle waits out the
        // server calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEvdeBex.settle();
        return list;
    }

    /** Types into the unit field and taps the first suggestion in its drop-down. */
    static void pickUnit(Activity screen, String text) {
        // Position 0 is the first row of the drop-down.
        pickUnit(screen, text, 0);
    }

    static void pickUnit(Activity screen, String text, int position) {
        AutoCompleteTextView unit = screen.findViewById(R.id.editAutoCompleteTextViewUnit);
        // Setting the text starts the search; settle waits for its server call before the
        // drop-down is opened.
        unit.setText(text);
        TestEvdeBex.settle();
        unit.showDropDown();
        // Idling lays out the popup so its list has child views to click.
        shadowOf(Looper.getMainLooper()).idle();
        ListView suggestions = ReflectionHelpers.<ListPopupWindow>getField(unit, "mPopup").getListView();
        // The child view, position and id all use the same index, so position counts visible rows
        // from the top.
        suggestions.performItemClick(suggestions.getChildAt(position), position, position);
        TestEvdeBex.settle();
    }

    /** The number of chosen units and the first one's label, as the row shows them. */
    static String chips(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerUnitList);
        // Idling lets the RecyclerView lay out its rows; getChildAt(0) below needs at least one
        // row shown.
        shadowOf(Looper.getMainLooper()).idle();
        // For example, two chosen units with Ravi Shah's first give 2 (A-101)Ravi Shah.
        return list.getAdapter().getItemCount() + " " + ((TextView) list.getChildAt(0).findViewById(R.id.textout)).getText();
    }

    /** Takes the photo with the camera stand-in; waits until it is shown, its path kept and submit enabled again. */
    static void takePhoto(Activity screen) throws InterruptedException {
        Button capture = screen.findViewById(R.id.user_image_capture_button_visitor_photo);
        Button submit = screen.findViewById(R.id.btnSubmit);
        // The capture finishes off the main thread, so the loop sleeps 10 ms and idles the looper
        // up to 1000 times, about 10 s.
        capture.performClick();
        for (int i = 0; i < 1000; i++) {
            // Read before this round's idle, so success needs the photo path set in an earlier
            // round, with the preview and the enabled submit button ready after this one.
            boolean kept = !ReflectionHelpers.<String>getField(screen, "mVisitorPhoto").isEmpty();
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (kept && submit.isEnabled() && ((ImageView) screen.findViewById(R.id.user_image_visitor_photo)).getDrawable() != null) {
                return;
            }
        }
        throw new AssertionError("no photo");
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    /**
     * Returns the latest dialog's message, which belongs to an older dialog when the click shows
     * none.
     */
    static String submit(Activity screen) {
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        return message();
    }

    /** The message of the dialog shown last. */
    static String message() {
        // Throws NullPointerException when no dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String selected(Activity screen, int spinner) {
        return ((Spinner) screen.findViewById(spinner)).getSelectedItem().toString();
    }

    static JsonArray visitors() {
        return TestEvdeBex.server().state().getAsJsonArray("Visitors");
    }

    static ConnectivityManager connectivity() {
        // The tests set its shadow's active network to null to play offline, and put it back to
        // play online.
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void unitsAreChosenOnlineAndOfflineAndRemoved() {
        AddNewVisitorActivity screen = open("");
        pickUnit(screen, "Ravi");
        // Picking the same unit twice is refused with a dialog instead of a second chip.
        pickUnit(screen, "Ravi");
        assertEquals(screen.getString(R.string.you_have_already_selected_this_unit), message());
        pickUnit(screen, "Priya");
        assertEquals("2 (A-101)Ravi Shah", chips(screen));
        ((RecyclerView) screen.findViewById(R.id.recyclerUnitList)).getChildAt(0).findViewById(R.id.imgRemove).performClick();
        // After the first chip's remove button is clicked, Priya Mehta's unit is the only one
        // left.
        assertEquals("1 (A-102)Priya Mehta", chips(screen));

        // Offline the units come from the table the online visit filled.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        // A null active network is how these tests play offline.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        try {
            // A fresh screen from the same intent, built while offline, so it loads its units from
            // the local table.
            AddNewVisitorActivity offline = Robolectric.buildActivity(AddNewVisitorActivity.class, screen.getIntent()).setup().get();
            pickUnit(offline, "Anita");
            assertEquals("1 (B-101)Anita Iyer", chips(offline));
        } finally {
            // Restored in finally so a failed assertion still leaves the network online.
            shadowOf(connectivity()).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void preVisitorCodeFillsTheFormAndIsSentOnce() throws InterruptedException {
        AddNewVisitorActivity screen = open("P");
        assertEquals(screen.getString(R.string.title_add_previsitor), text(screen, R.id.visitorTitle));
        // Until a valid code is found, the rest of the form stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layAllOtherInfo).getVisibility());
        type(screen, R.id.reference_number, "111111");
        TestEvdeBex.settle();
        // An unknown code is answered by the invalid-code dialog.
        assertEquals(screen.getString(R.string.reference_no_invalid), message());

        type(screen, R.id.reference_number, "482913");
        TestEvdeBex.settle();
        // The guard retypes the last digit: the code is looked up again, its unit still counts once.
        type(screen, R.id.reference_number, "48291");
        type(screen, R.id.reference_number, "482913");
        TestEvdeBex.settle();
        // The code's visitor now fills the form: name, mobile, count, purpose and one unit.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layAllOtherInfo).getVisibility());
        assertEquals("Neha Joshi", text(screen, R.id.edtVisitorName));
        assertEquals("9800011122", text(screen, R.id.edtVisitorMobileNumber));
        assertEquals("2", text(screen, R.id.edtNoOfVisitors));
        assertEquals("Guest", selected(screen, R.id.epPurposeSpinner));
        assertEquals("1 (A-101)Ravi Shah", chips(screen));

        takePhoto(screen);
        int before = visitors().size();
        // Clicked directly, since the checks here are on the server row and on the screen
        // finishing, not on a dialog.
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        assertEquals(before + 1, visitors().size());
        JsonObject row = visitors().get(before).getAsJsonObject();
        // Only unit 101 is posted, once, even though the code was looked up twice.
        assertEquals("101", row.get("UnitIds").getAsString());
        assertEquals("P", row.get("VisitorType").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mobileNumberLookUpFillsTheForm() {
        AddNewVisitorActivity screen = open("");
        type(screen, R.id.edtVisitorMobileNumber, "98989");
        screen.findViewById(R.id.imgMobileSearch).performClick();
        // Five digits get the minimum-length dialog on the click itself, checked without settling.
        assertEquals(screen.getString(R.string.please_enter_minimum), message());

        type(screen, R.id.edtVisitorMobileNumber, "9898989898");
        screen.findViewById(R.id.imgMobileSearch).performClick();
        TestEvdeBex.settle();
        // A known number fills the form from the stored visitor, vehicle fields included.
        assertEquals("Amit Kumar", text(screen, R.id.edtVisitorName));
        assertEquals("1", text(screen, R.id.edtNoOfVisitors));
        assertEquals("Guest", selected(screen, R.id.epPurposeSpinner));
        assertEquals("GJ01ZZ1111", text(screen, R.id.edtVisitorVehicleNo));
        assertEquals("Two Wheeler", selected(screen, R.id.epVehicleTypeSpinner));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardVehicleNo).getVisibility());

        // A number never seen clears the form.
        type(screen, R.id.edtVisitorMobileNumber, "9000000000");
        screen.findViewById(R.id.imgMobileSearch).performClick();
        TestEvdeBex.settle();
        // The name is emptied and so is the typed number.
        assertEquals("", text(screen, R.id.edtVisitorName));
        assertEquals("", text(screen, R.id.edtVisitorMobileNumber));
    }

    @Test
    public void nameBySpeechAndListsFromTheCachedTables() {
        AddNewVisitorActivity screen = open("");
        screen.findViewById(R.id.imgSpeakVisitorName).performClick();
        // The microphone button starts speech recognition for a result, which the test answers by
        // hand.
        Intent speech = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Meena Patel", "Mina Patel")));
        shadowOf(screen).receiveResult(speech, Activity.RESULT_OK, heard);
        // With two heard phrases, the first one fills the name field.
        assertEquals("Meena Patel", text(screen, R.id.edtVisitorName));

        Spinner purposes = screen.findViewById(R.id.epPurposeSpinner);
        // Five purposes and three vehicle types, with Cab at index 4 and Four Wheeler at 2, as the
        // seed lists give them.
        assertEquals(5, purposes.getCount());
        assertEquals("Cab", purposes.getItemAtPosition(4).toString());
        Spinner types = screen.findViewById(R.id.epVehicleTypeSpinner);
        assertEquals(3, types.getCount());
        assertEquals("Four Wheeler", types.getItemAtPosition(2).toString());

        // The vehicle type card appears only once the vehicle option is chosen; walking hides the
        // number card again.
        assertEquals(View.GONE, screen.findViewById(R.id.cardVehicleType).getVisibility());
        screen.findViewById(R.id.radioVehicle).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardVehicleType).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardVehicleNo).getVisibility());
        screen.findViewById(R.id.radioWalking).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.cardVehicleNo).getVisibility());
    }

    @Test
    public void eachFieldIsCheckedThenTheVisitorIsPostedWithPhotoAndListed() throws InterruptedException {
        AddNewVisitorActivity screen = open("");
        int before = visitors().size();
        // Each submit meets the next missing or invalid field in turn: unit, mobile, mobile
        // length, name, persons, purpose, photo, then vehicle type, vehicle number and spaces.
        assertEquals(screen.getString(R.string.select_select_unit_id), submit(screen));
        pickUnit(screen, "Vikram");
        assertEquals(screen.getString(R.string.please_enter_mobile_number), submit(screen));
        type(screen, R.id.edtVisitorMobileNumber, "98000");
        assertEquals(screen.getString(R.string.please_enter_valid_mobile_number), submit(screen));
        type(screen, R.id.edtVisitorMobileNumber, "9800055566");
        assertEquals(screen.getString(R.string.please_add_visitor_name), submit(screen));
        type(screen, R.id.edtVisitorName, "Meena Patel");
        assertEquals(screen.getString(R.string.please_add_no_of_persons), submit(screen));
        type(screen, R.id.edtNoOfVisitors, "3");
        assertEquals(screen.getString(R.string.please_select_purpose), submit(screen));
        ((Spinner) screen.findViewById(R.id.epPurposeSpinner)).setSelection(3);
        assertEquals(screen.getString(R.string.please_select_visitor_photo), submit(screen));
        takePhoto(screen);
        // After a photo is taken, the capture button offers to take it again.
        assertEquals(screen.getString(R.string.recapture_image), text(screen, R.id.user_image_capture_button_visitor_photo));
        screen.findViewById(R.id.radioVehicle).performClick();
        assertEquals(screen.getString(R.string.please_select_vehicle_type), submit(screen));
        ((Spinner) screen.findViewById(R.id.epVehicleTypeSpinner)).setSelection(2);
        // Idling lets the spinner's selection reach the screen before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.please_enter_vehicle_no), submit(screen));
        type(screen, R.id.edtVisitorVehicleNo, "GJ01 AB9999");
        assertEquals(screen.getString(R.string.space_is_not_allowed), submit(screen));
        // None of the refused submits reached the server.
        assertEquals(before, visitors().size());

        type(screen, R.id.edtVisitorVehicleNo, "GJ01AB9999");
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        assertTrue(screen.isFinishing());
        JsonObject row = visitors().get(before).getAsJsonObject();
        // Vikram's unit 202 is posted; purpose index 3 is Service, and vehicle type position 2 is
        // sent as id 2.
        assertEquals("202", row.get("UnitIds").getAsString());
        assertEquals("Service", row.get("Purpose").getAsString());
        assertEquals(2, row.get("VehicleTypeId").getAsInt());
        // No temperature was entered, and the row holds 0.
        assertEquals("0", row.get("Temperature").getAsString());
        assertFalse(row.get("VisitorPhoto").getAsString().isEmpty());

        // The reopened list shows the new visitor as its first row.
        RecycleBaseAdapter<VisitorModel> rows = (RecycleBaseAdapter<VisitorModel>) ((RecyclerView) visitorList("").findViewById(R.id.visitor_list_recyclerview)).getAdapter();
        assertEquals("Meena Patel", rows.getItem(0).getVisitorName());
    }

    @Test
    public void offlineVisitorIsKeptThenSyncedToTheServer() throws Exception {
        AddNewVisitorActivity first = open("");
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        // The first screen ran online, so the unit table is filled; the next one is built offline.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        AddNewVisitorActivity screen = Robolectric.buildActivity(AddNewVisitorActivity.class, first.getIntent()).setup().get();
        pickUnit(screen, "Karan");
        pickUnit(screen, "Anita");
        type(screen, R.id.edtVisitorMobileNumber, "9800077788");
        type(screen, R.id.edtVisitorName, "Offline Guest");
        type(screen, R.id.edtNoOfVisitors, "1");
        ((Spinner) screen.findViewById(R.id.epPurposeSpinner)).setSelection(1);
        takePhoto(screen);
        int before = visitors().size();
        screen.findViewById(R.id.btnSubmit).performClick();
        TestEvdeBex.settle();
        assertTrue(screen.isFinishing());
        // Offline, nothing reaches the server; the visitor is kept in the local table instead, one
        // row per chosen unit.
        assertEquals(before, visitors().size());
        Tbl_AddNewVisitor table = new Tbl_AddNewVisitor(screen);
        assertEquals(2, table.GetAllAsyncData().size());
        // The first kept row holds unit 103, from the first unit picked.
        assertEquals("103", table.GetAllAsyncData().get(0).getSelectedUnitIds());

        Account account = new Account(SyncAdapterManager.ACCOUNT, SyncAdapterManager.ACCOUNT_TYPE);
        // Saving offline registered one sync account and requested a sync whose status extra is 1.
        assertEquals(1, AccountManager.get(screen).getAccountsByType(SyncAdapterManager.ACCOUNT_TYPE).length);
        Bundle extras = ShadowContentResolver.getStatus(account, SyncAdapterManager.AUTHORITY).syncExtras;
        assertEquals(1, extras.getInt("status"));

        // Back online, the sync framework binds the sync service and starts the adapter.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Binder calls now come from the system uid, as the sync framework's do.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // Binding with the SyncAdapter action returns the service's sync adapter binder.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class).onBind(new Intent("android.content.SyncAdapter")));
        final CountDownLatch finished = new CountDownLatch(1);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, SyncAdapterManager.AUTHORITY, account, extras);
        // The sync runs on its own thread; the latch waits up to 10 s for onFinished.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // Settle lets the upload calls answered on the main looper finish.
        TestEvdeBex.settle();

        // Both kept rows were uploaded in table order and removed.
        assertEquals(0, table.GetAllAsyncData().size());
        assertEquals(before + 2, visitors().size());
        JsonObject row = visitors().get(before).getAsJsonObject();
        assertEquals("Offline Guest", row.get("VisitorName").getAsString());
        assertEquals("103", row.get("UnitIds").getAsString());
        assertFalse(row.get("VisitorPhoto").getAsString().isEmpty());
        assertEquals("201", visitors().get(before + 1).getAsJsonObject().get("UnitIds").getAsString());
        // The emptied table is reported as the end of the sync.
        boolean reported = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // A single matching broadcast is enough to set the flag.
            reported |= CV.BROADCAST_ADAPTER_STATUS.equals(sent.getAction()) && sent.getIntExtra(CV.SYNC_FINISH_STATUS, 0) == 1;
        }
        assertTrue(reported);
    }

    @Test
    public void refusedOrUnsentUploadKeepsTheVisitorAndEndsTheSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A visitor is put straight into the offline table, without a screen.
        Tbl_AddNewVisitor table = new Tbl_AddNewVisitor(app);
        VisitorModel visitor = new VisitorModel();
        visitor.setVisitorName("Late Guest");
        // The society has no unit 999, so the server refuses the visitor.
        visitor.setSelectedUnitIds("999");
        table.Insert(visitor);
        Bundle extras = new Bundle();
        extras.putInt("status", SyncAdapter.SYNC_VISITOR_ADD);
        Account account = new Account(SyncAdapterManager.ACCOUNT, SyncAdapterManager.ACCOUNT_TYPE);
        // The adapter is built and run directly on the test thread, twice with the same extras.
        SyncAdapter adapter = new SyncAdapter(app, true);

        // The first run reaches the server, which refuses unit 999.
        adapter.onPerformSync(account, extras, SyncAdapterManager.AUTHORITY, null, new SyncResult());
        TestEvdeBex.settle();
        // For the second run nothing listens at the app's server address.
        TestEvdeBex.serverUnreachable();
        adapter.onPerformSync(account, extras, SyncAdapterManager.AUTHORITY, null, new SyncResult());
        TestEvdeBex.settle();

        // Neither run removed the kept visitor.
        assertEquals(1, table.GetAllAsyncData().size());
        int ended = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            ended += CV.BROADCAST_ADAPTER_STATUS.equals(sent.getAction()) && sent.getIntExtra(CV.SYNC_FINISH_STATUS, 0) == 1 ? 1 : 0;
        }
        // Each of the two runs broadcast the end of the sync once.
        assertEquals(2, ended);
    }

    @Test
    public void theClickedSuggestionIsTheUnitChosen() {
        // a second resident whose name is part of the first one's
        TestEvdeBex.server().state().getAsJsonArray("Members").add(JsonParser.parseString(
                "{\"Id\": 6, \"UnitId\": 202, \"MemberName\": \"(B-102)Ravi\", \"IdentityName\": \"Ravi\", \"MobileNo\": \"9876500303\"}"));
        // The added member must be in the state before the screen searches.
        AddNewVisitorActivity screen = open("");
        // Ravi matches both members; the second suggestion is clicked.
        pickUnit(screen, "Ravi", 1);
        // The chip is the clicked row's unit 202, labelled as the seed data labels that unit, not
        // the first match's unit.
        assertEquals("1 (B-102)Vikram Singh", chips(screen));
    }

    @Test
    public void unitsRemovedForAPreVisitorCodeAreGone() {
        AddNewVisitorActivity screen = open("P");
        type(screen, R.id.reference_number, "482913");
        TestEvdeBex.settle();
        assertEquals("1 (A-101)Ravi Shah", chips(screen));
        // Typing a new code while a code's units are chosen asks whether to remove them.
        type(screen, R.id.reference_number, "7");
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming removes the code's unit from the chip list.
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEvdeBex.settle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerUnitList)).getAdapter().getItemCount());
        // the next code can be typed without being asked again
        type(screen, R.id.reference_number, "7");
        // The latest dialog is still the one confirmed above, so no new confirmation was asked.
        assertTrue(remove == ShadowDialog.getLatestDialog());
        assertEquals("7", text(screen, R.id.reference_number));
    }

    @Test
    public void failedCaptureAndRefusedCameraLeaveTheScreenUsable() throws Exception {
        AddNewVisitorActivity screen = open("");
        Button capture = screen.findViewById(R.id.user_image_capture_button_visitor_photo);
        // the camera is gone when the picture is taken: capture can be tried again
        ProcessCameraProvider.getInstance(screen).get().unbindAll();
        capture.performClick();
        // Waits up to 300 rounds of 10 ms for the failed capture to re-enable the button.
        for (int i = 0; i < 300 && !capture.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(capture.isEnabled() && capture.isClickable());

        // the guard refuses the camera and allows the rest: no capture button
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AddNewVisitorActivity refused = Robolectric.buildActivity(AddNewVisitorActivity.class, screen.getIntent()).setup().get();
        // The new screen asks again, and the answer given is a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Without the camera the capture button is hidden and the settings message is shown.
        assertEquals(View.GONE, refused.findViewById(R.id.user_image_capture_button_visitor_photo).getVisibility());
        assertEquals(refused.getString(R.string.marshmellow_setting_permission_text), message());
    }
}
