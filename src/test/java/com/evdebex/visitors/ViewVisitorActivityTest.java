/*
 * Drives the visitor detail screen under Robolectric. Each test logs in, opens the visitor list,
 * taps a row and builds the detail activity from the intent the list started, then reads or taps
 * its data-bound views. tapRow and shown turn a list position into a detail screen and its binding
 * with bound values applied. touch builds multi-finger MotionEvents for the photo pinch-and-turn
 * check. Tests call TestEvdeBex.settle after each action that starts work and before asserting on
 * its outcome.
 */
package com.evdebex.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.ViewVisitorActivity;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.databinding.ActViewExitVisitorBinding;
import com.evdebex.utils.KcsProgressDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Robolectric supplies Android views, dialogs, intents and the main looper on the JVM, so these
 * screens can be built and clicked without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewVisitorActivityTest {

    /** Taps the row at that position and opens the screen the list starts for it. */
    private static ViewVisitorActivity tapRow(VisitorListActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.visitor_list_recyclerview);
        // The click goes to the layDetail view inside the row, not the row itself.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must already be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layDetail).performClick();
        // peekNextStartedActivity reads the intent the list started without taking it out of the
        // shadow's queue. setup() then runs the detail activity through create, start and resume.
        ViewVisitorActivity detail = Robolectric.buildActivity(ViewVisitorActivity.class,
                shadowOf(screen).peekNextStartedActivity()).setup().get();
        TestEvdeBex.settle();
        return detail;
    }

    /** The screen's binding, with its values applied. */
    private static ActViewExitVisitorBinding shown(ViewVisitorActivity detail) {
        // The binding is reached through the exit view, which belongs to the screen's own layout.
        // executePendingBindings pushes bound values into the views now instead of waiting for the
        // next frame.
        ActViewExitVisitorBinding binding = DataBindingUtil.findBinding(detail.findViewById(R.id.exit));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void showsTheVisitorFromTheServerAndZoomsThePhoto() {
        TestEvdeBex.logIn("1111", 0);
        // In the default list, row 1 is Amit Kumar; the server's list comes back as Sunita Rao,
        // then Amit Kumar.
        ViewVisitorActivity detail = tapRow(VisitorListActivityTest.open(VisitorListActivityTest.list("")), 1);
        ActViewExitVisitorBinding shown = shown(detail);
        assertEquals("Amit Kumar", shown.visitorName.getText().toString());
        assertEquals("9898989898", shown.visitorMobileNo.getText().toString());
        assertEquals("Priya Mehta", shown.visitorMemberName.getText().toString());
        assertEquals("GJ01ZZ1111", shown.visitorVehicalNo.getText().toString());
        // A visitor loaded from the server gets a visible exit button; the offline test below
        // expects it to be GONE.
        assertEquals(View.VISIBLE, shown.exit.getVisibility());

        // Tapping the photo opens a dialog, and the zoomable image is looked up inside that
        // dialog.
        shown.userImage.performClick();
        View photo = ShadowDialog.getLatestDialog().findViewById(R.id.dialogUserImage);
        assertNotNull(photo);

        // Two fingers 100 px apart spread to 150 px and hold there, then turn to 36.87 degrees and hold.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 100));
        // The pointer index 1 is shifted into the action's index bits, so this event reports the
        // second finger going down. The fingers start at (200,100) and (100,100), which is 100 px
        // apart.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 100, 100));
        // Moving the first finger to (250,100) makes the gap 150 px, so the expected scale is 150
        // / 100 = 1.5.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 100, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 100, 100, 100));
        assertEquals(1.5f, photo.getScaleX(), 0.001f);
        // The first finger now sits (120, 90) away from the second. The distance is sqrt(120² +
        // 90²) = 150, so the scale stays 1.5. The angle is atan2(90, 120) ≈ 36.87 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 220, 190, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 220, 190, 100, 100));
        assertEquals(1.5f, photo.getScaleX(), 0.001f);
        assertEquals(36.87f, photo.getRotation(), 0.01f);
    }

    /** A touch event with a finger at each x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Each pair of values is one finger, so xy.length / 2 fingers are built. An odd trailing
        // value is dropped.
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0..n-1 and match the finger's index in the arrays.
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // The arguments are down and event time 0, the action, the pointer count, properties,
        // coords, then meta and button state 0, x and y precision 1, and device, edge flags,
        // source and flags 0.
        return MotionEvent.obtain(0, 0, action, fingers.length, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void tappingExitTwiceLeavesNoProgressDialogOnScreen() {
        TestEvdeBex.logIn("1111", 0);
        ViewVisitorActivity detail = tapRow(VisitorListActivityTest.open(VisitorListActivityTest.list("")), 1);
        // Exit is tapped twice before anything settles, which queues two exit requests for the
        // same visitor.
        detail.findViewById(R.id.exit).performClick();
        detail.findViewById(R.id.exit).performClick();
        TestEvdeBex.settle();
        // getShownDialogs also returns dialogs that were later dismissed, so each one is checked
        // with isShowing rather than by its presence.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof KcsProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void exitFromTheDetailRemovesThatVisitorsRow() {
        TestEvdeBex.logIn("1111", 0);
        // One extra in-visitor, Guest 1, is added, and the in-list shows it ahead of Amit Kumar.
        VisitorListActivityTest.addVisitorsIn(1);
        // the list for picking a visitor who is in (the login opens it so for out-gate guards)
        VisitorListActivity screen = VisitorListActivityTest.open(VisitorListActivityTest.list("")
                .putExtra("INTENT_EXTRA_INVISITOR_LIST", 1));
        assertEquals(Arrays.asList("Visitor: Guest 1", "Visitor: Amit Kumar"), VisitorListActivityTest.rows(screen));

        // Row 1 of this list is Amit Kumar, as the assertion above shows.
        ViewVisitorActivity detail = tapRow(screen, 1);
        detail.findViewById(R.id.exit).performClick();
        TestEvdeBex.settle();
        // Amit Kumar is the first entry of the server's Visitors array, and the exit sets his
        // Status to "0".
        JsonObject amit = TestEvdeBex.server().state().getAsJsonArray("Visitors").get(0).getAsJsonObject();
        assertEquals("0", amit.get("Status").getAsString());
        assertTrue(detail.isFinishing());

        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The detail's result code and intent are handed back to the list as the system would
        // deliver them, so the list reacts to the exit and reloads without Amit's row.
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
        // In the offline list the row's own item view takes the tap, and the started intent is
        // read from the application's shadow.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ViewVisitorActivity detail = Robolectric.buildActivity(ViewVisitorActivity.class, open).setup().get();
        ActViewExitVisitorBinding shown = shown(detail);
        assertEquals("Neha Joshi", shown.visitorName.getText().toString());
        assertEquals("9123456780", shown.visitorMobileNo.getText().toString());
        // saveOnPhone stores the member name looked up for unit "101", and the detail shows that
        // name.
        assertEquals("Ravi Shah", shown.visitorMemberName.getText().toString());
        // A visitor opened from the phone's saved JSON gets no exit button.
        assertEquals(View.GONE, shown.exit.getVisibility());
    }
}
