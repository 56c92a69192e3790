/*
 * Looks up a staff member by reference number, fills the screen with that person's units, name,
 * mobile number, photo and vehicles, and posts the entry to the server as a staff record ("S"
 * category) with an optional photo. Typing five or more characters in the reference field triggers
 * webCallGetVisitorDetailsByReferenceNo, which fills the shared lists (units, unit ids, visitor
 * details, vehicles) that webCallAddVisitor later reads when submit is pressed. The photo comes
 * either from the server's image path or from a CameraX capture, whose processed file path is
 * stored in mVisitorPhoto for upload. Camera start depends on the permission flow run in onResume.
 * A connectivity receiver registered in onResume and unregistered in onPause shows or hides the
 * reference-number block as the network comes and goes.
 */
package com.evdebex.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.evdebex.R;
import com.evdebex.EvdeBex;
import com.evdebex.adapter.DynamicUnitListStaffAdapter;
import com.evdebex.adapter.DynamicVisitorListStaffAdapter;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActivityAddNewStaffBinding;
import com.evdebex.models.StaffVehicleDetail;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.utils.ConnectivityReceiver;
import com.evdebex.utils.ImageLoadingUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives network changes through onNetworkConnectionChanged once onRegisterReceiver has set this
 * activity as the connectivity listener.
 */
