/*
 * Tests the emergency services list: listing, search, pull to refresh, paging on scroll, and the
 * call and map buttons of a row. logIn signs in with passcode 1111 before each test. open then
 * builds the screen, settles, and takes the data binding from the content view's first child,
 * which gives the tests the recycler view and the refresh layout. Services come from the test
 * server's EmergencyServices array, and addService appends to it before the screen loads or before
 * a refresh.
 */
package com.evdebex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.EmergencyListActivity;
import com.evdebex.activities.MapsActivity;
import com.evdebex.adapter.EmergencyRecyclerViewAdapter;
import com.evdebex.databinding.ActivityEmergencyListBinding;
import com.evdebex.databinding.RowEmergencyListBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EmergencyServicesTest {

    private ActivityEmergencyListBinding binding;
    private EmergencyListActivity screen;

    @Before
    public void logIn() {
        TestEvdeBex.logIn("1111", 0);
    }

    private void open() {
        screen = Robolectric.buildActivity(EmergencyListActivity.class).setup().get();
        TestEvdeBex.settle();
        // The activity's layout is the first child of android.R.id.content, and getBinding returns
        // the binding it was inflated with.
        binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private EmergencyRecyclerViewAdapter list() {
        return (EmergencyRecyclerViewAdapter) binding.emergencyListRecyclerview.getAdapter();
    }

    /**
     * Appends a service with a fixed contact number and an empty address and coordinates; only the
     * name and profession vary.
     */
    private static void addService(String name, String profession) {
        JsonObject service = new JsonObject();
        service.addProperty("Name", name);
        service.addProperty("Profession", profession);
        service.addProperty("Contact1", "1800");
        service.addProperty("Address", "");
        service.addProperty("Latitude", "");
        service.addProperty("Longitude", "");
        TestEvdeBex.server().state().getAsJsonArray("EmergencyServices").add(service);
    }

    @Test
    public void servicesAreListedSearchedAndRefreshed() throws Exception {
        open();
        // The list starts with the three services the test server holds.
        assertEquals(3, list().getItemCount());
        assertEquals("City Police Station", list().getItem(0).getName());

        // setQuery without submit still filters the list. "ambul" finds a hospital, so the match
        // is not on the name alone.
        screen.searchView.setQuery("ambul", false);
        TestEvdeBex.settle();
        assertEquals(1, list().getItemCount());
        assertEquals("Sunrise Hospital", list().getItem(0).getName());

        addService("Lifeline Ambulance", "Ambulance");
        // SwipeRefreshLayout keeps its listener in a private field, so the test calls onRefresh
        // directly, as a pull would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(binding.swipeRefreshLayEmergency)).onRefresh();
        TestEvdeBex.settle();
        // The refresh keeps the "ambul" query: the new ambulance joins the earlier hit and is
        // listed second.
        assertEquals(2, list().getItemCount());
        assertEquals("Lifeline Ambulance", list().getItem(1).getName());
    }

    @Test
    public void typingFastListsOnlyTheLastQuerysServices() {
        open();
        // Two queries in quick succession: only the last one's result may show, so a late reply to
        // "a" must not overwrite the "amb" list.
        screen.searchView.setQuery("a", false);
        screen.searchView.setQuery("amb", false);
        TestEvdeBex.settle();
        assertEquals(1, list().getItemCount());
        assertEquals("Sunrise Hospital", list().getItem(0).getName());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds twelve helplines to the three existing services, fifteen in all; the first page
        // shows ten of them.
        for (int i = 4; i <= 15; i++) {
            addService("Helpline " + i, "Helpline");
        }
        open();
        assertEquals(10, list().getItemCount());

        // Scrolling to the tenth row reaches the end of the first page. idle lets the scroll
        // listener run, and settle lets the next page arrive, which adds the last five.
        binding.emergencyListRecyclerview.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        TestEvdeBex.settle();
        assertEquals(15, list().getItemCount());
        // With the three services first, Helpline i sits at index i-1, so index 10 is Helpline 11
        // and index 14 is Helpline 15.
        assertEquals("Helpline 11", list().getItem(10).getName());
        assertEquals("Helpline 15", list().getItem(14).getName());
    }

    @Test
    public void rowCallsTheServiceAndShowsItOnTheMap() {
        // Granting CALL_PHONE lets the phone button start the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open();
        RowEmergencyListBinding police = DataBindingUtil.getBinding(binding.emergencyListRecyclerview.getChildAt(0));

        // The first row's phone button starts ACTION_CALL to that service's number.
        police.imgPhone.performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:100", call.getDataString());

        police.imgMap.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        // idle lets the map fragment draw. Its view here is a TextView that describes the marker
        // and the camera, and the test reads that text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView drawn = (TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertNotNull(drawn);
        assertEquals("Marker in India: 23.0225, 72.5714\nView: 23.0225, 72.5714, zoom 15.0", drawn.getText().toString());
    }
}
