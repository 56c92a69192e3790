/*
 * Drives a gatekeeper login screen where a four-digit passcode is typed on an on-screen keypad.
 * Every key press goes through onClick, which grows the passcode held in mPasscodeModel and
 * redraws the dots. On the fourth digit it fetches the Firebase messaging token and posts the
 * model to GateKeeperLogin. A successful login saves user values through CM.setSp, refills five
 * local tables and then calls GetGateDetail; the gate the user picks is stored before moving to
 * the next screen. When opened from a notification, a dialog also lets the user report activeness
 * through ActiveGateKeeperAction, using the stored user and gate ids.
 */
package com.evdebex.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evdebex.R;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_PurposeList;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActEnterPasscodeBinding;
import com.evdebex.models.PassCodeModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.GateDetail;
import com.evdebex.utils.CM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the one click listener for all eleven keypad views (ten digits and cancel), telling them
 * apart by reference in onClick.
 */
public class EnterPasscodeActivity extends ParentActivity implements View.OnClickListener{

    /**
     * Kept so the anonymous callbacks below can use the activity as a Context and check
     * isFinishing.
     */
    EnterPasscodeActivity thisActivity;
    ActEnterPasscodeBinding mEnterPasscodeBinding;
    /**
     * Holds the digits typed so far; the login call later sets the device token and id on this
     * same object and sends it as the request body.
     */
    PassCodeModel mPasscodeModel;
    /**
     * Only assigned when the activity was opened from a notification.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thisActivity = EnterPasscodeActivity.this;
        // The binding must exist before initViews, which attaches listeners through it.
        mEnterPasscodeBinding = DataBindingUtil.setContentView(thisActivity,
                R.layout.act_enter_passcode);

        initViews();
        // Because it reads the launching intent, a recreated activity shows the notification
        // dialog again.
        onDisplayAlertForNotification();
    }

    private void initViews() {

        // A new model on each creation, so typed digits are not carried across recreation.
        mPasscodeModel = new PassCodeModel();

        mEnterPasscodeBinding.textOne.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textTwo.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textThree.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textFour.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textFive.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textSix.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textSeven.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textEight.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textNine.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textZero.setOnClickListener(thisActivity);
        mEnterPasscodeBinding.textCacel.setOnClickListener(thisActivity);

    }

    private void onDisplayAlertForNotification() {
        Intent intent = getIntent();
        // A missing extra counts as false, so a normal launch shows no dialog.
        if (intent.getBooleanExtra("fromNotification",false) == true){
            // Defaults to 0 when the notification gave no type.
            int notificationTypeId = intent.getIntExtra("NotificationTypeId",0);

            builder = new AlertDialog.Builder(EnterPasscodeActivity.this);
            // setCancelable(false) stops back presses and outside touches from closing it, so Ok
            // is the only way out.
            builder.setMessage("Click on Ok Button")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            activeGateKeeperAction(getApplicationContext(), notificationTypeId, dialog);
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle("Security Activeness");
            alertDialog.show();
        }
    }

    private void activeGateKeeperAction(final Context context, int notificationTypeId, DialogInterface dialog) {
        // User and gate ids are read from preferences written during login and gate selection;
        // either is sent as 0 if not stored yet.
        WebServiceClient.getService().ActiveGateKeeperAction((Integer) CM.getSp(context,"SP_USER_ID",0),notificationTypeId,(Integer) CM.getSp(context,"SP_GATE_ID",0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                CommonResponseModel model = CM.getResponse(response,CommonResponseModel.class);
                // A successful response only shows the message when the body parsed; an error
                // response falls back to the network error string when there is no model.
                if (response.isSuccessful()){
                    if (model != null){
                        dialog.dismiss();
                        Toast.makeText(context, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context, model != null ? ""+model.getMessage() : context.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // Shows the throwable's toString, not a localized message.
                Toast.makeText(context, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Digits are appended only while fewer than four are entered. For example "123" plus a
        // press on 7 gives "1237", which reaches length 4 and starts login; further digit presses
        // leave "1237" unchanged until cancel or a failed login clears it.
        if (mPasscodeModel.getPassword().length() < 4) {
            if (v == mEnterPasscodeBinding.textOne) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("1"));
            } else if (v == mEnterPasscodeBinding.textTwo) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("2"));
            } else if (v == mEnterPasscodeBinding.textThree) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("3"));
            } else if (v == mEnterPasscodeBinding.textFour) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("4"));
            } else if (v == mEnterPasscodeBinding.textFive) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("5"));
            } else if (v == mEnterPasscodeBinding.textSix) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("6"));
            } else if (v == mEnterPasscodeBinding.textSeven) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("7"));
            } else if (v == mEnterPasscodeBinding.textEight) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("8"));
            } else if (v == mEnterPasscodeBinding.textNine) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("9"));
            } else if (v == mEnterPasscodeBinding.textZero) {
                mPasscodeModel.setPassword(mPasscodeModel.getPassword().concat("0"));
            }
            // Login starts only on the press that makes the fourth digit and only when
            // checkInternetOption() returns true. Offline, the four digits stay and later digit
            // presses are ignored until cancel.
            if (mPasscodeModel.getPassword().length() == 4 && checkInternetOption()) {

                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // On token failure only a warning is logged: no login happens and
                                // the passcode stays full.
                                if (!task.isSuccessful()) {
                                    Log.w("Token", "Fetching FCM registration token failed", task.getException());
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();


                                // Log and copy to clipboard
                                String msg = getString(R.string.msg_token_fmt, token);
                                Log.d("Token", msg);
                                Log.d("DeviceId", CM.getDeviceId(thisActivity));

                                 // Puts the formatted token message on the system clipboard as
                                 // plain text.
                                 ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", msg);
                                 clipboard.setPrimaryClip(clip);
                                // Login waits for this callback because the request carries the
                                // token.
                                webCallGateKeeperLogin(token);
                            }
                        });

            }
        }
        // Checked outside the length guard, so cancel clears even a full passcode.
        if (v == mEnterPasscodeBinding.textCacel) {
            mPasscodeModel.setPassword("");
        }
        // Runs after every click, including presses that changed nothing.
        updateDots();
    }

    private void webCallGateKeeperLogin(String token) {
        // The progress dialog stays up until a response or failure arrives; on success it is
        // dismissed here and again in the gate-detail response.
        showKcsDialog();
        mPasscodeModel.setDeviceToken(token);
        mPasscodeModel.setDeviceId(CM.getDeviceId(thisActivity));
        WebServiceClient.getService().GateKeeperLogin(mPasscodeModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();

                    // On an error response the passcode and all four dots are reset so the user
                    // can type again.
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        mPasscodeModel.setPassword("");

                        mEnterPasscodeBinding.dotImageUp1.setVisibility(View.GONE);
                        mEnterPasscodeBinding.dotImageUp2.setVisibility(View.GONE);
                        mEnterPasscodeBinding.dotImageUp3.setVisibility(View.GONE);
                        mEnterPasscodeBinding.dotImageUp4.setVisibility(View.GONE);
                    } else {

                        CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);

                        // These values are read back later: SP_USER_ID by webCallGetGateDetail and
                        // activeGateKeeperAction, and SP_USER_TYPE by the gate chooser.
                        CM.setSp(thisActivity, "SP_USER_ID", model.getResponse().getUserId());
                        CM.setSp(thisActivity, "SP_USER_NAME", model.getResponse().getUserName());
                        CM.setSp(thisActivity, "SP_USER_TYPE", model.getResponse().getUserType());
                        CM.setSp(thisActivity, "SP_USER_TOKEN", model.getResponse().getUserToken());

                        CM.setSp(thisActivity, "IS_VISITOR_DETAIL_DISPLAY", model.getResponse().getVisitorDetailDisplay());

                        CM.setSp(thisActivity, "SP_WHATS_NEW_FEATURES_DIALOG_DISPLAY", model.getResponse().getWhatsNewFeaturesDialogDisplay());

                        // Each table is emptied before its new list is inserted, so rows from an
                        // earlier login do not remain beside the new ones.
                        new Tbl_MemberList(thisActivity).deleteAllMembers();
                        new Tbl_VehicleTypeList(thisActivity).deleteAllVehicalType();
                        new Tbl_TowerList(thisActivity).deleteAllTowers();
                        new Tbl_UnitList(thisActivity).deleteAllUnits();
                        new Tbl_PurposeList(thisActivity).deleteAllPurposes();

                        new Tbl_VehicleTypeList(thisActivity).Insert(model.getResponse().getVehicleTypeList());
                        new Tbl_MemberList(thisActivity).Insert(model.getResponse().getMemberList());
                        new Tbl_TowerList(thisActivity).Insert(model.getResponse().getTowerList());
                        new Tbl_UnitList(thisActivity).Insert(model.getResponse().getUnitList());
                        new Tbl_PurposeList(thisActivity).Insert(model.getResponse().getPurposeList());

                        // Offline, the gate list is not fetched and the passcode is not cleared,
                        // so the user must press cancel to retry.
                        if (checkInternetOption()) {
                            webCallGetGateDetail();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or storing, such as a null model or response
                    // part, is only printed; the progress dialog was already dismissed.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Skips all UI work once the activity is gone or closing.
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();
                // A message appears only for a call that was not cancelled and a throwable that
                // CM.isKnownException accepts; otherwise the failure is silent.
                if (!call.isCanceled() && CM.isKnownException(t)) {
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                }
            }
        });
    }

    private void webCallGetGateDetail()
    {
        // Uses the user id that the login step just saved to preferences.
        WebServiceClient.getService().GetGateDetail((Integer) CM.getSp(thisActivity,"SP_USER_ID",0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                try{
                    dismissKcsDialog();
                    if(CM.isErrorInWebResponse(thisActivity, response)){
                    }else{
                        CommonResponseModel model = CM.getResponse(response,CommonResponseModel.class);
                        final ArrayList<GateDetail> gateDetailList = model.getResponse().getGateDetail();
                        // An empty list shows the server's message instead of a chooser; a
                        // non-empty list opens a chooser that cannot be cancelled, so a gate must
                        // be picked.
                        if (gateDetailList.size() > 0){

                            final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
                            builder.setTitle(R.string.select_gate).setCancelable(false);
                            final List<String> itemList = new ArrayList<>(gateDetailList.size());

                            for (final GateDetail detail: gateDetailList){
                                // Labels come from GateDetail.toString in list order, so the index
                                // `which` in the click handler points at the same gate in
                                // gateDetailList.
                                itemList.add(detail != null ? detail.toString() : null);
                            }
                            builder.setItems(itemList.toArray(new String[0]),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The chosen gate's id and name are saved before
                                            // navigating; SP_GATE_ID is later sent by
                                            // activeGateKeeperAction.
                                            CM.setSp(thisActivity,"SP_GATE_ID", gateDetailList.get(which).getId());
                                            CM.setSp(thisActivity,"SP_GATE_NAME", gateDetailList.get(which).getGateUserName());
                                            // Marks the login as complete in preferences.
                                            CM.setSp(thisActivity,"isLoggedin", true);
                                            // The stored user type is compared ignoring case.
                                            // "GateUserIn" or "GateUserInOut" go to the home
                                            // selection screen; any other value, including the ""
                                            // default, goes to the visitor list.
                                            if(((String) CM.getSp(thisActivity,"SP_USER_TYPE","")).equalsIgnoreCase("GateUserIn") || ((String) CM.getSp(thisActivity,"SP_USER_TYPE","")).equalsIgnoreCase("GateUserInOut"))//GateUserIn or GateUserInOut
                                            {
                                                CM.startActivity(thisActivity, HomePageSelectionActivity.class);
                                                // finish removes the passcode screen, so Back does
                                                // not return to it.
                                                finish();
                                            }else{
                                                Intent intent = new Intent(thisActivity, VisitorListActivity.class);
                                                intent.putExtra("INTENT_EXTRA_INVISITOR_LIST", 1);
                                                intent.putExtra("Type", "");
                                                startActivity(intent);
                                                // Also closes the passcode screen so Back does not
                                                // reopen it.
                                                finish();
                                            }
                                        }
                                    }
                            );
                            builder.show();
                        }else{
                            CM.showMessageOK(thisActivity,"",model.getMessage(),null);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if(thisActivity == null || thisActivity.isFinishing()){
                    return;
                }
                dismissKcsDialog();
                if(!call.isCanceled() && CM.isKnownException(t)){
                    CM.showMessageOK(thisActivity,"",thisActivity.getResources().getString(R.string.msg_network_error),null);
                }
            }
        });
    }

    /**
     * Makes visible only the dot that matches the current length and relies on earlier dots still
     * being visible from earlier presses. For example, going from 2 to 3 digits shows dot 3 only.
     * A length of 0 hides all four, and lengths above 4 change nothing.
     */
    private void updateDots() {
        if (mPasscodeModel.getPassword().length() > 0) {
            if (mPasscodeModel.getPassword().length() == 1) {
                mEnterPasscodeBinding.dotImageUp1.setVisibility(View.VISIBLE);
            } else if (mPasscodeModel.getPassword().length() == 2) {
                mEnterPasscodeBinding.dotImageUp2.setVisibility(View.VISIBLE);
            } else if (mPasscodeModel.getPassword().length() == 3) {
                mEnterPasscodeBinding.dotImageUp3.setVisibility(View.VISIBLE);
            } else if (mPasscodeModel.getPassword().length() == 4) {
                mEnterPasscodeBinding.dotImageUp4.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached after cancel; a failed login hides the dots directly in its own callback.
            mEnterPasscodeBinding.dotImageUp1.setVisibility(View.GONE);
            mEnterPasscodeBinding.dotImageUp2.setVisibility(View.GONE);
            mEnterPasscodeBinding.dotImageUp3.setVisibility(View.GONE);
            mEnterPasscodeBinding.dotImageUp4.setVisibility(View.GONE);
        }
    }
}
