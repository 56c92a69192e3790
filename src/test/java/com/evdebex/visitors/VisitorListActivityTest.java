/*
 * Exercises the visitor list screen under Robolectric against the test server's JSON state. Static
 * helpers open the list for a given Type extra, read row texts by binding each adapter position,
 * seed visitors on the server or in the phone's local tables, cut connectivity and pick dates in
 * the filter dialog. Several helpers are static and package-visible so the detail and exit tests
 * reuse them. Tests cover filtering, paging, retry, refresh, offline rows, row recycling, calls,
 * adding, session loss and card-code exit.
 */
package com.evdebex.visitors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddNewStaffActivity;
import com.evdebex.activities.AddNewVisitorActivity;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.adapter.OfflineVisitorRecyclerViewAdapter;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.databinding.RowVisitorListBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.utils.RecycleBaseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorListActivityTest {

    /** Builds the list for that intent and waits for its first load (it starts a second after connectivity is known). */
    static VisitorListActivity open(Intent intent) {
        VisitorListActivity screen = Robolectric.buildActivity(VisitorListActivity.class, intent).setup().get();
        // idleFor advances the main looper's clock by one second, so the delayed first load is
        // posted and runs. Without it, rows would read an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEvdeBex.settle();
        return screen;
    }

    /** The list as a home tile opens it. */
    static Intent list(String type) {
        // The Type extra selects the list kind; the add-button test uses "", "P" and "S".
        return new Intent(RuntimeEnvironment.getApplication(), VisitorListActivity.class).putExtra("Type", type);
    }

    /** The visitor texts of the list's rows, each bound as the list binds it (the footer row has none). */
    static List<String> rows(VisitorListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<String>();
        // The visibility check sits in the loop condition, so a hidden list yields an empty result
        // without reading the adapter.
        for (int i = 0; list.getVisibility() == RecyclerView.VISIBLE && i < adapter.getItemCount(); i++) {
            // View type 2 is skipped because the footer row has no visitor text.
            if (adapter.getItemViewType(i) != 2) {
                // A fresh holder is created for each position, so no state from a previous binding
                // carries over.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                names.add(((TextView) row.itemView.findViewById(R.id.txtVisitor)).getText().toString());
            }
        }
        return names;
    }

    /** Adds visitors who are in, named "Guest 1".."Guest n", to the server's data. */
    static void addVisitorsIn(int n) {
        JsonArray visitors = TestEvdeBex.server().state().getAsJsonArray("Visitors");
        // The first server visitor, Amit Kumar, who is in, serves as the template for every added
        // guest.
        JsonObject first = visitors.get(0).getAsJsonObject();
        for (int i = 1; i <= n; i++) {
            JsonObject v = first.deepCopy();
            // Ids start at 101, so guest i gets Id 100 + i and stays clear of the server's own
            // Ids, 1 to 3 in these tests.
            v.addProperty("Id", 100 + i);
            v.addProperty("VisitorName", "Guest " + i);
            // The card number is cleared, so the guests do not share Amit's card in the card-code
            // tests.
            v.addProperty("CardNo", "");
            visitors.add(v);
        }
    }

    /** Saves a visitor for unit 101 in the local table as the add screen does when offline. */
    static void saveOnPhone(String name, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        VisitorModel saved = new VisitorModel();
        saved.setVisitorName(name);
        saved.setMobileNo(mobile);
        saved.setCategoryType("");
        // Status "1" is the value the in-filter shows; exits in the other tests set it to "0".
        saved.setStatus("1");
        saved.setIsSync("0");
        // The member name is looked up from unit "101" in the local member table, which yields
        // "Ravi Shah" in the detail test.
        saved.setMemberName(new Tbl_MemberList(app).getMembernameFromID("101"));
        new Tbl_AddNewVisitor(app).Insert(saved);
    }

    static void goOffline() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network info makes ConnectivityManager report no connection, which
        // switches the list to its offline source.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void pick(String date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] dmy = date.split("/");
        // The date arrives as d/m/y, and the month is reduced by one because DatePicker months
        // start at 0. For example, "01/12/2025" becomes updateDate(2025, 11, 1).
        picker.updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, such as writing the picked date into the
        // filter dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheServersVisitorsFilteredByStatusAndSearch() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        // The server returns Sunita Rao, who is out, before Amit Kumar, who is in.
        assertEquals(Arrays.asList("Visitor: Sunita Rao", "Visitor: Amit Kumar"), rows(screen));

        shadowOf(screen).clickMenuItem(R.id.menu_search_in);
        TestEvdeBex.settle();
        assertEquals(Arrays.asList("Visitor: Amit Kumar"), rows(screen));
        shadowOf(screen).clickMenuItem(R.id.menu_search_out);
        TestEvdeBex.settle();
        assertEquals(Arrays.asList("Visitor: Sunita Rao"), rows(screen));
        shadowOf(screen).clickMenuItem(R.id.menu_search_all);
        TestEvdeBex.settle();
        assertEquals(2, rows(screen).size());

        // Setting the query without submitting still triggers the search; a lower-case "amit"
        // matches "Amit Kumar".
        screen.searchView.setQuery("amit", false);
        TestEvdeBex.settle();
        assertEquals(Arrays.asList("Visitor: Amit Kumar"), rows(screen));
        screen.searchView.setQuery("nobody", false);
        TestEvdeBex.settle();
        assertEquals(0, rows(screen).size());
        assertEquals(screen.getString(R.string.no_record), ((TextView) screen.findViewById(R.id.emptyTv)).getText().toString());
    }

    @Test
    public void furtherPagesKeepTheFilterAndPullToRefreshStartsOver() throws Exception {
        TestEvdeBex.logIn("1111", 0);
        // With 11 guests added, 12 visitors are in and Sunita is out.
        addVisitorsIn(11);
        VisitorListActivity screen = open(list(""));
        shadowOf(screen).clickMenuItem(R.id.menu_search_in);
        TestEvdeBex.settle();
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        assertEquals(10, rows(screen).size());
        // The first page holds 10 rows, plus the footer row, for 11 adapter items.
        assertEquals(11, list.getAdapter().getItemCount());

        // Scrolling to position 10, the footer, asks for the next page. The remaining 2
        // in-visitors arrive, and the footer is gone, leaving 12 items.
        list.scrollToPosition(10);
        TestEvdeBex.settle();
        List<String> all = rows(screen);
        assertEquals(12, all.size());
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Visitor: Amit Kumar", all.get(11));
        // The in-filter still applies to the second page, so Sunita, who is out, never appears.
        assertFalse(all.contains("Visitor: Sunita Rao"));

        // SwipeRefreshLayout offers no public way to fire its refresh listener, so reflection
        // reads the private mListener field and calls onRefresh directly.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(screen.findViewById(R.id.swipeRefreshLay))).onRefresh();
        TestEvdeBex.settle();
        // The refresh reloads from page one, giving back the same first 10 rows.
        assertEquals(all.subList(0, 10), rows(screen));
    }

    @Test
    public void typingFastListsOnlyTheLastQuerysVisitors() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        // Two queries are set with no settle between them. The first query's response must not end
        // up in the list.
        screen.searchView.setQuery("a", false);
        screen.searchView.setQuery("amit", false);
        TestEvdeBex.settle();
        assertEquals(Arrays.asList("Visitor: Amit Kumar"), rows(screen));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainAtTheNextScroll() throws Exception {
        TestEvdeBex.logIn("1111", 0);
        addVisitorsIn(11);
        VisitorListActivity screen = open(list(""));
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        // The first page has already loaded, so only the next-page request is made while the
        // server is unreachable, and the list stays at 10 rows.
        TestEvdeBex.serverUnreachable();
        list.scrollToPosition(10);
        TestEvdeBex.settle();
        assertEquals(10, rows(screen).size());

        // The WebServiceClient singleton is cleared through reflection and initialised again, so
        // later requests use a client that reaches the server.
        Field client = WebServiceClient.class.getDeclaredField("webServiceClient");
        client.setAccessible(true);
        client.set(null, null);
        WebServiceClient.init(RuntimeEnvironment.getApplication());
        // Scrolling away and back to the footer retries the failed page.
        list.scrollToPosition(0);
        TestEvdeBex.settle();
        list.scrollToPosition(10);
        TestEvdeBex.settle();
        List<String> all = rows(screen);
        // Unfiltered, the list has Sunita, Amit and 11 guests, for 13 rows. The HashSet size
        // proves that no page was added twice.
        assertEquals(13, all.size());
        assertEquals(13, new HashSet<String>(all).size());
    }

    @Test
    public void videoCallWithoutTheVideoAppSaysSo() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        // With checkActivities on, starting an activity no app can resolve throws, which drives
        // the screen into its "no video app" message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        // Row 1 is Amit Kumar; his video icon is tapped.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgIdentityVideo).performClick();
        assertEquals(screen.getString(R.string.video_app_not_available), TestEvdeBex.shownMessage());
    }

    @Test
    public void dateFilterNeedsBothDatesInOrder() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Dialog filter = ShadowDialog.getLatestDialog();

        filter.findViewById(R.id.btnDateFilter).performClick();
        assertEquals(screen.getString(R.string.please_select_from_date), TestEvdeBex.shownMessage());
        filter.findViewById(R.id.txtFromDate).performClick();
        // The From date 01/12/2025 is later than the To date picked below, so the third press is
        // rejected and the dialog stays open.
        pick("01/12/2025");
        filter.findViewById(R.id.btnDateFilter).performClick();
        assertEquals(screen.getString(R.string.please_select_to_date), TestEvdeBex.shownMessage());
        filter.findViewById(R.id.txtToDate).performClick();
        pick("30/11/2025");
        filter.findViewById(R.id.btnDateFilter).performClick();
        assertEquals(screen.getString(R.string.from_date_must_be_less_than_to_date), TestEvdeBex.shownMessage());
        assertTrue(filter.isShowing());

        filter.findViewById(R.id.txtFromDate).performClick();
        // With From equal to To (30/11/2025), the filter is accepted. The dialog closes and only
        // Sunita's visit matches that day.
        pick("30/11/2025");
        assertEquals("30/11/2025", ((TextView) filter.findViewById(R.id.txtFromDate)).getText().toString());
        filter.findViewById(R.id.btnDateFilter).performClick();
        TestEvdeBex.settle();
        assertFalse(filter.isShowing());
        assertEquals(Arrays.asList("Visitor: Sunita Rao"), rows(screen));

        shadowOf(screen).clickMenuItem(R.id.action_filter);
        // Reset clears the date filter, and both server visitors come back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResetFilter).performClick();
        TestEvdeBex.settle();
        assertEquals(2, rows(screen).size());
    }

    @Test
    public void offlineTheListShowsTheVisitorsSavedOnThePhoneAndSearchesThem() {
        TestEvdeBex.logIn("1111", 0);
        saveOnPhone("Neha Joshi", "");
        saveOnPhone("Vikram Das", "");
        goOffline();

        VisitorListActivity screen = open(list(""));
        // Offline rows use the "Visitor Name: " label, where server rows use "Visitor: ".
        assertEquals(Arrays.asList("Visitor Name: Neha Joshi", "Visitor Name: Vikram Das"), rows(screen));
        screen.searchView.setQuery("vik", false);
        // No settle is needed here, because the offline search filters the local rows
        // synchronously.
        assertEquals(Arrays.asList("Visitor Name: Vikram Das"), rows(screen));
    }

    @Test
    public void callButtonCallsTheVisitor() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        // The call permission is granted before the tap, so the click starts ACTION_CALL straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgPhoneVisitor).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9898989898", call.getDataString());
    }

    /** Binds the row to that position as the list does when it reuses the row, and gives the row's views. */
    static RowVisitorListBinding rebind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder row, int position) {
        // Binding the same holder to another position reproduces what RecyclerView does when it
        // recycles a row.
        adapter.bindViewHolder(row, position);
        return DataBindingUtil.getBinding(row.itemView);
    }

    static int background(RowVisitorListBinding row) {
        // This cast holds only while the row's background is a ColorDrawable; any other drawable
        // throws ClassCastException.
        return ((ColorDrawable) row.visitorListParentView.getBackground()).getColor();
    }

    @Test
    public void aReusedRowShowsTheNextVisitorsOwnColoursAndMarker() {
        TestEvdeBex.logIn("1111", 0);
        addVisitorsIn(1);
        JsonArray visitors = TestEvdeBex.server().state().getAsJsonArray("Visitors");
        // Amit is marked allowed, the server's second visitor (Sunita) is marked staff ("S"), and
        // Guest 1 gets an empty approval status.
        visitors.get(0).getAsJsonObject().addProperty("ApprovalStatus", "Allow");
        visitors.get(1).getAsJsonObject().addProperty("VisitorType", "S");
        visitors.get(2).getAsJsonObject().addProperty("ApprovalStatus", "");
        VisitorListActivity screen = open(list(""));
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        RecycleBaseAdapter<VisitorModel> adapter = (RecycleBaseAdapter<VisitorModel>) list.getAdapter();
        int amit = -1, sunita = -1, guest = -1;
        // Positions are found by name, so the test does not depend on the server's order.
        for (int i = 0; i < 3; i++) {
            String name = adapter.getItem(i).getVisitorName();
            if (name.equals("Amit Kumar")) amit = i;
            if (name.equals("Sunita Rao")) sunita = i;
            if (name.equals("Guest 1")) guest = i;
        }
        int green = ContextCompat.getColor(screen, R.color.text_green_color);
        int white = ContextCompat.getColor(screen, R.color.colorWhite);
        // A single holder of view type 1 is reused for every position below, so styling left from
        // one binding would show on the next.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 1);

        // the allowed visitor's green row goes to the staff member who is out
        assertEquals(green, background(rebind(adapter, row, amit)));
        // Sunita's row is bound right after Amit's green one. It must reset to white with
        // light_black text and carry the "Staff: " label.
        RowVisitorListBinding staff = rebind(adapter, row, sunita);
        assertEquals("Staff: Sunita Rao", staff.txtVisitor.getText().toString());
        assertEquals(white, background(staff));
        assertEquals(ContextCompat.getColor(screen, R.color.light_black), staff.txtVisitor.getCurrentTextColor());

        // and to a visitor who is in with no approval yet
        rebind(adapter, row, amit);
        // An in-visitor whose approval status is empty gets a white row and a hidden in-status
        // marker, even after the green row.
        RowVisitorListBinding unknown = rebind(adapter, row, guest);
        assertEquals(white, background(unknown));
        assertEquals(View.GONE, unknown.layStatusIn.getVisibility());
    }

    @Test
    public void aReusedOfflineRowLosesTheAllowedColours() {
        TestEvdeBex.logIn("1111", 0);
        goOffline();
        VisitorListActivity screen = open(list(""));
        ArrayList<VisitorModel> entries = new ArrayList<VisitorModel>();
        // Two offline entries are built: the first has category "" and approval "Allow", and the
        // second has category "P" and null approval.
        for (String category : new String[]{"", "P"}) {
            VisitorModel entry = new VisitorModel();
            entry.setVisitorName("Neha Joshi");
            entry.setMemberName("(A-101)Ravi Shah");
            entry.setCategoryType(category);
            entry.setStatus("1");
            entry.setApprovalStatus(category.isEmpty() ? "Allow" : null);
            entries.add(entry);
        }
        // The adapter is built directly from these entries rather than from the list's own data,
        // so the recycling check does not depend on what is saved on the phone.
        OfflineVisitorRecyclerViewAdapter adapter = new OfflineVisitorRecyclerViewAdapter(screen, entries);
        RecyclerView.ViewHolder row = adapter.createViewHolder((RecyclerView) screen.findViewById(R.id.visitor_list_recyclerview), 0);
        // The allowed entry binds green first, and the same holder is then rebound to the plain
        // entry.
        assertEquals(ContextCompat.getColor(screen, R.color.text_green_color), background(rebind(adapter, row, 0)));
        RowVisitorListBinding plain = rebind(adapter, row, 1);
        assertEquals(ContextCompat.getColor(screen, R.color.colorWhite), background(plain));
        assertEquals(ContextCompat.getColor(screen, R.color.light_black), plain.txtVisitor.getCurrentTextColor());
    }

    @Test
    public void offlineCallButtonAsksForTheCallPermissionBeforeCalling() {
        TestEvdeBex.logIn("1111", 0);
        saveOnPhone("Neha Joshi", "9811122233");
        goOffline();
        VisitorListActivity screen = open(list(""));
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        View call = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPhoneVisitor);

        // the first tap only asks for the permission, which the system shows as its own screen
        call.performClick();
        // The first tap starts the system permission screen, not ACTION_CALL.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        // The recorded request asks for CALL_PHONE and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9811122233", dial.getDataString());
    }

    @Test
    public void addButtonOpensTheAddScreenOfTheListsType() {
        TestEvdeBex.logIn("1111", 0);
        // Each case pairs a list Type with the add screen it must open: "" and "P" lead to the
        // visitor add screen, and "S" leads to the staff add screen.
        String[][] cases = {{"", AddNewVisitorActivity.class.getName()}, {"P", AddNewVisitorActivity.class.getName()},
                {"S", AddNewStaffActivity.class.getName()}};
        for (String[] c : cases) {
            // A new list is opened for each Type, so no case reads an intent left over from
            // another.
            VisitorListActivity screen = open(list(c[0]));
            screen.findViewById(R.id.addVisitorFloating).performClick();
            Intent add = shadowOf(screen).getNextStartedActivity();
            assertEquals(c[1], add.getComponent().getClassName());
            // The list's Type is passed on to the add screen under CV.Previsitor.
            assertEquals(c[0], add.getStringExtra(CV.Previsitor));
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOut() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivity screen = open(list(""));
        // The first gatekeeper is marked signed out on the server, so the next refresh sees a
        // session the server rejects.
        TestEvdeBex.server().state().getAsJsonArray("Gatekeepers").get(0).getAsJsonObject().addProperty("SignedIn", false);
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        TestEvdeBex.settle();
        assertEquals(EnterPasscodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Logging out resets the stored user id to 0, and the passcode screen is opened.
        assertEquals(0, CM.getSp(screen, CV.SP_USER_ID, 0));
    }

    @Test
    public void cardCodeExitsTheVisitorAtOnceWhenNoDetailsAreShown() {
        EnterPasscodeActivity passcode = TestEvdeBex.logIn("3333", 0);
        // The list is opened from the intent that login itself started, so it carries that guard's
        // own extras.
        VisitorListActivity screen = open(shadowOf(passcode).getNextStartedActivity());
        TextView code = screen.findViewById(R.id.exitCode);

        code.setText("5486213256");
        screen.findViewById(R.id.txtExitCode).performClick();
        TestEvdeBex.settle();
        JsonObject amit = TestEvdeBex.server().state().getAsJsonArray("Visitors").get(0).getAsJsonObject();
        // With no detail screen shown, the card code exits Amit directly: his Status becomes "0",
        // ExitUserId is set and a toast confirms.
        assertEquals("0", amit.get("Status").getAsString());
        assertEquals("13", amit.get("ExitUserId").getAsString());
        assertEquals("Visitor exit recorded", ShadowToast.getTextOfLatestToast());

        // The same code again finds no visitor who is in, and a message names the card.
        code.setText("5486213256");
        screen.findViewById(R.id.txtExitCode).performClick();
        TestEvdeBex.settle();
        assertEquals("No visitor is in with card 5486213256", TestEvdeBex.shownMessage());
    }
}
