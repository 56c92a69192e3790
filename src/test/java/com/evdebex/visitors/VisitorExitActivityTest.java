/*
 * Covers exit by card code from the list of visitors who are in. The code is typed on the list and
 * opens VisitorExitActivity, which lists the members linked to the visitors sharing that card. Its
 * button then exits those visitors on the server. The test copies the first server visitor under a
 * new Id and member, so two records carry the same card.
 */
package com.evdebex.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.VisitorExitActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.databinding.ActExitDetailVisitorBinding;
import com.evdebex.databinding.RowVisitedUsersListBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorExitActivityTest {

    @Test
    public void cardCodeShowsTheGroupAndExitsEveryVisitorOnIt() throws Exception {
        TestEvdeBex.logIn("1111", 0);
        JsonArray visitors = TestEvdeBex.server().state().getAsJsonArray("Visitors");
        // deepCopy leaves the original record untouched while keeping its card and other fields.
        // The copy is appended at index 2, after Amit (0) and the server's second visitor (1).
        JsonObject second = visitors.get(0).getAsJsonObject().deepCopy();
        second.addProperty("Id", 3);
        second.addProperty("IdentityName", "Ravi Shah");
        second.addProperty("UnitNo", "A-101");
        visitors.add(second);
        VisitorListActivity list = VisitorListActivityTest.open(VisitorListActivityTest.list("")
                .putExtra("INTENT_EXTRA_INVISITOR_LIST", 1));
        ((TextView) list.findViewById(R.id.exitCode)).setText("5486213256");
        // Tapping the exit-code action with this card number starts VisitorExitActivity rather
        // than exiting at once, because two records match. The list's own test covers the
        // single-match case.
        list.findViewById(R.id.txtExitCode).performClick();
        TestEvdeBex.settle();
        Intent exit = shadowOf(list).getNextStartedActivity();
        assertEquals(VisitorExitActivity.class.getName(), exit.getComponent().getClassName());

        VisitorExitActivity screen = Robolectric.buildActivity(VisitorExitActivity.class, exit).setup().get();
        // The binding is found through the fab, a view in the exit screen's layout.
        ActExitDetailVisitorBinding shown = DataBindingUtil.findBinding(screen.findViewById(R.id.fab));
        shown.executePendingBindings();
        assertEquals("Amit Kumar", shown.visitorName.getText().toString());
        RecyclerView members = shown.userListRecyclerView;
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            // Each member row is created and bound by hand with view type 0, so every item is read
            // whether or not it would be laid out on screen.
            RecyclerView.ViewHolder row = members.getAdapter().createViewHolder(members, 0);
            members.getAdapter().bindViewHolder(row, i);
            RowVisitedUsersListBinding member = DataBindingUtil.getBinding(row.itemView);
            member.executePendingBindings();
            names.add(member.visitedUserName.getText() + " " + member.visitedUserFlatNumber.getText());
        }
        // Priya Mehta (A-102) is the member on Amit's original record, and Ravi Shah (A-101) is
        // the member on the copy.
        assertEquals(Arrays.asList("Priya Mehta A-102", "Ravi Shah A-101"), names);

        Thread.sleep(600); // the button ignores taps in its first 600 ms
        shown.fab.performClick();
        TestEvdeBex.settle();
        // Both records carrying the card end with Status "0". Index 1, the other server visitor,
        // is not checked here.
        assertEquals("0", visitors.get(0).getAsJsonObject().get("Status").getAsString());
        assertEquals("0", visitors.get(2).getAsJsonObject().get("Status").getAsString());
        assertTrue(screen.isFinishing());
    }
}