public class AddNewStaffActivity extends ParentActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    ActivityAddNewStaffBinding mBinding;
    AddNewStaffActivity thisActivity;
    DynamicUnitListStaffAdapter mAdapter;
    DynamicVisitorListStaffAdapter mAdapterVisitor;
    /**
     * Vehicle type id sent with the entry. It stays 0 until the spinner fires onItemSelected, and
     * the placeholder entry also has id 0.
     */
    private Integer vTypeId = 0;
    int counter = 0;
    /**
     * Each entry pairs by position with the label array passed to CM.applyMarshmallowPermission in
     * onResume. The same array is checked by CM.checkNeverAskAgainList after a denial.
     */
    public String[] strPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE};

    private final int REQ_CODE_ASK_PERM_CAMERA = 1112;
    ConnectivityReceiver connectivityReceiver;
    /**
     * File path of the processed captured photo. The empty default means no image part is added to
     * the upload.
     */
    private String mVisitorPhoto = "";
    private String categoryName = "";
    /**
     * Id of the first detail returned by the lookup, handed to AddGatePassActivity under the
     * "SP_USER_ID" extra.
     */
    private Integer id = 0;
    /**
     * Unit id of the last detail seen in the lookup loop, since each iteration overwrites it. It
     * is sent as the single unit id, while strUnitId carries all of them.
     */
    private int uId;
    /**
     * Every detail from the latest lookup. The gate-pass option serialises the whole list to JSON.
     */
    private ArrayList<VisitorModel> visitorDetail = new ArrayList<>();
    /**
     * Backing list for the vehicle spinner: placeholder at index 0, then the staff member's own
     * vehicles, then every type from the local table.
     */
    private ArrayList<StaffVehicleDetail> staffVehicleDetail = new ArrayList<>();
    /**
     * Identity id of the first lookup detail, copied unchanged into the submit request.
     */
    private Integer iId = 0;
    /**
     * Single background thread on which CameraX delivers capture callbacks, so onImageSaved never
     * runs on the UI thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Runs parallel to myUnitList: the lookup adds one id and one display name per detail in the
     * same order. onUnitRemoveClick removes from both.
     */
    List<Integer> strUnitId = new ArrayList<>();
    final List<String> strUnit = new ArrayList<>();
    ArrayList<String> myUnitList = new ArrayList<String>();
    /**
     * Names shown in the visitor strip. The lookup clears it and adds the first detail's name, and
     * the submit joins it with commas.
     */
    ArrayList<String> myVisitorList = new ArrayList<String>();


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = AddNewStaffActivity.this;
        // The binding must exist before initViews and checkConnection, because both touch views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_staff);
        initViews();
        checkConnection();

    }

    private void initViews() {
        setTitle(getResources().getString(R.string.title_add_staff));
        mBinding.visitorTitle.setText(getResources().getString(R.string.title_add_staff));
        mBinding.backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Focus starts on the reference field because every other field is filled from its lookup.
        mBinding.referenceNumber.requestFocus();
        mBinding.referenceNumber.setFocusable(true);
        mBinding.referenceNumber.setFocusableInTouchMode(true);

        SyncAdapterManager.init(thisActivity);

        // The gate name comes from shared preferences and falls back to an empty label when none
        // is stored.
        String gateName = (String) CM.getSp(AddNewStaffActivity.this, "SP_GATE_NAME", "");
        mBinding.gateName.setText(gateName);

        // The adapters get the same list objects that later code mutates, and notifyData is passed
        // those same lists after each change.
        mAdapter = new DynamicUnitListStaffAdapter(this, myUnitList);
        mBinding.recyclerUnitList.setAdapter(mAdapter);
        mBinding.recyclerUnitList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        mAdapterVisitor = new DynamicVisitorListStaffAdapter(this, myVisitorList);
        mBinding.recyclerVisitorList.setAdapter(mAdapterVisitor);
        mBinding.recyclerVisitorList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // Both lists are empty at this point, so both strips start hidden.
        checkVisibility();
        checkVisibilityVisitor();

        onRadioChangeHideShow();


        mBinding.referenceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A lookup fires on every edit once the trimmed text has at least five characters.
                // Typing "123456" therefore sends lookups for "12345" and "123456". Nothing
                // happens while offline.
                if (editable.toString().trim().length() >= 5) {
                    if (CM.isInternetAvailable(thisActivity)) {
                        webCallGetVisitorDetailsByReferenceNo(editable.toString().trim());
                    }
                }
            }
        });

        onSubmitApiCall();

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @SuppressLint("LongLogTag")
    private void webCallGetVisitorDetailsByReferenceNo(String referenceNo) {
        // Clears the display lists, the unit ids and the cached details so a new lookup does not
        // show or send the units, visitor or vehicles of the previous one.
        myUnitList.clear();
        myVisitorList.clear();
        visitorDetail.clear();
        staffVehicleDetail.clear();
        strUnitId.clear();
        thisActivity.showKcsDialog();

        // The typed number gets an "S" prefix, so "12345" is sent as "S12345". The user id comes
        // from preferences with 0 as default.
        CommonRequestModel request = new CommonRequestModel();
        request.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        request.setReferenceNo("S"+referenceNo);

        WebServiceClient.getService().GetVisitorDetailsByReferenceNo(request).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {


                try {
                    thisActivity.dismissKcsDialog();
                    // CM.isErrorInWebResponse handles error responses itself, so the method just
                    // stops here with the dialog already dismissed.
                    if (CM.isErrorInWebResponse(thisActivity, response))
                        return;
                    CommonResponseModel mainResponse = CM.getResponse(response, CommonResponseModel.class);

                    // An empty detail list is treated as an invalid reference and goes to the else
                    // branch, which hides the details block.
                    if (mainResponse.getResponse().getVisitorDetails().size() > 0) {
                        id = mainResponse.getResponse().getVisitorDetails().get(0).getId();
                        for (int i = 0; i < mainResponse.getResponse().getVisitorDetails().size(); i++) {
                            // uId is overwritten each pass, so after the loop it holds the last
                            // detail's unit id.
                            uId = mainResponse.getResponse().getVisitorDetails().get(i).getUnitId();

                            strUnitId.add(mainResponse.getResponse().getVisitorDetails().get(i).getUnitId());

                            final Tbl_TowerList tTower = new Tbl_TowerList(thisActivity);
                            final Tbl_UnitList tUnit = new Tbl_UnitList(thisActivity);

                            // The tower name is resolved in two local table lookups: unit id to
                            // tower id, then tower id to tower name.
                            final String strTower = tTower.getTowerNameTowerID(tUnit.getTowerIdFromUnit(uId));

                            final String strUnitName = tUnit.getUniNameFromId(uId);

                            // A tower named "A" and a unit named "101" give the chip text "A 101".
                            final String strSelectTower = strTower + " " + strUnitName;
                            myUnitList.add(strSelectTower);
                        }
                        visitorDetail.addAll(mainResponse.getResponse().getVisitorDetails());
                        // Only the first detail's vehicles are copied. A null or empty vehicle
                        // list leaves staffVehicleDetail empty before the placeholder and table
                        // types are added.
                        if (visitorDetail.get(0).getStaffVehicleDetail() != null && visitorDetail.get(0).getStaffVehicleDetail().size() > 0) {
                            staffVehicleDetail.addAll(visitorDetail.get(0).getStaffVehicleDetail());
                        }
                        // This must run after the staff vehicles are added, because it puts the
                        // placeholder at index 0 in front of them and then appends the table
                        // types.
                        onGetVehicleTypeList();

                        mAdapter.notifyData(myUnitList);
                        checkVisibility();
                        myVisitorList.add(mainResponse.getResponse().getVisitorDetails().get(0).getVisitorName());
                        mAdapterVisitor.notifyData(myVisitorList);

                        checkVisibilityVisitor();

                        iId = mainResponse.getResponse().getVisitorDetails().get(0).getIdentityId();

                        mBinding.edtVisitorMobileNumber.setText(mainResponse.getResponse().getVisitorDetails().get(0).getMobileNo());
                        // Removing the key listener keeps the looked-up mobile number from being
                        // edited while the text stays visible.
                        mBinding.edtVisitorMobileNumber.setKeyListener(null);
                        categoryName = mainResponse.getResponse().getVisitorDetails().get(0).getCategory();

                        mBinding.layAllOtherInfoStaff.setVisibility(View.VISIBLE);
                        try {
                            // A null image path throws inside this inner try and is only printed,
                            // so the rest of the loaded details stay on screen.
                            if (mainResponse.getResponse().getVisitorDetails().get(0).getStaffImagePath().isEmpty() == false) {
                                Glide.with(thisActivity).load(mainResponse.getResponse().getVisitorDetails().get(0).getStaffImagePath())
                                        .apply(new RequestOptions().centerCrop()
                                                .error(R.drawable.addvisitorphoto)
                                                .placeholder(R.drawable.addvisitorphoto)).into(mBinding.userImageVisitorPhoto);

                                mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.recapture_image));
                                mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                mBinding.userImageVisitorPhoto.setVisibility(View.VISIBLE);
                                mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.text_background));

                                mBinding.viewFinderVisitorPhoto.setVisibility(View.GONE);

                                // This listener only restarts the camera. bindPreview later
                                // replaces it with the capture-aware listener.
                                mBinding.userImageCaptureButtonVisitorPhoto.setOnClickListener(view -> {
                                    if (mBinding.userImageCaptureButtonVisitorPhoto.getText().toString().equalsIgnoreCase(getResources().getString(R.string.recapture_image))) {
                                        startCameraVisitor();
                                        mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                                        mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
                                        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);

                                        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                                        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                                        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Fields filled by an earlier lookup stay in their views. Only the layout
                        // holding them is hidden.
                        mBinding.layAllOtherInfoStaff.setVisibility(View.GONE);
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.reference_no_invalid), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Skips UI work once the activity is finishing, since the dialog and message need
                // a live window.
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    thisActivity.dismissKcsDialog();
                    if (!call.isCanceled() && CM.isKnownException(t))
                        CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void onSubmitApiCall() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vehicle entries must have a real type chosen, a non-empty number and no spaces,
                // while walking entries go straight to the request.
                if (mBinding.radioVehicle.isChecked()) {
                    if (mBinding.epVehicleTypeSpinner.getSelectedItem().toString().equals(getString(R.string.select_vehicle_type))) {
                        CM.showMessageOK(thisActivity, "", getString(R.string.please_select_vehicle_type), null);
                    } else if (TextUtils.isEmpty(mBinding.edtVisitorVehicleNo.getText().toString().trim())) {
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_enter_vehicle_no), null);
                    } else if (mBinding.edtVisitorVehicleNo.getText().toString().contains(" ")) {
                        CM.showMessageOK(thisActivity, "", getString(R.string.space_is_not_allowed), null);
                    } else {
                        webCallAddVisitor();
                    }
                } else {
                    webCallAddVisitor();
                }
            }
        });
    }

    @SuppressLint({"LongLogTag", "CheckResult", "SimpleDateFormat", "SetTextI18n"})

    public void webCallAddVisitor() {
        String deviceId = CM.getDeviceId(thisActivity);

        VisitorModel request = new VisitorModel();
        // Names are joined with commas. An empty list gives an empty name.
        request.setVisitorName(TextUtils.join(",", myVisitorList));
        request.setDeviceId(deviceId);
        request.setDeviceToken((String) CM.getSp(thisActivity, "SP_DEVICE_TOKEN", ""));
        request.setRequireKey((String) CM.getSp(thisActivity, "SP_REQUIRE_KEY", ""));
        request.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        request.setGateDetailId(String.valueOf((int) CM.getSp(thisActivity, "SP_GATE_ID", 0)));
        request.setCategoryType("S");
        request.setKenyanId("");
        request.setCardNo("");
        request.setIdentityId(iId);
        request.setIdentityName("");
        request.setMobileNo(mBinding.edtVisitorMobileNumber.getText().toString().trim());
        request.setNoOfPerson("0");
        request.setPurpose("");
        request.setReferenceNo("");
        // Unit ids are joined with commas, so [12, 15] becomes "12,15". Units removed by
        // onUnitRemoveClick are left out.
        request.setSelectedUnitIds(TextUtils.join(",", strUnitId));
        request.setStatus("");
        // uId is still set from the last lookup detail, even if that unit chip was removed.
        request.setUnitId(uId);
        request.setVehicleNo(mBinding.edtVisitorVehicleNo.getText().toString().trim());
        request.setVisitDate("");
        request.setVisitorReferenceName("");
        request.setTantativeHours("00:00:00");
        request.setVehicleTypeId(vTypeId);

        // When offline, the request is built but never sent and no message is shown.
        if (CM.isInternetAvailable(thisActivity)) {
            String json = new Gson().toJson(request);

            List<MultipartBody.Part> imageList = new ArrayList<>();
            List<String> imgPath = new ArrayList<>();

            // A photo part is added only after a capture has stored a non-empty path in
            // mVisitorPhoto.
            if (!TextUtils.isEmpty(mVisitorPhoto) && mVisitorPhoto != null) {

                File imgFile;

                try {
                    // The first attempt re-encodes to WEBP at quality 90. If that throws
                    // IOException, the fallback uses CM.compressImage on the same path.
                    imgFile = new Compressor(thisActivity)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(new File(mVisitorPhoto));
                } catch (IOException e) {
                    e.printStackTrace();
                    ImageLoadingUtils utils = new ImageLoadingUtils(AddNewStaffActivity.this);
                    String photoPath = CM.compressImage(AddNewStaffActivity.this, mVisitorPhoto, utils);
                    imgFile = new File(photoPath);

                }
                Log.v("compress ", "upload file  new visitor size :" + CM.formatSize(imgFile.length()));
                // The image goes under the form field "UserImage" with the compressed file's own
                // name.
                imageList.add(MultipartBody.Part.createFormData("UserImage", imgFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), imgFile)));
            }
            // The whole request travels as one JSON body, sent beside the optional image part.
            RequestBody requestBody = RequestBody.create(json, MediaType.parse("multipart/form-data"));
            thisActivity.showKcsDialog();

            // The call overload is picked by whether an image part was built.
            Call<CommonResponseModel> call = imageList.size() > 0 ? WebServiceClient.getService().PostVisitorDetailsV3(requestBody, imageList.get(0)) : WebServiceClient.getService().PostVisitorDetailsV3(requestBody);
            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                    try {
                        thisActivity.dismissKcsDialog();
                        if (CM.isErrorInWebResponse(thisActivity, response))
                            return;
                        CommonResponseModel mainResponse = CM.getResponse(response, CommonResponseModel.class);
                        // The category from the lookup is cleared after any successful response,
                        // whatever the response content.
                        if (!categoryName.equals(""))
                            categoryName = "";
                        // Both branches show the toast only when getVisitorHtmlContent is
                        // non-empty, so the block number does not change the result. With empty
                        // content the screen stays open and shows nothing.
                        if (!TextUtils.isEmpty(mainResponse.getResponse().getBlockNo())) {
                            if (!TextUtils.isEmpty(mainResponse.getResponse().getVisitorHtmlContent())) {
                                onCustomToastMethod(mainResponse);
                            }
                        } else if (!TextUtils.isEmpty(mainResponse.getResponse().getVisitorHtmlContent())) {
                            onCustomToastMethod(mainResponse);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @SuppressLint("RestrictedApi")
                private void onCustomToastMethod(CommonResponseModel mainResponse) {
                    LayoutInflater inflater = thisActivity.getLayoutInflater();
                    // The message is shown through an inflated custom layout rather than a plain
                    // toast text.
                    View layout = inflater.inflate(R.layout.row_custom_toast, thisActivity.findViewById(R.id.toast_layout_root));
                    TextView text = layout.findViewById(R.id.textCustomToast);
                    text.setText(mainResponse.getMessage());
                    Toast toast = new Toast(thisActivity);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();
                    // Hiding both buttons before finishing leaves no way to submit again during
                    // the close.
                    mBinding.btnSubmit.setVisibility(View.GONE);
                    mBinding.btnCancel.setVisibility(View.GONE);
                    finish();
                }


                @Override
                public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        thisActivity.dismissKcsDialog();
                        if (!call.isCanceled() && CM.isKnownException(t))
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                    }
                }
            });
        }
    }


    public File saveBitmapToFile(File file) {
        try {
            // First decode pass with inJustDecodeBounds only fills outWidth and outHeight. No
            // bitmap is allocated, so the stream must be reopened for the real decode.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            final int REQUIRED_SIZE = 200;

            int scale = 1;
            // The scale doubles while both halved sides stay at or above 200. Bounds of 1600x1200
            // give 800x600 then 400x300, so the scale goes 2 then 4. At 200x150 the height fails,
            // leaving scale 4.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE)
                scale *= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();


            // The result goes to a new temporary file in WEBP at quality 85.
            File outputFile = File.createTempFile("abc", "image");
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            selectedBitmap.compress(Bitmap.CompressFormat.WEBP, 85, outputStream);

            return outputFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resets the form fields, photo path and visible sections. onGetVehicleTypeList is called
     * again to rebuild the spinner adapter from staffVehicleDetail.
     */
    private void clearAllData() {
        mBinding.edtVisitorMobileNumber.setText("");
        mBinding.edtVisitorVehicleNo.setText("");
        mVisitorPhoto = "";
        onGetVehicleTypeList();
        counter = 0;
        mBinding.referenceNumber.setText("");
        mBinding.recyclerUnitList.setVisibility(View.GONE);
        mBinding.recyclerVisitorList.setVisibility(View.GONE);
        mBinding.layAllOtherInfoStaff.setVisibility(View.GONE);
    }

    /**
     * Hides the unit strip whenever the list is empty, for example after the last chip is removed.
     */
    private void checkVisibility() {
        if (myUnitList.size() > 0)
            mBinding.recyclerUnitList.setVisibility(View.VISIBLE);
        else
            mBinding.recyclerUnitList.setVisibility(View.GONE);
    }

    private void checkVisibilityVisitor() {
        if (myVisitorList.size() > 0)
            mBinding.recyclerVisitorList.setVisibility(View.VISIBLE);
        else
            mBinding.recyclerVisitorList.setVisibility(View.GONE);
    }

    /**
     * Called with the adapter position of a removed unit chip. It keeps strUnitId and myUnitList
     * aligned by removing one entry from each.
     */
    public void onUnitRemoveClick(int position) {
        for (int i = 0; i < strUnitId.size(); i++) {
            // Removes the first id equal to the one at position. That is position itself unless
            // the same unit id appears earlier.
            if (strUnitId.get(i).equals(strUnitId.get(position))) {
                strUnitId.remove(i);
                break;
            }
        }
        // Removal by int index, so position must be inside the list or this throws.
        myUnitList.remove(position);
        mAdapter.notifyData(myUnitList);
        checkVisibility();

    }

    private void startCameraVisitor() {
        // The provider future completes asynchronously. Its listener runs on the main executor,
        // where binding to the lifecycle must happen.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(AddNewStaffActivity.this);

        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors while getting the provider leave the camera unbound with no message.
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    bindPreview(cameraProvider);
                } catch (ExecutionException | InterruptedException e) {
                    // Errors are ignored
                }
            }
        }, ContextCompat.getMainExecutor(AddNewStaffActivity.this));
    }

    @SuppressLint("RestrictedApi")
    void bindPreview(ProcessCameraProvider cameraProvider) {

        Preview preview = new Preview.Builder().build();

        // Only a back-facing lens is accepted. A device without one makes bindToLifecycle throw,
        // which the catch below prints.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
        // Target rotation is taken from the display when binding, and flash is left to the camera
        // in auto mode.
        final ImageCapture imageCapture = new ImageCapture.Builder().setTargetRotation(getWindowManager().getDefaultDisplay().getRotation()).setFlashMode(ImageCapture.FLASH_MODE_AUTO).build();
        preview.setSurfaceProvider(mBinding.viewFinderVisitorPhoto.getSurfaceProvider());

        try {
            // Unbinding first lets a recapture bind fresh use cases without clashing with the
            // earlier binding.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(AddNewStaffActivity.this, cameraSelector, preview, imageAnalysis, imageCapture);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.userImageCaptureButtonVisitorPhoto.setOnClickListener(view1 -> {

            // The dialog is shown on every click, so each branch must dismiss it. On the capture
            // path that happens when the preview image is set, when decoding throws an
            // IOException or when the capture fails.
            thisActivity.showKcsDialog();
            if (mBinding.userImageCaptureButtonVisitorPhoto.getText().toString().equalsIgnoreCase(getResources().getString(R.string.capture))) {
                // Disabled so a second tap cannot start another capture. The button is enabled
                // again once the captured image is displayed or the capture fails.
                mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(false);

                // Files are named by time to the second in the app's private files directory, so
                // two captures in the same second share a name.
                SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                File imagePath = new File(AddNewStaffActivity.this.getFilesDir(), simpleFormat.format(new Date()) + ".jpg");
                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(imagePath).build();

                // Callbacks arrive on the single-thread executor, so any view change inside them
                // must go back to the UI thread.
                imageCapture.takePicture(outputFileOptions, executor, new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {

                        // Hops to the main thread so Glide can be started there, while the heavy
                        // decode is pushed to a separate thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Decoding, rotating and rewriting the bitmap run off the UI thread.
                            // The Glide load below runs at the same time and only shows the saved
                            // file.
                            new Thread(() -> {
                                try {

                                    // Submit is disabled until mVisitorPhoto points at the rotated
                                    // copy, so an entry cannot go out with the old or empty path.
                                    toggleSubmitButton(false);

                                    // Falls back to the target file's own URI when CameraX returns
                                    // no saved URI.
                                    Uri originalSaveUri = results.getSavedUri() != null ? results.getSavedUri() : Uri.fromFile(imagePath);

                                    Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(AddNewStaffActivity.this.getContentResolver(), originalSaveUri);
                                    final Bitmap photoBitmapNew = CM.rotateImageIfRequired(bitmapImage, originalSaveUri);
                                    Uri saveUri = CM.bitmapToUriConverter(thisActivity, photoBitmapNew);


                                    // The uploaded file is the rotated copy written by
                                    // CM.bitmapToUriConverter, not the raw capture file.
                                    mVisitorPhoto = saveUri.getPath();

                                    Log.v("compress", "mvisitor photo : " + mVisitorPhoto);

                                    toggleSubmitButton(true);

                                } catch (IOException e) {
                                    toggleSubmitButton(true);
                                    thisActivity.dismissKcsDialog();
                                    e.printStackTrace();
                                }
                            }).start();

                            // When the image is ready, setResource switches the button to
                            // recapture, shows the photo, unbinds the camera and closes the
                            // dialog.
                            Glide.with(thisActivity)
                                    .asBitmap()
                                    .load(results.getSavedUri())
                                    .apply(new RequestOptions().centerCrop())
                                    .into(new BitmapImageViewTarget(mBinding.userImageVisitorPhoto) {

                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.recapture_image));
                                            mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                            mBinding.userImageVisitorPhoto.setVisibility(View.VISIBLE);
                                            mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.text_background));

                                            mBinding.viewFinderVisitorPhoto.setVisibility(View.GONE);
                                            mBinding.userImageVisitorPhoto.setImageBitmap(resource);
                                            // Releasing the camera here stops the preview. A
                                            // recapture must call startCameraVisitor again to
                                            // rebind.
                                            cameraProvider.unbindAll();
                                            thisActivity.dismissKcsDialog();
                                        }
                                    });
                        });

                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // View changes and the dialog dismiss are posted to the UI thread because
                        // onError runs on the capture executor.
                        runOnUiThread(() -> {
                            mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                            thisActivity.dismissKcsDialog();
                        });
                        exception.printStackTrace();
                    }
                });
            } else {
                // With the recapture label, the camera is restarted and the viewfinder brought
                // back in place of the photo, so the next tap captures.
                if (mBinding.userImageCaptureButtonVisitorPhoto.getText().toString().equalsIgnoreCase(getResources().getString(R.string.recapture_image))) {
                    startCameraVisitor();
                    mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                    mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
                    mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);

                    mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                    mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                    mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                    thisActivity.dismissKcsDialog();
                } else {
                    // Any other label only resets the button to its capture look and does not
                    // start the camera.
                    mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                    mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                    mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                    mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                    mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                    thisActivity.dismissKcsDialog();
                }
            }
        });
    }

    /**
     * Posts to the UI thread because the capture path calls this from a plain background thread.
     */
    void toggleSubmitButton(boolean shouldEnable) {
        AddNewStaffActivity.this.runOnUiThread(() -> {
            if (shouldEnable) {
                mBinding.btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.colorPrimary));
                mBinding.btnSubmit.setEnabled(true);
                mBinding.btnSubmit.setClickable(true);
            } else {
                mBinding.btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.text_background));
                mBinding.btnSubmit.setEnabled(false);
                mBinding.btnSubmit.setClickable(false);
            }
        });
    }

    /**
     * Each entry defaults to PackageManager.PERMISSION_GRANTED, so a key missing from this result
     * counts as granted. Only READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, CAMERA and
     * CALL_PHONE decide whether the camera starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQ_CODE_ASK_PERM_CAMERA:

                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                // Each returned result overwrites its default. This relies on permissions and
                // grantResults having the same length, as Android delivers them.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // All four entries must be granted. A permission that was never requested keeps
                // its granted default.
                if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startCameraVisitor();
                    mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                } else {
                    // A positive count from CM.checkNeverAskAgainList only shows a short toast.
                    // Otherwise a dialog is shown whose OK opens the app settings through
                    // CM.goToSettings.
                    if (CM.checkNeverAskAgainList(this, strPermissionList) > 0) {
                        Toast.makeText(this, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();

                    } else {
                        CM.showMessageOK(thisActivity, "",
                                getResources().getString(R.string.marshmellow_setting_permission_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                        CM.goToSettings(AddNewStaffActivity.this);
                                    }
                                });
                    }

                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressLint({"SourceLockedOrientationActivity", "CheckResult", "SimpleDateFormat"})
    @Override
    protected void onResume() {
        // A new receiver is registered on each resume and unregistered in onPause, so the two
        // calls must stay paired.
        onRegisterReceiver();
        super.onResume();

        // Without a camera the activity cannot take photos, so a dialog is shown whose OK closes
        // the screen.
        if (CM.isCameraAvailable(thisActivity)) {
            // Permissions are checked on every resume. When they are already granted, the camera
            // starts at once and the capture button is shown.
            if (mBinding != null)
                CM.applyMarshmallowPermission(thisActivity, strPermissionList, new String[]{"Write sdcard", "Access Camera", "Call"}, REQ_CODE_ASK_PERM_CAMERA, new OnPermissionGrantChecking() {
                    @Override
                    public void onPermissionAlreadyGranted() {
                        startCameraVisitor();
                        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                    }
                });
        } else {
            CM.showMessageOK(thisActivity, "",
                    getResources().getString(R.string.camera_not_available),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null)
                                dialog.dismiss();
                            finish();

                        }
                    });
        }
    }

    /**
     * Walking and vehicle only toggle the four vehicle views. The gate-pass option opens another
     * screen and then resets the choice.
     */
    private void onRadioChangeHideShow() {
        mBinding.walkingVehicleButtonView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radioWalking) {
                    mBinding.txtVehicleType.setVisibility(View.GONE);
                    mBinding.cardVehicleType.setVisibility(View.GONE);
                    mBinding.epTxtVehicleNo.setVisibility(View.GONE);
                    mBinding.cardVehicleNo.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioVehicle) {
                    mBinding.txtVehicleType.setVisibility(View.VISIBLE);
                    mBinding.cardVehicleType.setVisibility(View.VISIBLE);
                    mBinding.epTxtVehicleNo.setVisibility(View.VISIBLE);
                    mBinding.cardVehicleNo.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioAddGatePass) {
                    // The gate-pass screen gets every lookup detail as JSON. Before any lookup
                    // this is an empty JSON array.
                    String staffModel = new Gson().toJson(visitorDetail);
                    Intent intent = new Intent(thisActivity, AddGatePassActivity.class);
                    intent.putExtra("SP_USER_ID", id);
                    intent.putExtra(CV.STAFFMODEL, staffModel);
                    // Resetting to walking before leaving fires this listener again with
                    // radioWalking, so the vehicle fields are hidden on return.
                    mBinding.radioWalking.setChecked(true);
                    startActivity(intent);
                }
            }
        });
    }

    private void onGetVehicleTypeList() {

        // The placeholder has id 0, and its label is what the submit check compares against to
        // detect that no type was chosen.
        StaffVehicleDetail model = new StaffVehicleDetail();
        model.setId(0);
        model.setVehicleTypeName(getString(R.string.select_vehicle_type));
        model.setVehicleNo("");
        staffVehicleDetail.add(0, model);

        Tbl_VehicleTypeList tVehicleType = new Tbl_VehicleTypeList(getApplicationContext());

        // Every vehicle type from the local table is appended with an empty vehicle number, so
        // choosing one leaves the number field editable.
        ArrayList<VehicleTypeList> vehicleListData = tVehicleType.SelectVehicleData();

        for (int i = 0; i < vehicleListData.size(); i++) {

            StaffVehicleDetail vehicleModel = new StaffVehicleDetail();
            vehicleModel.setId(vehicleListData.get(i).getId());
            vehicleModel.setVehicleTypeName(vehicleListData.get(i).getVehicleTypeName());
            vehicleModel.setVehicleNo("");
            staffVehicleDetail.add(vehicleModel);
        }

        mBinding.epVehicleTypeSpinner.setVisibility(View.VISIBLE);
        // ArrayAdapter shows each StaffVehicleDetail through its toString in the row_spinner_item
        // layout.
        ArrayAdapter<StaffVehicleDetail> dataAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_item, staffVehicleDetail);
        mBinding.epVehicleTypeSpinner.setAdapter(dataAdapter);

        mBinding.epVehicleTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the keyboard on touch. Returning false lets the spinner still open as
                // usual.
                hideKeyboard();
                return false;
            }
        });


        mBinding.epVehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Index positions line up with staffVehicleDetail because that same list backs the
                // adapter.
                vTypeId = staffVehicleDetail.get(position).getId();
                mBinding.edtVisitorVehicleNo.setText(staffVehicleDetail.get(position).getVehicleNo());
                // A vehicle with a stored number locks the field. The placeholder and table types
                // have empty numbers, which leaves it editable.
                mBinding.edtVisitorVehicleNo.setEnabled(TextUtils.isEmpty(mBinding.edtVisitorVehicleNo.getText().toString().trim()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // When nothing has focus, a new View is used so the hide call still has a view to take a
        // token from.
        View v = getCurrentFocus();
        if (v == null)
            v = new View(this);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume. Pausing without a prior resume would have no
        // receiver to unregister.
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    private void onRegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each resume creates a fresh receiver, and this field holds the one onPause must
        // unregister.
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // The app-wide instance keeps this activity as the connectivity listener, so changes reach
        // onNetworkConnectionChanged.
        EvdeBex.getInstance().setConnectivityListener(this);
    }

    /**
     * Called through the listener set in onRegisterReceiver each time connectivity changes.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showReferenceNumberEdittext(isConnected);
    }

    private void checkConnection() {
        // Sets the first visibility from the current state, since the receiver only reports later
        // changes.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showReferenceNumberEdittext(isConnected);
    }

    /**
     * The reference block is shown only while connected, because a lookup needs the network.
     */
    private void showReferenceNumberEdittext(boolean isConnected) {
        if (isConnected)
            mBinding.layStaffCode.setVisibility(View.VISIBLE);
        else
            mBinding.layStaffCode.setVisibility(View.GONE);
    }

}
