/*
 * Scans one barcode at a time and checks the matching visitors out at the gate. Once camera
 * permission is granted, the scanner decodes a single code, whose text is looked up on the server.
 * The visitors found are either shown in VisitorExitActivity or exited at once, depending on the
 * IS_VISITOR_DETAIL_DISPLAY preference. Because each decodeSingle call stops after one result,
 * every path that stays on this screen re-arms the scanner, either through a dialog's OK button or
 * after a 500 ms delay.
 */
package com.evdebex.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.evdebex.R;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.databinding.ActCodeScanBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.MemberModel;
import com.evdebex.utils.CM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

public class CodeScanActivity extends ParentActivity {

    /**
     * Request Code Permission
     **/
    public static final int REQUEST_PERMISSION_CODE = 1001;
    CodeScanActivity thisActivity;
    ActCodeScanBinding mCodeScanBinding;
    /**
     * Paired by index with strPermissionMessage.
     */
    public String[] strPermissionList = new String[]{Manifest.permission.CAMERA};
    public String[] strPermissionMessage = new String[]{"Use Camera"};
    /**
     * Created in init on the main thread, so the delayed re-arm posts run on that thread.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mCodeScanBinding = DataBindingUtil.setContentView(this, R.layout.act_code_scan);
        init();

    }

    private void init() {

        handler = new Handler();

        setSupportActionBar(mCodeScanBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.scan_code));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Scanning starts here only when the camera is already granted; otherwise it starts from
        // onRequestPermissionsResult.
        CM.applyMarshmallowPermission(thisActivity, strPermissionList, strPermissionMessage,
                REQUEST_PERMISSION_CODE, new OnPermissionGrantChecking() {
                    @Override
                    public void onPermissionAlreadyGranted() {
                        mCodeScanBinding.zxingBarcodeScanner.decodeSingle(callback);
                        mCodeScanBinding.zxingBarcodeScanner.setStatusText("");
                    }
                });
    }

    @Override
    protected void onResume() {
        // The scanner's camera runs only while the activity is in the foreground, started in
        // onResume and stopped in onPause.
        mCodeScanBinding.zxingBarcodeScanner.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mCodeScanBinding.zxingBarcodeScanner.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // The map is seeded with CAMERA as granted and then overwritten by each reported
                // result, so the camera counts as granted unless the result arrays say otherwise.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mCodeScanBinding.zxingBarcodeScanner.decodeSingle(callback);
                    mCodeScanBinding.zxingBarcodeScanner.setStatusText("");
                } else {
                    boolean flag = false;
                    // When CM.checkNeverAskAgainList returns more than zero, only a toast is
                    // shown; otherwise the user is offered a dialog that opens the app settings.
                    if (CM.checkNeverAskAgainList(thisActivity, strPermissionList) > 0)
                        flag = true;
                    if (flag) {
                        Toast.makeText(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
                    } else {
                        CM.showMessageOKCancel(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_setting_permission_text), thisActivity.getResources().getString(R.string.common_ok), thisActivity.getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CM.goToSettings(thisActivity);
                            }
                        }, null);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Receives the single decoded code and starts the lookup; no further code is decoded until
     * rearmScanning runs.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            lastCodeScan = result.getText();
            webCallGateOutVisitor(lastCodeScan);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };
    /**
     * Text of the most recent scanned code, written on each result and passed straight to the
     * lookup.
     */
    String lastCodeScan;

    /** Listens for the next code, as decodeSingle stops after each one. */
    private final Runnable rearmScanning = new Runnable() {
        @Override
        public void run() {
            mCodeScanBinding.zxingBarcodeScanner.decodeSingle(callback);
        }
    };
    /**
     * Re-arms scanning when OK is pressed, so the next scan waits for the user to dismiss the
     * message.
     */
    private final DialogInterface.OnClickListener rearmScanningOnOk = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            rearmScanning.run();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the up arrow, then still passes the item to the parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up visitors for the scanned code and the logged-in user id. Non-empty details either
     * open VisitorExitActivity with them as JSON and finish this screen, so no re-arm is needed,
     * or go straight to webCallExitVisitor; a null or empty list shows the server's message and
     * re-arms on OK.
     */
    private void webCallGateOutVisitor(String card) {
        showKcsDialog();
        WebServiceClient.getService().GetVisitorDetailsByCard(card, (int) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        // As after an exit error, scanning is re-armed after 500 ms.
                        handler.postDelayed(rearmScanning, 500);
                        return;
                    }
                    CommonResponseModel res = CM.getResponse(response, CommonResponseModel.class);
                    if (res.getResponse().getVisitorDetail() != null && res.getResponse().getVisitorDetail().size() > 0) {
                        // A missing preference counts as false, so visitors are then exited
                        // directly.
                        if ((boolean) CM.getSp(thisActivity, "IS_VISITOR_DETAIL_DISPLAY", false)) {
                            Intent intent = new Intent(thisActivity, VisitorExitActivity.class);
                            intent.putExtra("INTENT_EXTRA_VISITOR_DETAIL", new Gson().toJson(res.getResponse().getVisitorDetail()));
                            CM.startActivity(intent, thisActivity);
                            finish();
                        } else {
                            webCallExitVisitor(res.getResponse().getVisitorDetail());
                        }
                    } else {
                        CM.showMessageOK(thisActivity, "", res.getMessage(), rearmScanningOnOk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the response, such as a missing body, is shown
                    // as a network error, and scanning re-arms on OK.
                    dismissKcsDialog();
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), rearmScanningOnOk);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // A failure that arrives once the screen is finishing does nothing more.
                if (thisActivity == null || thisActivity.isFinishing())
                    return;
                dismissKcsDialog();
                // A cancelled call shows no dialog, so scanning is not re-armed.
                if (!call.isCanceled()) {
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), rearmScanningOnOk);
                }
            }
        });
    }

    /**
     * Exits the visitors of the first VisitorModel only: the visitor ids of its member models are
     * joined with commas, e.g. ids 12 and 15 give "12,15", and sent with the user id as a string.
     * The result message re-arms scanning on OK.
     */
    private void webCallExitVisitor(final ArrayList<VisitorModel> visitorModelArrayList) {
        showKcsDialog();
        ArrayList<String> visitorIds = new ArrayList<>();
        for (MemberModel e : visitorModelArrayList.get(0).getMemberModel()) {
            visitorIds.add("" + e.getVisitorId());
        }
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setUserId(String.valueOf(CM.getSp(thisActivity, "SP_USER_ID", 0)));
        requestModel.setVisitorIds(TextUtils.join(",", visitorIds));
        WebServiceClient.getService().ExitVisitor(requestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        handler.postDelayed(rearmScanning, 500);
                        return;
                    }

                    CommonResponseModel res = CM.getResponse(response, CommonResponseModel.class);
                    CM.showMessageOK(thisActivity, "", res.getMessage(), rearmScanningOnOk);
                } catch (Exception e) {
                    // Exceptions here are only logged; no dialog appears, so scanning is not
                    // re-armed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity == null || thisActivity.isFinishing())
                    return;
                dismissKcsDialog();
                if (!call.isCanceled()) {
                    CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), rearmScanningOnOk);
                }
            }
        });

    }
}
