/*
 * Android screen where a gate user types or scans a visitor's card number and checks that visitor
 * out. The save button, debounced against the scan button through one shared timestamp, sends the
 * card number and stored user id to a lookup call. When visitor details come back, a stored flag
 * picks the next step: open a detail screen with the details as JSON, or call the exit endpoint at
 * once with the member ids of the first visitor entry. The scan button starts a scanner for a
 * result, and onActivityResult puts the scanned code into the card field.
 */
package com.evdebex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evdebex.R;
import com.evdebex.databinding.ActExitVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.MemberModel;
import com.evdebex.utils.CM;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GateOutVisitor extends ParentActivity implements View.OnClickListener {
    ActExitVisitorBinding mExitVisitorBinding;
    /**
     * Starts at creation time, so taps in the first 600 ms are ignored; the save and scan buttons
     * share it, so a tap on one also blocks the other for 600 ms.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    private static int SCAN_CODE_REQUEST_CODE = 1001;
    /**
     * Lets the anonymous Retrofit callbacks refer to the activity.
     */
    GateOutVisitor thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mExitVisitorBinding = DataBindingUtil.setContentView(this, R.layout.act_exit_visitor);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(mExitVisitorBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.title_exit_visitor));
        // The up arrow is shown only for the GateUserInOut user type, compared without regard to
        // case.
        if (((String) CM.getSp(thisActivity, "SP_USER_TYPE", "")).equalsIgnoreCase("GateUserInOut")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mExitVisitorBinding.fab.setBackground(ContextCompat.getDrawable(thisActivity, R.drawable.save));
        mExitVisitorBinding.fab.setOnClickListener(thisActivity);
        mExitVisitorBinding.scanCodeButton.setOnClickListener(thisActivity);
        mExitVisitorBinding.codeClearButton.setOnClickListener(thisActivity);
    }
    private void webCallGateOutVisitor(String cardNo) {
        showKcsDialog();
        // Asynchronous lookup by card number plus the Integer stored under SP_USER_ID, with 0 as
        // the default; the progress dialog stays up until a callback dismisses it.
        WebServiceClient.getService().GetVisitorDetailsByCard(cardNo, (Integer) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    // Returning here skips the clearing of the card field further down, so the
                    // typed number stays for a retry.
                    if (CM.isErrorInWebResponse(thisActivity, response))
                        return;
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // A null or empty detail list shows the server's message instead of moving on.
                    if (responseModel.getResponse().getVisitorDetail() != null && responseModel.getResponse().getVisitorDetail().size() > 0) {
                        // When the flag is true, the user sees the details first; when false or
                        // unset, the exit is sent straight away.
                        boolean isVisitorDetailsFlow = (boolean) CM.getSp(thisActivity, "IS_VISITOR_DETAIL_DISPLAY", false);
                        if (isVisitorDetailsFlow) {
                            Intent intent = new Intent(thisActivity, VisitorExitActivity.class);
                            // The whole detail list goes to the next screen as one JSON string
                            // extra.
                            intent.putExtra("INTENT_EXTRA_VISITOR_DETAIL", new Gson().toJson(responseModel.getResponse().getVisitorDetail()));
                            CM.startActivity(intent, thisActivity);
                        } else {
                            webCallExitVisitor(responseModel.getResponse().getVisitorDetail());
                        }
                    } else {
                        CM.showMessageOK(thisActivity, "", responseModel.getMessage(), null);
                    }
                   // Reached after both the found and not-found branches, so the field is emptied
                   // for the next card; an exception skips it.
                   mExitVisitorBinding.cardNumberEdttext.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissKcsDialog();
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Avoids touching the dialog or showing a message on an activity that is already
                // closing.
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (!call.isCanceled()) {
                        // Only failures that pass CM.isKnownException show the network error;
                        // other failures are just printed, and a cancelled call shows nothing.
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "",
                                    thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exit_visitor, menu);
        // Shows the stored SP_USER_NAME as the title of the username menu item.
        menu.findItem(R.id.action_username).setTitle((String) CM.getSp(thisActivity, "SP_USER_NAME", ""));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (((String) CM.getSp(thisActivity, "SP_USER_TYPE", "")).equalsIgnoreCase("GateUserInOut")) {
                    finish();
                } else {
                    finish();
                }
                return true;
            // Opens the passcode screen and finishAffinity closes this activity and the ones below
            // it in the task, so back does not return here.
            case R.id.action_logout:
                CM.startActivity(thisActivity, EnterPasscodeActivity.class);
                finishAffinity();
                break;
            default:
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == mExitVisitorBinding.fab) {
            long currentClickTime = System.currentTimeMillis();
            // For example, with the last accepted tap at 1000 ms, a tap at 1400 ms (400 < 600) is
            // ignored and one at 1700 ms is accepted and becomes the new mark.
            if (currentClickTime - mLastClickTime < 600L) {
                return;
            }
            mLastClickTime = currentClickTime;
            if (checkInternetOption()) {
                // Any non-empty text, spaces included, is sent without trimming.
                if (mExitVisitorBinding.cardNumberEdttext.getText().toString().length() > 0) {
                    webCallGateOutVisitor(mExitVisitorBinding.cardNumberEdttext.getText().toString());
                } else {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.add_valid_card_number), null);
                }
            }
        } else if (view == mExitVisitorBinding.scanCodeButton) {
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - mLastClickTime < 600L) {
                return;
            }
            mLastClickTime = currentClickTime;
            // Started for a result so the scanned code comes back through onActivityResult with
            // SCAN_CODE_REQUEST_CODE.
            CM.startActivity(new Intent(thisActivity, CodeScanActivity.class), SCAN_CODE_REQUEST_CODE, thisActivity);
        } else if (view == mExitVisitorBinding.codeClearButton) {
            // Trimmed check, so a field with only spaces is also cleared.
            if (mExitVisitorBinding.cardNumberEdttext.getText().toString().trim().length() > 0) {
                mExitVisitorBinding.cardNumberEdttext.setText("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan leaves the current text unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_CODE_REQUEST_CODE) {
                mExitVisitorBinding.cardNumberEdttext.setText(data.getExtras().getString("INTENT_EXTRA_SCANNED_CODE"));
                // Puts the cursor after the last character of the scanned code.
                mExitVisitorBinding.cardNumberEdttext.setSelection(mExitVisitorBinding.cardNumberEdttext.getText().toString().length());
            }
        }
    }
    @Override
    public void onBackPressed() {
        // GateUserInOut users go back to the home selection screen and this activity is finished;
        // other users get the default back behaviour.
        if (((String) CM.getSp(thisActivity, "SP_USER_TYPE", "")).equalsIgnoreCase("GateUserInOut")) {
            CM.startActivity(new Intent(thisActivity, HomePageSelectionActivity.class), thisActivity);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Marks all members of the first looked-up visitor as exited in one request; the caller only
     * reaches it after checking that the list is not empty.
     */
    private void webCallExitVisitor(ArrayList<VisitorModel> visitorDetail) {
        showKcsDialog();
        ArrayList<String> memberIds = new ArrayList<>();
        // Only index 0 is read; member ids 12 and 15, for example, become the strings "12" and
        // "15" and then the request value "12,15".
        for (MemberModel data : visitorDetail.get(0).getMemberModel()) {
            memberIds.add("" + data.getVisitorId());
        }
        CommonRequestModel requestModel = new CommonRequestModel();
        // The stored user id is sent as a string, so a missing id becomes "0".
        requestModel.setUserId("" + (int) CM.getSp(thisActivity, "SP_USER_ID", 0));
        requestModel.setVisitorIds(TextUtils.join(",", memberIds));
        WebServiceClient.getService().ExitVisitor(requestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response))
                        return;
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // The empty-string prefix turns a null message into the text "null" rather
                    // than an exception.
                    Toast msg = Toast.makeText(thisActivity, "" + responseModel.getMessage(), Toast.LENGTH_LONG);
                    msg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                    msg.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (!call.isCanceled()) {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "",
                                    thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

}
