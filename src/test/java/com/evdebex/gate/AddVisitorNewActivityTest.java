/*
 * Exercises the multi-unit visitor entry screen under Robolectric: posting one visitor per chosen
 * unit, printing the returned pass, field validation, and storing the entry locally when there is
 * no network. Two shadows replace WebView and PrintManager so the print path can finish and leave
 * the printed page and job name in static fields. open returns the screen's data binding, and
 * addUnit and fill drive its selectors in the order a guard would, with settle after steps that
 * start lookups.
 */
package com.evdebex.gate;

import static com.evdebex.gate.GateInAddVisitorTest.settle;
import static com.evdebex.gate.GateInAddVisitorTest.visitors;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.EvdeBex;
import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddVisitorNewActivity;
import com.evdebex.databinding.ActAddVisitorNewBinding;
import com.evdebex.sync.SyncAdapterManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AddVisitorNewActivityTest.PageLoadingWebView.class, AddVisitorNewActivityTest.Printer.class})
public class AddVisitorNewActivityTest {

    /** The phone's WebView: loads the page it is given and tells its client when done. */
    @Implements(WebView.class)
    public static class PageLoadingWebView extends ShadowWebView {
        static String page;

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Keeps the HTML for the assertions and runs the client's success callbacks before
            // handing on, so whatever the screen does when the page finishes runs during this
            // call.
            page = data;
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** The phone's print service: takes the job. */
    @Implements(PrintManager.class)
    public static class Printer {
        static String job;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            job = printJobName;
            // No real print job exists, so the screen receives null from print.
            return null;
        }
    }

    static ActAddVisitorNewBinding open() {
        TestEvdeBex.logIn("1111", 0);
        AddVisitorNewActivity activity = Robolectric.buildActivity(AddVisitorNewActivity.class).setup().get();
        settle();
        // findBinding on any view inside the bound layout returns that layout's binding; the fab
        // serves as a view known to be there.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.fab));
    }

    static void tap(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for an item that has not been laid out, so
        // a position off screen fails here with a NullPointerException.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Picks the tower's radio, the floor and the unit at those positions, then adds the unit. */
    static void addUnit(ActAddVisitorNewBinding screen, int tower, int floor, int unit) {
        screen.towerSelectorRadioGroup.getChildAt(tower).performClick();
        // Settling after the tower is chosen lets the floor list load before a floor is tapped;
        // tap settles after each pick for the same reason.
        settle();
        tap(screen.floorSelectorRecyclerview, floor);
        tap(screen.unitSelectorRecyclerview, unit);
        screen.selectedUnitAddButton.performClick();
        settle();
    }

    /** Purpose Delivery, vehicle Two Wheeler, three persons and the card number. */
    static void fill(ActAddVisitorNewBinding screen, String card) {
        screen.purposeRadioGroup.getChildAt(1).performClick();
        screen.vehicleSelectorFlowLayout.getChildAt(0).performClick();
        screen.personThree.performClick();
        screen.visitorMemberCardNo.setText(card);
    }

    @Test
    public void chosenUnitsPostedAndPassPrinted() {
        ActAddVisitorNewBinding screen = open();
        // the pre-visitor code chooses its unit B-102; then the guard adds A-101
        screen.referenceNumber.setText("735104");
        settle();
        assertEquals("Rahul Verma", screen.visitorMemberName.getText().toString());
        addUnit(screen, 0, 1, 0);
        assertEquals(2, screen.selectedUnitsRecyclerView.getAdapter().getItemCount());
        // a known mobile number brings the last visit's name and vehicle
        screen.visitorMemberMobilenumber.setText("9898989898");
        settle();
        // The mobile number lookup overwrites the name the reference code filled in.
        assertEquals("Amit Kumar", screen.visitorMemberName.getText().toString());
        assertEquals("GJ01ZZ1111", screen.visitorMemberVehicalnumber.getText().toString());
        fill(screen, "5486213300");
        screen.userImageCaptureButton.performClick();
        settle();

        int before = visitors().size();
        screen.fab.performClick();
        settle();
        // One visitor row is posted for each selected unit, so two units add two rows.
        assertEquals(before + 2, visitors().size());
        for (int i = 0; i < 2; i++) {
            JsonObject row = visitors().get(before + i).getAsJsonObject();
            // Every row carries all chosen unit ids joined by commas, reference unit first, while
            // UnitId holds only that row's own unit: 202 in the first row, 101 in the second.
            assertEquals("202,101", row.get("UnitIds").getAsString());
            assertEquals(i == 0 ? 202 : 101, row.get("UnitId").getAsInt());
            assertEquals("Amit Kumar", row.get("VisitorName").getAsString());
            assertEquals("Delivery", row.get("Purpose").getAsString());
            assertEquals(1, row.get("VehicleTypeId").getAsInt());
            assertEquals("3", row.get("NoOfPerson").getAsString());
            // The photo taken above is sent with each row, so UserImage is not empty in either.
            assertFalse(row.get("UserImage").getAsString().isEmpty());
        }
        // The message is shown in a custom toast layout, so its text is read from that view's
        // textCustomToast.
        assertEquals("Visitor entry saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textCustomToast)).getText().toString());
        // the returned pass went to the printer and the form is ready for the next visitor
        assertEquals("Print Document", Printer.job);
        assertTrue(PageLoadingWebView.page.contains("Name: Amit Kumar"));
        assertEquals("", screen.visitorMemberName.getText().toString());
        assertEquals(0, screen.selectedUnitsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void blankReferenceNameAskedForByItsOwnName() {
        ActAddVisitorNewBinding screen = open();
        // Setting the text alone shows the error, with no save tap or settle, and a single space
        // counts as blank.
        screen.visitorMemberReferencename.setText(" ");
        assertEquals("Please enter Reference name", screen.visitorMemberReferencename.getError().toString());
    }

    @Test
    public void offlineVisitorStoredAndSyncRequested() {
        ActAddVisitorNewBinding screen = open();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen treats the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        addUnit(screen, 0, 2, 0);
        screen.visitorMemberMobilenumber.setText("9811122233");
        screen.visitorMemberName.setText("Kiran Das");
        fill(screen, "5486213301");
        int before = visitors().size();
        screen.fab.performClick();
        settle();

        // Nothing reaches the server; the entry goes to the local AddNewVisitor table instead.
        assertEquals(before, visitors().size());
        Cursor rows = ((EvdeBex) RuntimeEnvironment.getApplication()).sqLiteDatabase.rawQuery(
                "SELECT UnitIds, VisitorName, CardNo, IsSync FROM AddNewVisitor", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // Unit position 0 on floor position 2 of the first tower is stored as UnitIds 103, and
        // IsSync reads 0 for this row that was never sent.
        assertEquals("103", rows.getString(0));
        assertEquals("Kiran Das", rows.getString(1));
        assertEquals("5486213301", rows.getString(2));
        assertEquals("0", rows.getString(3));
        rows.close();
        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(
                new Account(SyncAdapterManager.ACCOUNT, SyncAdapterManager.ACCOUNT_TYPE), SyncAdapterManager.AUTHORITY);
        // Saving offline requests exactly one sync for the app's sync account and authority, with
        // 1 in its "status" extra.
        assertEquals(1, sync.syncRequests);
        assertEquals(1, sync.syncExtras.getInt("status"));
    }
}
