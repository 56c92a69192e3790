/*
 * Shows a visitor group entry read-only and marks every member of it as exited with one request.
 * initViews binds the first entry of the JSON list extra and turns the fab into the exit button. A
 * tap on the fab is debounced and checked for network, and then webCallExitVisitor joins the
 * members' visitor ids with commas and sends them. On success the screen shows the server's
 * message and closes.
 */
package com.evdebex.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdebex.R;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActExitDetailVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.MemberModel;
import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.evdebex.utils.CM;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorExitActivity extends ParentActivity implements View.OnClickListener {
    VisitorExitActivity thisActivity;
    ArrayList<VisitorModel> visitorList;
    ArrayList<VehicleTypeList> spinnerVehicleData;
    ActExitDetailVisitorBinding mExitVisitorBinding;
    /**
     * Starts at construction time, so a tap within 600 ms of the screen opening is also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mExitVisitorBinding = DataBindingUtil.setContentView(this, R.layout.act_exit_detail_visitor);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(mExitVisitorBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.title_exit_visitor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the soft keyboard hidden, since no field on this screen is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts with the save drawable; the list extra below swaps it for the exit drawable.
        mExitVisitorBinding.fab.setBackground(ContextCompat.getDrawable(thisActivity, R.drawable.save));
        mExitVisitorBinding.fab.setOnClickListener(thisActivity);
        fillVehicleSpinner();
        if (getIntent().hasExtra("INTENT_EXTRA_VISITOR_DETAIL")) {
            Type type = new TypeToken<ArrayList<VisitorModel>>() {
            }.getType();
            visitorList = new Gson().fromJson(getIntent().getExtras().getString("INTENT_EXTRA_VISITOR_DETAIL"), type);
            // Only the first list entry is bound and later read for its members.
            mExitVisitorBinding.setVisitorModel(visitorList.get(0));
            mExitVisitorBinding.setIdentityId(visitorList.get(0).getIdentityId());
            mExitVisitorBinding.setUnitId(visitorList.get(0).getUnitId());
            mExitVisitorBinding.fab.setVisibility(View.VISIBLE);
            mExitVisitorBinding.fab.setOnClickListener(thisActivity);
            mExitVisitorBinding.fab.setBackground(ContextCompat.getDrawable(thisActivity, R.drawable.exitbtn));
        }

    }

    /**
     * Inserts a prompt with id 0 ahead of the local vehicle types and disables the drop-down, so
     * it is for display only.
     */
    private void fillVehicleSpinner() {
        Tbl_VehicleTypeList vehicleTypeList = new Tbl_VehicleTypeList(thisActivity);
        spinnerVehicleData = vehicleTypeList.SelectVehicleData();
        spinnerVehicleData.add(0, new VehicleTypeList(0, getString(R.string.select_vehicle_type)));
        mExitVisitorBinding.vehicalDropDown.setAdapter(new ArrayAdapter<VehicleTypeList>(thisActivity, android.R.layout.simple_dropdown_item_1line, spinnerVehicleData));
        mExitVisitorBinding.vehicalDropDown.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true without calling the parent, so every menu item is reported as handled here.
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == mExitVisitorBinding.fab) {
            long millis = System.currentTimeMillis();
            // Debounce against the last accepted tap. Example: taps at 0 and 400 ms, and the
            // second is dropped; a tap at 700 ms passes, since 700 - 0 is at least 600.
            if (millis - mLastClickTime < 600) {
                return;
            }
            mLastClickTime = millis;
            if (checkInternetOption()) {
                webCallExitVisitor();
            }
        }
    }

    private void webCallExitVisitor() {
        showKcsDialog();
        ArrayList<String> visitorids = new ArrayList<String>();
        // Collects each member's visitor id from the first entry. Example: ids 12 and 15 are
        // joined into "12,15"; an empty member list sends an empty string.
        for (MemberModel visitor : visitorList.get(0).getMemberModel()) {
            visitorids.add(visitor.getVisitorId() + "");
        }

        final CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        requestModel.setVisitorIds(TextUtils.join(",", visitorids));
        Call<CommonResponseModel> exitCall = WebServiceClient.getService().ExitVisitor(requestModel);
        exitCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) return;
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // Unlike the single-visitor exit, no result intent is set; the toast is shown
                    // and then the screen closes.
                    LayoutInflater inflater = thisActivity.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.row_custom_toast,
                            thisActivity.findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.textCustomToast);
                    text.setText(responseModel.getMessage());

                    Toast toast = new Toast(thisActivity);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Skips UI work once finishing. Canceled calls and unrecognised exceptions close
                // the dialog without a message.
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (!call.isCanceled() && CM.isKnownException(t)) {
                        String msg = thisActivity.getResources().getString(R.string.msg_network_error);
                        CM.showMessageOK(thisActivity, "", msg, null);
                    }
                }
            }
        });
    }


}
