package com.evdebex.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.ViewVisitorActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.databinding.ActViewExitVisitorBinding;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewVisitorActivityTest {

    /** Taps the row at that position and opens the screen the list starts for it. */
    private static ViewVisitorActivity tapRow(VisitorListActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layDetail).performClick();
        ViewVisitorActivity detail = Robolectric.buildActivity(ViewVisitorActivity.class,
                shadowOf(screen).peekNextStartedActivity()).setup().get();
        TestEvdeBex.settle();
        return detail;
    }

    /** The screen's binding, with its values applied. */
    private static ActViewExitVisitorBinding shown(ViewVisitorActivity detail) {
        ActViewExitVisitorBinding binding = DataBindingUtil.findBinding(detail.findViewById(R.id.exit));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void showsTheVisitorFromTheServerAndZoomsThePhoto() {
        TestEvdeBex.logIn("1111", 0);
        ViewVisitorActivity detail = tapRow(VisitorListActivityTest.open(VisitorListActivityTest.list("")), 1);
        ActViewExitVisitorBinding shown = shown(detail);
        assertEquals("Amit Kumar", shown.visitorName.getText().toString());
        assertEquals("9898989898", shown.visitorMobileNo.getText().toString());
        assertEquals("Priya Mehta", shown.visitorMemberName.getText().toString());
        assertEquals("GJ01ZZ1111", shown.visitorVehicalNo.getText().toString());
        assertEquals(View.VISIBLE, shown.exit.getVisibility());

        shown.userImage.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialogUserImage));
    }

    @Test
    public void exitFromTheDetailRemovesThatVisitorsRow() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivityTest.addVisitorsIn(1);
        // the list for picking a visitor who is in (the login opens it so for out-gate guards)
        VisitorListActivity screen = VisitorListActivityTest.open(VisitorListActivityTest.list("")
                .putExtra("INTENT_EXTRA_INVISITOR_LIST", 1));
        assertEquals(Arrays.asList("Visitor: Guest 1", "Visitor: Amit Kumar"), VisitorListActivityTest.rows(screen));

        ViewVisitorActivity detail = tapRow(screen, 1);
        detail.findViewById(R.id.exit).performClick();
        TestEvdeBex.settle();
        JsonObject amit = TestEvdeBex.server().state().getAsJsonArray("Visitors").get(0).getAsJsonObject();
        assertEquals("0", amit.get("Status").getAsString());
        assertTrue(detail.isFinishing());

        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestEvdeBex.settle();
        assertEquals(Arrays.asList("Visitor: Guest 1"), VisitorListActivityTest.rows(screen));
    }

    @Test
    public void offlineASavedVisitorOpensFromItsJson() {
        TestEvdeBex.logIn("1111", 0);
        VisitorListActivityTest.saveOnPhone("Neha Joshi", "9123456780");
        VisitorListActivityTest.goOffline();

        VisitorListActivity screen = VisitorListActivityTest.open(VisitorListActivityTest.list(""));
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ViewVisitorActivity detail = Robolectric.buildActivity(ViewVisitorActivity.class, open).setup().get();
        ActViewExitVisitorBinding shown = shown(detail);
        assertEquals("Neha Joshi", shown.visitorName.getText().toString());
        assertEquals("9123456780", shown.visitorMobileNo.getText().toString());
        assertEquals("Ravi Shah", shown.visitorMemberName.getText().toString());
        assertEquals(View.GONE, shown.exit.getVisibility());
    }
}
