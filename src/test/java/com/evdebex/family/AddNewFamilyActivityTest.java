/*
 * Drives the family in/out screen under Robolectric the way a gate guard would. The guard picks a
 * tower and unit, or searches by name or mobile number, then picks a family member and presses In
 * or Out. Each test checks the shown messages and what the fake server records. The static helpers
 * are shared steps, and each settles pending work so the next step sees the screen's updated
 * state. The chosen helper reads the result back as the unit chip's label followed by the member
 * spinner's entries.
 */
package com.evdebex.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddNewFamilyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AddNewFamilyActivityTest {

    /** Logs in as guard 1111 at the Main Gate and opens the screen, as the family list's add button does. */
    static AddNewFamilyActivity open() {
        TestEvdeBex.logIn("1111", 0);
        AddNewFamilyActivity screen = Robolectric.buildActivity(AddNewFamilyActivity.class).setup().get();
        TestEvdeBex.settle();
        return screen;
    }

    /** Taps the suggestion with this label, as the dropdown does: the field takes its text, then the listener runs. */
    static void pick(AutoCompleteTextView field, String label) {
        // Uses the field's own adapter, so only suggestions the screen actually offered can be
        // picked.
        ListAdapter suggestions = field.getAdapter();
        // A new ListView plays the dropdown's part, as the parent for getView and as the
        // AdapterView handed to the listener.
        ListView dropdown = new ListView(field.getContext());
        dropdown.setAdapter(suggestions);
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (suggestions.getItem(i).toString().equals(label)) {
                View row = suggestions.getView(i, null, dropdown);
                // Passing false sets the text without filtering, so the suggestion list is not
                // rebuilt under index i before the listener reads it.
                field.setText(label, false);
                // Position and id are both i, as an adapter without stable ids reports them.
                field.getOnItemClickListener().onItemClick(dropdown, row, i, i);
                TestEvdeBex.settle();
                return;
            }
        }
        // Failing here names the missing label, instead of letting a later assertion fail on an
        // unchanged screen.
        throw new AssertionError(label + " is not among the suggestions");
    }

    /** Picks the tower at this spinner position, then the unit by its name. */
    static void chooseUnit(Activity screen, int tower, String unit) {
        ((Spinner) screen.findViewById(R.id.epTowerSpinner)).setSelection(tower);
        // Settling lets the screen load the chosen tower's units before the unit field is
        // searched.
        TestEvdeBex.settle();
        pick((AutoCompleteTextView) screen.findViewById(R.id.editAutoCompleteTextViewSelectUnit), unit);
    }

    /** Types into the name/mobile field (one search per edit, as the code makes) and taps a suggestion. */
    static void search(Activity screen, int mode, String text, String label) {
        ((RadioButton) screen.findViewById(mode)).setChecked(true);
        // The mode change is settled first, so the field is set up for that mode before any text
        // arrives.
        TestEvdeBex.settle();
        AutoCompleteTextView field = screen.findViewById(R.id.editAutoCompleteTextViewUnit);
        field.setText(text);
        TestEvdeBex.settle();
        pick(field, label);
    }

    static void chooseMember(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.epFamilyMemberSpinner)).setSelection(position);
        // Position 0 is the placeholder, so position 1 is the first real member.
        TestEvdeBex.settle();
    }

    /**
     * Accepts the screen's confirmation by pressing the positive button of the most recent dialog,
     * which must be an AndroidX AlertDialog or the cast fails.
     */
    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestEvdeBex.settle();
    }

    /** The unit chip's label, and the members the spinner offers after the placeholder. */
    static String chosen(Activity screen) {
        RecyclerView chips = screen.findViewById(R.id.recyclerUnitList);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 100);
        StringBuilder text = new StringBuilder(((TextView) chips.getChildAt(0).findViewById(R.id.textout)).getText());
        Spinner members = screen.findViewById(R.id.epFamilyMemberSpinner);
        // Starts at 1 to skip the placeholder; for two members the result reads "label: first,
        // second", and with none only the chip label remains.
        for (int i = 1; i < members.getAdapter().getCount(); i++) {
            text.append(i == 1 ? ": " : ", ").append(members.getAdapter().getItem(i));
        }
        return text.toString();
    }

    static void removeUnit(Activity screen) {
        RecyclerView chips = screen.findViewById(R.id.recyclerUnitList);
        // Only the first chip is touched, since these tests never hold more than one unit at once.
        chips.getChildAt(0).findViewById(R.id.imgRemove).performClick();
    }

    private static JsonArray recorded(String list) {
        // Reads a named list from the fake server's state as it stands at the time of the call.
        return TestEvdeBex.server().state().getAsJsonArray(list);
    }

    @Test
    public void eachSearchModeFindsItsUnitOnline() {
        AddNewFamilyActivity screen = open();
        // The chip reads "A 101", so spinner position 1 is tower A in this data.
        chooseUnit(screen, 1, "101");
        assertEquals("A 101: Asha Shah, Dev Shah", chosen(screen));
        removeUnit(screen);
        // The tapped resident's unit is B 101, and the spinner lists that unit's family, which
        // does not include the tapped name.
        search(screen, R.id.radioName, "anita", "Anita Iyer");
        assertEquals("B 101: Meera Iyer", chosen(screen));
        removeUnit(screen);
        // A mobile search reaches the same A 101 family as the tower pick above.
        search(screen, R.id.radioMobileNumber, "9876500101", "Ravi Shah");
        assertEquals("A 101: Asha Shah, Dev Shah", chosen(screen));
    }

    @Test
    public void eachSearchModeFindsItsUnitOfflineFromTheCachedTables() {
        // The screen is opened once while the network is up; the session after the network is
        // removed must answer from what the local tables hold.
        open().finish();
        // Clearing the active network info is what makes the screen see itself as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AddNewFamilyActivity screen = Robolectric.buildActivity(AddNewFamilyActivity.class).setup().get();
        TestEvdeBex.settle();
        // Unit 102 at tower position 2 has no family, so the not-available message shows; a chip
        // is still added, which is why it is removed next.
        chooseUnit(screen, 2, "102");
        assertEquals(screen.getString(R.string.family_member_not_available), TestEvdeBex.shownMessage());
        removeUnit(screen);
        search(screen, R.id.radioName, "ravi", "Ravi Shah");
        assertEquals("A 101: Asha Shah, Dev Shah", chosen(screen));
        removeUnit(screen);
        // Offline mobile suggestions carry the name and number joined by a space, the same form
        // the cached vacant-unit table returns.
        search(screen, R.id.radioMobileNumber, "9876500301", "Anita Iyer 9876500301");
        assertEquals("B 101: Meera Iyer", chosen(screen));
    }

    @Test
    public void inOrOutIsRefusedUntilAUnitWithFamilyAndAMemberArePicked() {
        AddNewFamilyActivity screen = open();
        // With nothing chosen, In asks for a unit first.
        screen.findViewById(R.id.btnIn).performClick();
        assertEquals(screen.getString(R.string.select_select_unit_id), TestEvdeBex.shownMessage());
        // Unit 102 of tower A has no family, so In and Out are each refused with their own
        // message.
        chooseUnit(screen, 1, "102");
        assertEquals(screen.getString(R.string.family_member_not_available), TestEvdeBex.shownMessage());
        screen.findViewById(R.id.btnIn).performClick();
        assertEquals(screen.getString(R.string.not_able_to_in_fam), TestEvdeBex.shownMessage());
        screen.findViewById(R.id.btnOut).performClick();
        assertEquals(screen.getString(R.string.not_able_to_out_fam), TestEvdeBex.shownMessage());
        removeUnit(screen);
        chooseUnit(screen, 1, "101");
        // A unit that has a family is still refused while no member is picked.
        screen.findViewById(R.id.btnIn).performClick();
        assertEquals(screen.getString(R.string.please_select_fam_member), TestEvdeBex.shownMessage());
        // None of the refused taps reached the server.
        assertEquals(0, recorded("FamilyInOut").size());
    }

    @Test
    public void thePhotoIsUploadedAsType5AndSentWithTheEntry() throws IOException {
        AddNewFamilyActivity screen = open();
        chooseUnit(screen, 1, "101");
        chooseMember(screen, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the photo choice and takes its first entry; with camera and storage granted,
        // takePhoto then completes the capture.
        screen.findViewById(R.id.epFamilyMemberOtherDialog).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        TestEvdeBex.takePhoto(screen);
        JsonObject upload = recorded("Uploads").get(0).getAsJsonObject();
        // The image goes up as upload type 5 before the entry is sent.
        assertEquals("5", upload.get("UploadType").getAsString());
        screen.findViewById(R.id.btnIn).performClick();
        TestEvdeBex.settle();
        // Here In waits on a confirmation dialog, which must be accepted before the entry is
        // posted.
        confirm();
        // The entry carries the URL recorded for the upload, and the screen then finishes with
        // RESULT_OK.
        assertEquals(upload.get("Url"), recorded("FamilyInOut").get(0).getAsJsonObject().get("ImageUrl"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRefusedSecondUnitLeavesTheChosenUnitToBeSent() {
        AddNewFamilyActivity screen = open();
        chooseUnit(screen, 1, "101");
        chooseMember(screen, 1);
        // A second unit is picked while the first chip is still there.
        chooseUnit(screen, 2, "101");
        assertEquals(screen.getString(R.string.You_have_already_select_unit_please_remove_first), TestEvdeBex.shownMessage());
        // No confirm step comes before the success message here: the entry is sent on the tap and
        // settled.
        screen.findViewById(R.id.btnIn).performClick();
        TestEvdeBex.settle();
        assertEquals(screen.getString(R.string.family_member_added_successfully), TestEvdeBex.shownMessage());
        JsonObject entry = recorded("FamilyInOut").get(0).getAsJsonObject();
        // The entry keeps the first unit (101) and the picked member (301); the refused pick
        // changed neither.
        assertEquals(101, entry.get("UnitId").getAsInt());
        assertEquals(301, entry.get("IdentityId").getAsInt());
    }

    @Test
    public void inAfterSwappingToAUnitWhoseFamilyFailedToLoadIsRefused() throws IOException {
        AddNewFamilyActivity screen = open();
        chooseUnit(screen, 1, "101");
        removeUnit(screen);
        // The server is cut off only after unit 101's family has loaded, so the screen still holds
        // that family.
        TestEvdeBex.serverUnreachable();
        // The tower is still selected, so unit 102 is picked straight from the unit field without
        // choosing the tower again.
        pick((AutoCompleteTextView) screen.findViewById(R.id.editAutoCompleteTextViewSelectUnit), "102");
        assertEquals(screen.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
        screen.findViewById(R.id.btnIn).performClick();
        // In is refused for the unit whose family failed to load, rather than sent with the family
        // left over from unit 101.
        assertEquals(screen.getString(R.string.not_able_to_in_fam), TestEvdeBex.shownMessage());
    }

    @Test
    public void aUnitPickedInTheTowerDropdownAfterANameSearchIsThatUnit() {
        AddNewFamilyActivity screen = open();
        ((Spinner) screen.findViewById(R.id.epTowerSpinner)).setSelection(1);
        TestEvdeBex.settle();
        // The search replaces the tower pick with the resident's own unit, whose chip is then
        // removed before going back to unit mode.
        search(screen, R.id.radioName, "ravi", "Ravi Shah");
        removeUnit(screen);
        // back to the tower dropdown, picked before the tower list is fetched again
        ((RadioButton) screen.findViewById(R.id.radioUnit)).setChecked(true);
        // The pick must still resolve to unit 101 of tower A, with that unit's family in the
        // spinner.
        pick((AutoCompleteTextView) screen.findViewById(R.id.editAutoCompleteTextViewSelectUnit), "101");
        assertEquals("A 101: Asha Shah, Dev Shah", chosen(screen));
    }

    @Test
    public void theTappedNameGivesItsOwnUnitWhenAnotherNameContainsIt() {
        JsonArray members = TestEvdeBex.server().state().getAsJsonArray("Members");
        // Member 0 is renamed so that its name contains member 3's new name, and the typed search
        // text matches both.
        members.get(0).getAsJsonObject().addProperty("IdentityName", "Ravi Shahane");
        members.get(3).getAsJsonObject().addProperty("IdentityName", "Ravi Shah");
        AddNewFamilyActivity screen = open();
        search(screen, R.id.radioName, "ravi shah", "Ravi Shah");
        // The unit comes from the tapped entry, B 101, not from the first name that contains the
        // search text.
        assertEquals("B 101: Meera Iyer", chosen(screen));
    }

    @Test
    public void aFailedEntryIsReported() throws IOException {
        AddNewFamilyActivity screen = open();
        chooseUnit(screen, 1, "101");
        chooseMember(screen, 1);
        // The server is cut off after the unit and member are chosen, so only the entry post
        // fails.
        TestEvdeBex.serverUnreachable();
        screen.findViewById(R.id.btnIn).performClick();
        TestEvdeBex.settle();
        // The network error is shown in place of the success message.
        assertEquals(screen.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
    }
}
