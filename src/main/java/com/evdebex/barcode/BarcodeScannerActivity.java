/*
 * Scans codes with the camera through CodeScanner and reads an integer "Id" field from the decoded
 * JSON text. It posts that id, along with the SP_USER_ID value, to the web service. onResume asks
 * for camera permission when a camera is present and starts the preview once permission is
 * granted, and onPause releases the camera. Decode results are handled on the UI thread. The
 * server's reply is shown in a dialog whose OK button closes the screen, and the history view
 * opens BarcodeQrHistoryActivity.
 */
package com.evdebex.barcode;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.evdebex.R;
import com.evdebex.activities.ParentActivity;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.databinding.ActBarcodeScannerBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeScannerActivity extends ParentActivity implements View.OnClickListener {
    BarcodeScannerActivity thisActivity;
    ActBarcodeScannerBinding barcodeScannerBinding;
    private CodeScanner mCodeScanner;
    /**
     * CAMERA is the only permission requested, and the label array passed with it in onResume has
     * one matching entry.
     */
    public String[] strPermissoinList = {
            Manifest.permission.CAMERA
    };
    private final int REQUEST_FROM_CAMERA = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        barcodeScannerBinding = DataBindingUtil.setContentView(this, R.layout.act_barcode_scanner);
        CodeScannerView scannerView = findViewById(R.id.scanner);
        // The scanner is created once here, so onResume can start its preview and onPause can
        // release it.
        mCodeScanner = new CodeScanner(this, scannerView);
        barcodeScannerBinding.history.setOnClickListener(thisActivity);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // Dialogs and toasts must run on the main thread, so decode handling is posted
                // with runOnUiThread rather than assuming the callback's thread.
                BarcodeScannerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Result.toString gives the decoded text. {"Id":42} and {"Id":"42"} both
                        // yield qrId "42" because getInt accepts numeric strings. Text that is not
                        // JSON, lacks "Id" or holds a non-numeric "Id" throws JSONException and
                        // shows "Not Found".
                        String scannedText = result.toString();
                        try {
                            String qrId = String.valueOf(new JSONObject(scannedText).getInt("Id"));
                            webCallScanQrCode(qrId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(BarcodeScannerActivity.this, "Not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Tapping the scanner view restarts the preview, so another code can be scanned after the
        // preview has stopped.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume because onPause releases the camera. Only the
        // onPermissionAlreadyGranted callback restarts the preview here.
        if (CM.isCameraAvailable(this)) {
            CM.applyMarshmallowPermission(this, strPermissoinList, new String[]{"Access Camera"},
                    REQUEST_FROM_CAMERA, new OnPermissionGrantChecking() {
                        @Override
                        public void onPermissionAlreadyGranted() {
                            mCodeScanner.startPreview();
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        // The camera is freed before super.onPause whenever the screen leaves the foreground, and
        // onResume starts it again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public boolean isDestroyed() {
        // Each query of isDestroyed also releases the scanner's resources before returning the
        // platform's answer.
        mCodeScanner.releaseResources();
        return super.isDestroyed();
    }

    /*************************************************
     * API Integration
     *********************************************************/
    private void webCallScanQrCode(String qrId) {
        showKcsDialog();
        // The SP_USER_ID value, defaulting to 0, and the scanned id are sent as Strings. The call
        // runs asynchronously.
        WebServiceClient.getService().PostQRCodeScanView(String.valueOf(
                CM.getSp(thisActivity, "SP_USER_ID", 0)), qrId
        ).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    thisActivity.dismissKcsDialog();
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // The reply is parsed before this check. When CM.isErrorInWebResponse returns
                    // true, the handler stops and the screen stays open.
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }
                    // The server's message is shown, and pressing OK closes the scanner.
                    CM.showMessageOK(thisActivity, "", responseModel.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    thisActivity.dismissKcsDialog();
                    // Any exception in handling the reply toasts the HTTP status text and closes
                    // the screen.
                    Toast.makeText(BarcodeScannerActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                thisActivity.dismissKcsDialog();
                // On a network failure, pressing OK in the dialog closes the activity.
                CM.showMessageOK(thisActivity, "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the history view registers this listener, so every click here opens
        // BarcodeQrHistoryActivity.
        CM.startActivity(thisActivity, BarcodeQrHistoryActivity.class);
    }
}
