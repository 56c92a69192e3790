/*
 * Drives the family in/out list screen under Robolectric against TestEvdeBex's fake server,
 * checking what the screen posts and what the list then shows. open logs in and waits for the
 * first load, record walks the add screen and hands its result back to the list as
 * onActivityResult would, and rows reads the laid-out list back as text. The server's
 * "FamilyInOut" array is shared state that tests either seed before opening the list or read
 * afterwards.
 */
package com.evdebex.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddNewFamilyActivity;
import com.evdebex.activities.FamilyListActivity;
import com.evdebex.adapter.FamilyRecyclerViewAdapter;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.AddFamilyRequestModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyListActivityTest {

    private static FamilyListActivity open() {
        TestEvdeBex.logIn("1111", 0);
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        // The first page is fetched asynchronously, so reading the list or the empty message
        // before this settle would find no answer yet.
        TestEvdeBex.settle();
        return list;
    }

    /** Each row as "member, owner, unit: IN/OUT". */
    private static List<String> rows(FamilyListActivity list) {
        RecyclerView rows = list.findViewById(R.id.family_list_recyclerview);
        // Robolectric lays nothing out on its own, so without this measure and layout the
        // RecyclerView has no children and the result is empty; only rows that fit the 1000 by
        // 2000 box are returned.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The labels seen in the assertions, such as "Unit: ", come from the views' own text;
            // this only joins the four texts with ", " and ": ".
            shown.add(text(rows.getChildAt(i), R.id.txtVisitor) + ", " + text(rows.getChildAt(i), R.id.txtMember) + ", "
                    + text(rows.getChildAt(i), R.id.txtUnitNo) + ": " + text(rows.getChildAt(i), R.id.inText));
        }
        return shown;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The add button's screen: unit A-101, the member at this spinner position, then In or Out; its result goes back to the list. */
    private static void record(FamilyListActivity list, int member, int button) {
        list.findViewById(R.id.addFamilyFloating).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // The same intent is later handed to receiveResult, which uses it to find this pending
        // request.
        assertEquals(1, add.requestCode);
        AddNewFamilyActivity screen = Robolectric.buildActivity(AddNewFamilyActivity.class, add.intent).setup().get();
        TestEvdeBex.settle();
        AddNewFamilyActivityTest.chooseUnit(screen, 1, "101");
        AddNewFamilyActivityTest.chooseMember(screen, member);
        screen.findViewById(button).performClick();
        TestEvdeBex.settle();
        AddNewFamilyActivityTest.confirm();
        // Delivers the add screen's own result code and intent to the list, and the settle after
        // it lets the list's reload finish before rows are read.
        shadowOf(list).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestEvdeBex.settle();
    }

    @Test
    public void inAndOutFromTheAddButtonReachTheServerAndTheListShowsThem() {
        FamilyListActivity list = open();
        assertEquals("No family member entry found", ((TextView) list.findViewById(R.id.emptyTv)).getText().toString());
        record(list, 1, R.id.btnIn);
        record(list, 2, R.id.btnOut);
        JsonArray sent = TestEvdeBex.server().state().getAsJsonArray("FamilyInOut");
        assertEquals(2, sent.size());
        assertEquals(true, sent.get(0).getAsJsonObject().get("InOut").getAsBoolean());
        assertEquals("1", sent.get(0).getAsJsonObject().get("GateId").getAsString());
        assertEquals(false, sent.get(1).getAsJsonObject().get("InOut").getAsBoolean());
        List<String> shown = rows(list);
        // The list is newest first: the Out entry, recorded second, is row 0.
        assertEquals("Family Member Name: Dev Shah, Owner Name: Ravi Shah, Unit: A-101: OUT", shown.get(0));
        assertEquals("Family Member Name: Asha Shah, Owner Name: Ravi Shah, Unit: A-101: IN", shown.get(1));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageAlsoAfterAFailedTry() throws Exception {
        for (int i = 1; i <= 12; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("FamilyMemberName", "Member " + i);
            entry.addProperty("InOut", true);
            TestEvdeBex.server().state().getAsJsonArray("FamilyInOut").add(entry);
        }
        FamilyListActivity list = open();
        RecyclerView rows = list.findViewById(R.id.family_list_recyclerview);
        FamilyRecyclerViewAdapter adapter = (FamilyRecyclerViewAdapter) rows.getAdapter();
        // Twelve entries on the server give 11 items after the first load, leaving one for the
        // next page.
        assertEquals(11, adapter.getItemCount());

        TestEvdeBex.serverUnreachable();
        // Position 10 is the last loaded item, so this asks for the next page, and that request
        // fails while the server is unreachable.
        rows.scrollToPosition(10);
        TestEvdeBex.settle();
        assertEquals(11, adapter.getItemCount());

        Field client = WebServiceClient.class.getDeclaredField("webServiceClient");
        client.setAccessible(true);
        // Clears the static client through reflection and calls init again, so the retry goes
        // through a client created after the outage.
        client.set(null, null);
        WebServiceClient.init(RuntimeEnvironment.getApplication());
        // Scrolling to the top first makes the next scroll to position 10 a fresh move to the end,
        // which is what starts the retry.
        rows.scrollToPosition(0);
        TestEvdeBex.settle();
        rows.scrollToPosition(10);
        TestEvdeBex.settle();
        assertEquals(12, adapter.getItemCount());
        // The entries were added as Member 1 to Member 12 and are held newest first across both
        // pages.
        assertEquals("Member 12", adapter.getItem(0).getFamilyMemberName());
        assertEquals("Member 1", adapter.getItem(11).getFamilyMemberName());
    }

    @Test
    public void pullToRefreshLoadsNewEntriesAndTheCallButtonsCallMemberAndOwner() throws Exception {
        FamilyListActivity list = open();
        AddFamilyRequestModel entry = new AddFamilyRequestModel();
        entry.setUserId(11);
        entry.setUnitId(201);
        entry.setIdentityId(303);
        entry.setMemberPhotos("meera.jpg");
        entry.setGateId(1);
        entry.setInOut(1);
        // Posts straight to the fake server, past the screen, so the list shows the entry only
        // after a refresh.
        WebServiceClient.getService().AddFamilyMemberInOut(entry).execute();
        // The pull gesture is not performed; instead the listener the screen registered is read
        // from SwipeRefreshLayout's private mListener field and called directly.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.findViewById(R.id.swipeRefreshLay))).onRefresh();
        TestEvdeBex.settle();
        assertEquals("Family Member Name: Meera Iyer, Owner Name: Anita Iyer, Unit: B-101: IN", rows(list).get(0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView rows = list.findViewById(R.id.family_list_recyclerview);
        rows.getChildAt(0).findViewById(R.id.imgFamilyPhone).performClick();
        // getNextStartedActivity takes intents in start order, so the next call yields the owner's
        // call.
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876503011", call.getDataString());
        rows.getChildAt(0).findViewById(R.id.imgOwnerPhone).performClick();
        assertEquals("tel:9876500301", shadowOf(list).getNextStartedActivity().getDataString());
    }
}
