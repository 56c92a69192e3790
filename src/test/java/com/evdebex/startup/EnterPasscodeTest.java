/*
 * Exercises the passcode keypad and the outcomes of a login under Robolectric. dots reads the four
 * indicator images as 1 for visible and 0 otherwise, and next returns the class name of the
 * activity the screen started, or null. The tests cover the keypad filling and clearing the dots,
 * and a successful login that stores user data, replaces the cached lookup tables and offers gates
 * in a dialog. They also cover the user type choosing the next screen, and failed or gate-less
 * logins staying put.
 */
package com.evdebex.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.activities.HomePageSelectionActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_PurposeList;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.retrofit.responseModel.PurposeList;
import com.evdebex.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EnterPasscodeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns one flag per dot in order, so three typed digits give [1, 1, 1, 0].
     */
    private static int[] dots(EnterPasscodeActivity screen) {
        int[] ids = {R.id.dot_image_up1, R.id.dot_image_up2, R.id.dot_image_up3, R.id.dot_image_up4};
        int[] shown = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = screen.findViewById(ids[i]).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static String next(EnterPasscodeActivity screen) {
        // Robolectric removes the intent from its queue when it is read, so a second call sees
        // only a later start or null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void keypadFillsTheDotsAndCancelClearsThem() {
        EnterPasscodeActivity screen = Robolectric.buildActivity(EnterPasscodeActivity.class).setup().get();
        screen.findViewById(R.id.text_seven).performClick();
        screen.findViewById(R.id.text_zero).performClick();
        screen.findViewById(R.id.text_five).performClick();
        assertEquals("[1, 1, 1, 0]", Arrays.toString(dots(screen)));
        // text_cacel wipes the whole entry, not just the last digit.
        screen.findViewById(R.id.text_cacel).performClick();
        assertEquals("[0, 0, 0, 0]", Arrays.toString(dots(screen)));
    }

    @Test
    public void loginStoresTheUserReplacesTheCachedTablesAndOffersTheGates() {
        // A stale purpose row is cached first; the count of 4 below shows the login replaced the
        // table, since appending would have given 5.
        new Tbl_PurposeList(app).Insert(new ArrayList<>(Collections.singletonList(new PurposeList(9, "Stale"))));
        // Gate index 1 picks the second gate, stored as gate id 2 with the name Back Gate.
        EnterPasscodeActivity screen = TestEvdeBex.logIn("1111", 1);

        // The gates are offered as the items of the last dialog's list.
        ListAdapter gates = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals("Main Gate", gates.getItem(0).toString());
        assertEquals("Back Gate", gates.getItem(1).toString());
        assertEquals(11, CM.getSp(app, "SP_USER_ID", 0));
        assertEquals("Ramesh Patel", CM.getSp(app, "SP_USER_NAME", ""));
        assertEquals("token-11", CM.getSp(app, "SP_USER_TOKEN", ""));
        assertEquals(true, CM.getSp(app, "IS_VISITOR_DETAIL_DISPLAY", false));
        assertEquals(2, CM.getSp(app, "SP_GATE_ID", 0));
        assertEquals("Back Gate", CM.getSp(app, "SP_GATE_NAME", ""));
        assertEquals(true, CM.getSp(app, "isLoggedin", false));
        assertEquals(4, new Tbl_PurposeList(app).SelectPurposeData().size());
        assertEquals(2, new Tbl_TowerList(app).SelectTowerList().size());
        assertEquals(5, new Tbl_UnitList(app).SelectUnitList().size());
        assertEquals(5, new Tbl_MemberList(app).SelectMemberData().size());
        assertEquals("Four Wheeler", new Tbl_VehicleTypeList(app).getVehicleTypeName(2));
        assertEquals(HomePageSelectionActivity.class.getName(), next(screen));
    }

    @Test
    public void userTypeDecidesTheNextScreen() {
        // Passcode 2222 lands on the home page like 1111, while 3333 goes to the visitor list.
        assertEquals(HomePageSelectionActivity.class.getName(), next(TestEvdeBex.logIn("2222", 0)));

        EnterPasscodeActivity screen = TestEvdeBex.logIn("3333", 0);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitorListActivity.class.getName(), list.getComponent().getClassName());
        // The in-visitor flag is 1 and the type is empty, unlike the "S" type used for the staff
        // list.
        assertEquals(1, list.getIntExtra("INTENT_EXTRA_INVISITOR_LIST", 0));
        assertEquals("", list.getStringExtra("Type"));
    }

    @Test
    public void wrongPasscodeShowsTheMessageAndClearsTheEntry() {
        // The entry fails before any token is stored, so the user token preference stays empty.
        EnterPasscodeActivity screen = TestEvdeBex.typePasscode("9999");
        assertEquals("Invalid passcode", TestEvdeBex.shownMessage());
        assertEquals("[0, 0, 0, 0]", Arrays.toString(dots(screen)));
        assertEquals("", CM.getSp(app, "SP_USER_TOKEN", ""));
        assertNull(next(screen));
        // After a failure the keypad starts again from the first dot.
        screen.findViewById(R.id.text_one).performClick();
        assertEquals("[1, 0, 0, 0]", Arrays.toString(dots(screen)));
    }

    @Test
    public void emptyGateListShowsTheMessageAndStays() {
        EnterPasscodeActivity screen = TestEvdeBex.typePasscode("4444");
        // A login with no gates shows the message, never sets isLoggedin and starts nothing.
        assertEquals("No gate is assigned to you", TestEvdeBex.shownMessage());
        assertEquals(false, CM.getSp(app, "isLoggedin", false));
        assertNull(next(screen));
    }
}
