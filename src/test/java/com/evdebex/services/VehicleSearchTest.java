/*
 * Tests the vehicle search screen. A number finds its owner, whose row can call or text them. A
 * number with no vehicle, or a reply with no list, shows the empty view instead. openSearch logs
 * in and builds the screen, and search types a number, taps search and settles before the asserts.
 * The binding is taken from the content view's first child, so the tests reach the list and the
 * empty view directly.
 */
package com.evdebex.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evdebex.TestEvdeBex;
import com.evdebex.activities.VehicleListActivity;
import com.evdebex.databinding.ActivityVehicleListBinding;
import com.evdebex.databinding.RowVehicleListBinding;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearchTest {

    private VehicleListActivity screen;
    private ActivityVehicleListBinding binding;

    @Before
    public void openSearch() {
        TestEvdeBex.logIn("1111", 0);
        screen = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void search(String vehicleNo) {
        binding.vehicleNo.setText(vehicleNo);
        binding.imgMobileSearch.performClick();
        TestEvdeBex.settle();
    }

    @Test
    public void vehicleNumberFindsTheOwnerWhoCanBeCalledOrTexted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The lower-case number still finds one vehicle.
        search("cd5678");

        assertEquals(View.VISIBLE, binding.vehicleListRecyclerview.getVisibility());
        assertEquals(1, binding.vehicleListRecyclerview.getAdapter().getItemCount());
        RowVehicleListBinding row = DataBindingUtil.getBinding(binding.vehicleListRecyclerview.getChildAt(0));
        assertEquals("Anita Iyer", row.txtVehicleUser.getText().toString());
        assertEquals("B-101", row.txtVehicleUnitName.getText().toString());

        // Phone starts ACTION_CALL and SMS starts ACTION_VIEW with an sms: URI, both to the
        // owner's number; the call relies on CALL_PHONE being granted above.
        row.imgPhone.performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500301", call.getDataString());
        row.imgSMS.performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9876500301", sms.getDataString());
    }

    @Test
    public void numberWithNoVehicleShowsTheEmptyView() {
        // Two searches in a row: the second empty result must also hide the list and show the
        // no-record text.
        search("GJ01AB1234");
        search("MH12ZZ0000");

        assertEquals(0, binding.vehicleListRecyclerview.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.vehicleListRecyclerview.getVisibility());
        assertEquals(View.VISIBLE, binding.vehicleEmptyView.emptyLnrmain.getVisibility());
        assertEquals(screen.getString(com.evdebex.R.string.no_record), binding.vehicleEmptyView.emptyTv.getText().toString());
    }

    @Test
    public void aReplyWithoutAVehicleListShowsTheEmptyView() throws Exception {
        // findFirstFetchCallback is a private field that holds the callback for the first page of
        // results. The test calls it directly with a crafted reply.
        Field firstPage = VehicleListActivity.class.getDeclaredField("findFirstFetchCallback");
        firstPage.setAccessible(true);
        // A 200 reply whose Response object is empty, with no vehicle list, parsed into the model
        // the callback takes.
        CommonResponseModel noList = new Gson().fromJson("{\"StatusCode\":200,\"Message\":\"No vehicle found\",\"Response\":{}}", CommonResponseModel.class);
        ((Callback<CommonResponseModel>) firstPage.get(screen)).onResponse(null, Response.success(noList));

        // The missing list is handled like an empty one: the empty view shows the no-record text.
        assertEquals(View.VISIBLE, binding.vehicleEmptyView.emptyLnrmain.getVisibility());
        assertEquals(screen.getString(com.evdebex.R.string.no_record), binding.vehicleEmptyView.emptyTv.getText().toString());
    }
}
