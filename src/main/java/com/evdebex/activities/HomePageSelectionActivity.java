/*
 * Home screen that sends the user to the visitor, vehicle, emergency, family, alert and barcode
 * screens, and handles the account, language, what's-new and in-app update menus. onCreate binds
 * the layout, wires each tile to its screen, may fetch a what's-new note, and starts a flexible
 * Play update check. The what's-new dialog stays up until the server accepts the read call. The
 * AppUpdateManager created in checkAppUpdate is shared by onResume, onDestroy and the install
 * listener, so checkAppUpdate must run in onCreate before any of them. Web calls go through
 * WebServiceClient with Retrofit callbacks, which Android delivers on the main thread.
 */
package com.evdebex.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.evdebex.R;
import com.evdebex.barcode.BarcodeScannerActivity;
import com.evdebex.change_language.LanguageManager;
import com.evdebex.databinding.ActivityHomePageSelectionBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.LogoutResponseModel;
import com.evdebex.retrofit.responseModel.VersionDetailsModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends ParentActivity, so the saved language is applied in super.onCreate and showKcsDialog and
 * dismissKcsDialog are available to the logout call.
 */
public class HomePageSelectionActivity extends ParentActivity {
    ActivityHomePageSelectionBinding mBinding;
    /**
     * Set in onCreate and used as the Context inside anonymous listeners and callbacks, where this
     * would refer to the listener itself.
     */
    HomePageSelectionActivity thisActivity;
    /**
     * Created in checkAppUpdate; onResume and onDestroy dereference it without a null check, so
     * they rely on onCreate having run checkAppUpdate first.
     */
    private AppUpdateManager appUpdateManager;
    private static final String TAG = "InAppUpdate";
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches on it to log an
     * update flow that did not end in RESULT_OK.
     */
    private static final int RC_APP_UPDATE = 111;
    /**
     * Kept in a field so the listener can be unregistered once the install reaches INSTALLED, or
     * when this activity is destroyed.
     */
    private InstallStateUpdatedListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before initViews, because its fields hold the toolbar and the
        // tiles that initViews wires.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_page_selection);
        initViews();
        // Runs after the content view is set, since a downloaded update posts a Snackbar on
        // mBinding.rootlayouthome.
        checkAppUpdate();
    }

    private void initViews() {
        setSupportActionBar(mBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.title_visitor_selection));
        // The visitor, pre-visitor and staff tiles all open VisitorListActivity and differ only in
        // the Type extra: "", "P" or "S".
        mBinding.layVisitorEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedirectToAddVisitor("");
            }
        });
        mBinding.layPrevisitorEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedirectToAddVisitor("P");
            }
        });

        mBinding.layStaffEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedirectToAddVisitor("S");
            }
        });
        mBinding.layVehicleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CM.startActivity(thisActivity, VehicleListActivity.class);
            }
        });
        mBinding.layEmergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CM.startActivity(thisActivity, EmergencyListActivity.class);
            }
        });
        mBinding.layFamilyMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CM.startActivity(thisActivity, FamilyListActivity.class);
            }
        });
        mBinding.layPanicAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CM.startActivity(thisActivity, AddAlertActivity.class);
            }
        });
        mBinding.layBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CM.startActivity(thisActivity, BarcodeScannerActivity.class);
            }
        });
        // The cast expects CM.getSp to return a Boolean for this key; with the default false the
        // what's-new request is never sent.
        Boolean visitorWhatsNew = (Boolean) CM.getSp(thisActivity, "SP_WHATS_NEW_FEATURES_DIALOG_DISPLAY", false);
        if (visitorWhatsNew) {
            GetWhatsNewList();
        }

    }

    public void GetWhatsNewList() {
        // Both request values are fixed: screen name "visitorapp" and domain id 0.
        String screenName = "visitorapp";
        Integer domainId = 0;
        // The call is asynchronous, so onCreate finishes first and the dialog, if any, appears
        // later.
        WebServiceClient.getService().GetWhatsNewList(screenName, domainId)
                .enqueue(new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                        CommonResponseModel model = response.body();
                        // Returns early when CM.isErrorInWebResponse reports an error, so the code
                        // below only sees responses it let through.
                        if (CM.isErrorInWebResponse(thisActivity, response)) {
                            return;
                        }
                        List<VersionDetailsModel> listWhatsNew = null;
                        if (model != null) {
                            listWhatsNew = model.getResponse().getVersionDetails();
                        }
                        // A dialog appears only for a successful response with at least one entry
                        // whose first description is non-empty; for example, an empty list or a ""
                        // description shows nothing, and entries after the first are never shown.
                        if (response.isSuccessful() && listWhatsNew != null && listWhatsNew.size() > 0 && !listWhatsNew.get(0).getDescription().isEmpty()) {
                            showDialog(thisActivity, listWhatsNew.get(0).getDescription()); // To display Dialog

                        }

                    }

                    // Network failures are dropped silently, and the screen stays as it is without
                    // the dialog.
                    @Override
                    public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    }
                });

    }

    /**
     * Full-screen, non-cancelable dialog: back and outside taps do not close it, so the button is
     * the only way out, and it closes the dialog only after the server accepts the read call.
     */
    public void showDialog(Activity activity, String msg){
        final Dialog dialog = new Dialog(activity,R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogbox_whatsnew);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView txtVersion = dialog.findViewById(R.id.txtVersion);
        // The version label comes from this literal, giving "Version: 2.0.19".
        String version = "2.0.19";
        txtVersion.setText("Version: "+ version);
        TextView txtMessage = dialog.findViewById(R.id.txtDynamicVersionText);
        txtMessage.setText(msg);
        Button gotIt = dialog.findViewById(R.id.btnCancel);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webCallReadWhatNewFeaturesVisitor(dialog);
            }
        });
        dialog.show();
    }

    /**
     * Sends the read mark for the user id that CM.getSp returns for SP_USER_ID (default 0), and
     * closes the dialog only when the reply's status code equals CV.WS_STATUSCODE_SUCCESS.
     */
    private void webCallReadWhatNewFeaturesVisitor(Dialog dialog) {
        WebServiceClient.getService()
                .ReadWhatNewFeaturesVisitor((Integer) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                    if (model.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
                        dialog.cancel();
                    } else {
                        // On any other status the server message is shown and the dialog stays
                        // open, so the user can press the button again.
                        CM.showMessageOK(thisActivity,"",model.getMessage(),null);
                    }
                }catch (Exception e){
                    // Any exception while reading the reply, such as a null model, is only
                    // printed, and the dialog stays up.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Nothing is shown when the activity is going away or the call was cancelled; the
                // dialog remains open either way.
                if (thisActivity == null || thisActivity.isFinishing() || call.isCanceled()) {
                    return;
                }
                // The network-error message appears only when CM.isKnownException accepts the
                // throwable; other failures are silent.
                if (CM.isKnownException(t)) {
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                }
            }
        });
    }

    /**
     * Passes the tile's type code to VisitorListActivity in the "Type" extra.
     */
    private void onRedirectToAddVisitor(String type) {
        Intent intent=new Intent(thisActivity,VisitorListActivity.class);
        intent.putExtra("Type",type);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Inflates menu_exit_visitor, whose items are handled by id in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_exit_visitor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, including ids not listed, so no selection falls through to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                String userType = (String) CM.getSp(thisActivity, "SP_USER_TYPE", "");
                // Both branches call finish(), so the home button closes this screen whatever user
                // type CM.getSp returns.
                if (userType.equalsIgnoreCase("GateUserInOut"))
                {
                    finish();
                }
                else {
                    finish();
                }
                return true;
            case R.id.action_whatsnew_list:
                CM.startActivity(thisActivity, WhatsNewActivityBase.class);
                break;
            case R.id.action_user_image:
                showDialogSocietyDetail();
                break;
            case R.id.action_change_language:
                showDialogChangeLanguage();
                break;
        }
        return true;
    }

    /**
     * Applies a language chosen from a radio button; the view must be a RadioButton, or the cast
     * throws ClassCastException.
     */
    public void onRadioButtonClicked(View view) {
        LanguageManager localeManager = new LanguageManager(this);
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked... Note that these are the IDs from the layout.
        switch (view.getId()) {
            case R.id.rbEnglish:
                // The locale is switched only when the button is checked, but the language code is
                // written with CM.setSp either way.
                if (checked) {
                    // Change Language Code
                    localeManager.setLocal(this, CV.LANG_ENGLISH);
                }
                // Save Language Code on SharedPreferences
                CM.setSp(thisActivity, CV.SP_SELECTED_LANGUAGE, CV.LANG_ENGLISH);
                break;
            case R.id.rbHindi:
                if (checked) {
                    // Change Language Code
                    localeManager.setLocal(this, CV.LANG_HINDI);
                }
                // Save Language Code on SharedPreferences
                CM.setSp(thisActivity, CV.SP_SELECTED_LANGUAGE, CV.LANG_HINDI);
                break;
            case R.id.rbGujarati:
                if (checked) {
                    // Change Language Code
                    localeManager.setLocal(this, CV.LANG_GUJARATI);
                }
                // Save Language Code on SharedPreferences
                CM.setSp(thisActivity, CV.SP_SELECTED_LANGUAGE, CV.LANG_GUJARATI);
                break;
        }
    }

    /**
     * Account dialog showing the domain name, user name and version, with a logout button; an
     * empty domain name from CM.getSp is shown as "demo".
     */
    public void showDialogSocietyDetail() {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_society_detail);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // String.valueOf accepts whatever type CM.getSp returns, while SP_DOMAIN_NAME below is
        // cast and must be a String.
        String userName = String.valueOf(CM.getSp(thisActivity, "SP_USER_NAME", ""));
        String societyName = (String) CM.getSp(thisActivity, "SP_DOMAIN_NAME", "");
        if (societyName.isEmpty()) {
            societyName = "demo";
        }
        // set the custom dialog components - text and buttons
        Button btnLogout = dialog.findViewById(R.id.btnLogout);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvSocietyName = dialog.findViewById(R.id.tvSocietyName);
        TextView tvUserName = dialog.findViewById(R.id.tvUserName);
        TextView tvVersion = dialog.findViewById(R.id.tvVersion);
        tvSocietyName.setText(societyName);
        tvUserName.setText(userName);
        // Formats the localized R.string.version label with the literal, for example "<label>:
        // 2.0.19".
        tvVersion.setText(String.format("%s: %s", getString(R.string.version), "2.0.19"));

        // The account dialog is dismissed before the call, so only the progress dialog from
        // webCallLogout is on screen.
        btnLogout.setOnClickListener(v -> {
            dialog.dismiss();
            webCallLogout();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * OK stores no language itself; it recreates the activity so that ParentActivity.onCreate
     * reapplies the language returned by LanguageManager.getLanguage.
     */
    public void showDialogChangeLanguage() {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_language_change);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            // recreate passes through onDestroy, which unregisters the update listener, then runs
            // onCreate again. That rebuilds the views in the applied locale and repeats the update
            // check and the what's-new fetch.
            recreate();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    /**
     * Shows the progress dialog, then sends the user id, device id, device token and device type
     * "A" to LogOut; the result decides whether the user leaves this screen.
     */
    private void webCallLogout() {
        showKcsDialog();
        CommonRequestModel commonRequestModel = new CommonRequestModel();
        String deviceId = CM.getDeviceId(thisActivity);
        Integer userId = (Integer) CM.getSp(thisActivity, "SP_USER_ID", 0);
        String deviceToken = (String) CM.getSp(thisActivity, "SP_DEVICE_TOKEN", "");
        // The user id goes out as text, so a stored 42 is sent as "42", and with no stored id the
        // default 0 is sent as "0".
        commonRequestModel.setUserId(String.valueOf(userId));
        commonRequestModel.setDeviceId(deviceId);
        commonRequestModel.setDeviceToken(deviceToken);
        commonRequestModel.setDeviceType("A");
        WebServiceClient.getService().LogOut(commonRequestModel).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                try {
                    dismissKcsDialog();

                    // A non-2xx response keeps the user signed in and shows the generic network
                    // error.
                    if (!response.isSuccessful()) {
                        CM.showMessageOK(thisActivity, "",
                                getResources().getString(R.string.msg_network_error),
                                null);
                        return;
                    }
                    LogoutResponseModel apiResponse = CM.getResponse(response, LogoutResponseModel.class);
                    // The "" + prefix turns a null message into the text "null" instead of passing
                    // null to the Toast.
                    Toast toast = Toast.makeText(thisActivity, "" + apiResponse.getMessage(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // isLoggedin is set to false before DeviceRegistrationActivity starts.
                    // finishAffinity then closes this activity and those below it in the task, so
                    // back cannot return here.
                    CM.setSp(thisActivity, "isLoggedin", false);
                    CM.startActivity(thisActivity, DeviceRegistrationActivity.class);
                    finishAffinity();
                } catch (Exception e) {
                    // Any exception, such as a null parsed response, is only printed, and the user
                    // stays on this screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                t.printStackTrace();
                // When the activity is already finishing nothing is touched, not even the progress
                // dialog.
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();

                // A cancelled call has its progress dialog dismissed but shows no message.
                if (call.isCanceled())
                    return;

                if (CM.isKnownException(t)) {
                    CM.showMessageOK(thisActivity, "",
                            thisActivity.getResources().getString(R.string.msg_network_error),
                            null);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Rechecks on every resume because a flexible update can finish downloading while this
        // screen is not in front; a DOWNLOADED status then triggers completeUpdate, which installs
        // the update and restarts the app.
        super.onResume();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
                appUpdateManager.completeUpdate();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // checkAppUpdate registered the listener in onCreate.
        appUpdateManager.unregisterListener(listener);
        // Runs after the unregister, so the manager no longer holds a listener that refers to this
        // destroyed activity.
        super.onDestroy();
    }

    /**
     * Asks Play for update info, then starts a flexible update when one is available and allowed,
     * or completes one that has already downloaded. The registered listener handles the rest of
     * the flexible flow.
     */
    public void checkAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(thisActivity);

        // Returns a task that resolves with the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Both conditions must hold: an update is available and the FLEXIBLE type is allowed;
            // IMMEDIATE updates are never requested here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                try {
                    // Launches the Play update prompt; the user's answer comes back to
                    // onActivityResult under RC_APP_UPDATE, and the download runs in the
                    // background.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Covers an update that was downloaded earlier but not yet installed.
                popupSnackbarForCompleteUpdate();
                appUpdateManager.completeUpdate();
            } else {
                // Every other case, including no update available, is only logged at error level.
                Log.e(TAG, "checkForAppUpdateAvailability: something else: " + appUpdateInfo.installStatus());
            }
        });

        // Create a listener to track request state updates.
        listener = state -> {
            // The lambda reads the listener field, so it can unregister itself once INSTALLED
            // arrives; the field is set before registerListener.
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                long bytesDownloaded = state.bytesDownloaded();
                long totalBytesToDownload = state.totalBytesToDownload();
            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Notify the user to complete the update.
                popupSnackbarForCompleteUpdate();
                // completeUpdate is called right after the Snackbar is posted, so installation
                // starts without waiting for the user.
                appUpdateManager.completeUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    // Stops listening once installation is done, so later state changes are not
                    // delivered here.
                    appUpdateManager.unregisterListener(listener);
                }
            } else {
                Log.e(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        };

        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's request code is checked; a declined or failed flow is logged and
        // is not retried until checkAppUpdate runs in a later onCreate.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    private void popupSnackbarForCompleteUpdate() {
        // Posted on mBinding.rootlayouthome with LENGTH_INDEFINITE, so it stays up instead of
        // timing out; it carries no action button.
        Snackbar snackbar =
                Snackbar.make(
                        mBinding.rootlayouthome,
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(R.color.color_red_edit_error));
        snackbar.show();
    }
}
