/*
 * Tests the single-unit gate entry screen and holds helpers the other gate tests import: settle,
 * which drains the calls and moves the main looper's clock on, and visitors, the fake server's
 * visitor array that tests size before and after a save. The tests drive the member suggestion
 * filter in a race order, then walk a reference-code visitor through permissions, the photo checks
 * and the save, ending on the visitor list screen reached from the menu.
 */
package com.evdebex.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.GateInAddVisitor;
import com.evdebex.activities.VisitorListActivity;
import com.evdebex.databinding.ActAddVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.responseModel.MemberList;
import com.evdebex.utils.RecycleBaseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GateInAddVisitorTest {

    /** Lets the calls, the camera and the next frame's bindings finish. */
    static void settle() {
        TestEvdeBex.settle();
        // Moving the looper clock on by 100 ms runs tasks posted with a delay, and the second
        // TestEvdeBex.settle finishes any calls those tasks start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestEvdeBex.settle();
    }

    static JsonArray visitors() {
        // The array is live, so a size read before an action and again after shows how many rows
        // the action added.
        return TestEvdeBex.server().state().getAsJsonArray("Visitors");
    }

    /** Taps save as a guard does: the screen ignores taps within 600 ms of the last one. */
    static void save(ActAddVisitorBinding screen) throws InterruptedException {
        // A real sleep of 650 ms clears the 600 ms gap with 50 ms to spare; every save pays it, so
        // three saves add about two seconds.
        Thread.sleep(650);
        screen.fab.performClick();
        settle();
    }

    @Test
    public void memberSuggestionsStayWhenTheNextLetterMatchesNobody() {
        TestEvdeBex.logIn("1111", 0);
        GateInAddVisitor activity = Robolectric.buildActivity(GateInAddVisitor.class).setup().get();
        settle();
        ActAddVisitorBinding screen = DataBindingUtil.findBinding(activity.findViewById(R.id.fab));
        ArrayAdapter<?> members = (ArrayAdapter<?>) screen.visitorMemberName.getAdapter();
        Filter filter = members.getFilter();

        // On a phone the filter searches on its own thread: the guard types "ra" and then "x", and
        // the search for "rax" runs before the screen shows the suggestions for "ra" (here the
        // filter runs at once, so its two steps are called in that order).
        Object ra = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "ra"));
        Object rax = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "rax"));
        // performFiltering returns a FilterResults, and its runtime class is given as the
        // parameter type because ReflectionHelpers looks up publishResults by its declared
        // parameter types.
        Class<?> results = ra.getClass();
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, "ra"), ClassParameter.from(results, ra));
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, "rax"), ClassParameter.from(results, rax));
        // Publishing the results for "rax" last still leaves three members in the adapter.
        assertEquals(3, members.getCount());
        assertEquals("(A-101)Ravi Shah", ((MemberList) members.getItem(0)).getMemberName());
    }

    @Test
    public void referenceVisitorSavedWithBothPhotos() throws InterruptedException {
        TestEvdeBex.logIn("1111", 0);
        ActivityController<GateInAddVisitor> controller = Robolectric.buildActivity(GateInAddVisitor.class).setup();
        GateInAddVisitor activity = controller.get();
        settle();
        // a fresh phone: the screen asks, the guard allows, and the screen resumes
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The grant covers exactly the permissions the screen requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        controller.pause().resume();
        settle();
        ActAddVisitorBinding screen = DataBindingUtil.findBinding(activity.findViewById(R.id.fab));

        // the pre-visitor code fills name, count and the member from the cached list
        screen.visitorReferenceNo.setText("482913");
        settle();
        assertEquals("Neha Joshi", screen.visitorName.getText().toString());
        assertEquals("(A-101)Ravi Shah", screen.visitorMemberName.getText().toString());
        // The member comes from the reference, so the field is locked against change.
        assertFalse(screen.visitorMemberName.isEnabled());
        screen.personOne.performClick();
        assertEquals("03", screen.totalVisitorText.getText().toString());
        screen.visitorMobileNo.setText("9800011122");
        screen.vehicalDropDown.setSelection(1);
        screen.visitorVehicalNo.setText("GJ05AB1234");
        screen.cardNumberEdttext.setText("5486213299");

        int before = visitors().size();
        // The save checks the visitor photo and then the vehicle photo, one message per tap, and
        // only the third tap, with both captured, posts the row.
        save(screen);
        assertEquals(activity.getString(R.string.select_visitor_image), TestEvdeBex.shownMessage());
        // After the refusal the capture button is visible for taking the missing photo.
        assertEquals(View.VISIBLE, screen.userImageCaptureButton.getVisibility());
        screen.userImageCaptureButton.performClick();
        settle();
        save(screen);
        assertEquals(activity.getString(R.string.select_visitor_vehical_image), TestEvdeBex.shownMessage());
        screen.userVehicalCaptureButton.performClick();
        settle();
        // The two refused saves have posted nothing yet.
        assertEquals(before, visitors().size());
        save(screen);

        assertEquals(before + 1, visitors().size());
        JsonObject row = visitors().get(before).getAsJsonObject();
        assertEquals("Neha Joshi", row.get("VisitorName").getAsString());
        assertEquals(101, row.get("UnitId").getAsInt());
        assertEquals("3", row.get("NoOfPerson").getAsString());
        assertEquals(1, row.get("VehicleTypeId").getAsInt());
        assertEquals("5486213299", row.get("CardNo").getAsString());
        assertFalse(row.get("UserImage").getAsString().isEmpty());
        // Both image fields carry data after the two captures.
        assertFalse(row.get("IdCapture").getAsString().isEmpty());
        // After saving, the camera view is shown again for the next visitor's photo.
        assertEquals(View.VISIBLE, screen.userPhotoCameraview.getVisibility());

        // the next visitor's count starts again from nothing
        screen.personTwo.performClick();
        // Only the new tap counts, shown with two digits.
        assertEquals("02", screen.totalVisitorText.getText().toString());

        // the menu's visitor list shows the new visitor
        shadowOf(activity).clickMenuItem(R.id.action_visitor_list);
        Intent list = shadowOf(activity).getNextStartedActivity();
        VisitorListActivity visitorList = Robolectric.buildActivity(VisitorListActivity.class, list).setup().get();
        // One second on the main looper lets work the list posted with a delay run before its
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        RecycleBaseAdapter<VisitorModel> rows = (RecycleBaseAdapter<VisitorModel>) ((RecyclerView) visitorList.findViewById(R.id.visitor_list_recyclerview)).getAdapter();
        // The visitor just saved is at the top of the list.
        assertEquals("Neha Joshi", rows.getItem(0).getVisitorName());
    }
}
