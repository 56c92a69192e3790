/*
 * Runs a gate visitor-entry form. It collects a visitor's mobile number, name, party size,
 * purpose, optional vehicle, temperature, one or more units and a CameraX photo, then posts them
 * as a multipart request, or, when CM.isInternetAvailable fails, stores one local row per selected
 * unit and asks SyncAdapterManager to refresh. When the intent string under CV.Previsitor is "P",
 * a reference code of six or more characters fetches visitor details and reveals the rest of the
 * form. Each unit pick adds its id to strUnitId and its member name to myUnitList, the two
 * parallel lists behind the horizontal list and the submit. mVisitorPhoto is set only after a
 * capture or mobile lookup finishes converting its image, and submission requires it.
 */
package com.evdebex.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evdebex.adapter.DynamicUnitListAdapter;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_NewUnitList;
import com.evdebex.database.Tbl_PurposeList;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActivityAddNewVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.PurposeList;
import com.evdebex.retrofit.responseModel.TowerList;
import com.evdebex.retrofit.responseModel.UnitList;
import com.evdebex.retrofit.responseModel.VacantUnitList;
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * Implements the connectivity listener so onNetworkConnectionChanged can show or hide the
 * pre-visitor reference field. onRegisterReceiver installs this activity as the listener every
 * time the activity resumes.
 */
public class AddNewVisitorActivity extends ParentActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set first in onCreate. Callbacks and anonymous listeners use it as the context for dialogs,
     * toasts and Glide, and call showKcsDialog and dismissKcsDialog through it.
     */
    AddNewVisitorActivity thisActivity;
    /**
     * Built in initViews over the same myUnitList instance. Later changes reach it through
     * notifyData(myUnitList).
     */
    DynamicUnitListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pId and vTypeId are rewritten by the spinner listeners with the id of the chosen row. The
     * placeholder row prepended to each spinner carries id 0, so a fresh spinner leaves them at 0.
     * vTypeId is sent as VehicleTypeId on both the online and offline paths.
     */
    private Integer tId = 0, pId = 0, vTypeId = 0;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapterSelectUnit;
    ConnectivityReceiver connectivityReceiver;

    /**
     * Passed with REQ_CODE_ASK_PERM_CAMERA to CM.applyMarshmallowPermission in initViews. It is
     * passed again to CM.checkNeverAskAgainList when the permission result is a denial.
     */
    public String[] strPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code that onRequestPermissionsResult matches to run the camera permission handling.
     * Any other code goes to the superclass.
     */
    private final int REQ_CODE_ASK_PERM_CAMERA = 1112;

    /**
     * Copied into the IdCapture field of each offline record built in onInsertDataInDB.
     */
    String mediaPath = "";
    /**
     * Latest unit search result, from GetUnitListByFilter or from the local unit table.
     * onAddMutipleUnit turns it into autocomplete suggestions. The offline search assigns unitList
     * to it, so both names can refer to one list object.
     */
    List<VacantUnitList> gateDetailLists = new ArrayList<>();
    /**
     * Filled by webCallGetUnitListByTowerId, which clears it before each request.
     */
    List<UnitList> gateDetailListsUnit = new ArrayList<>();
    /**
     * webCallGetTowerList clears this list and then refills it from the response. Without a
     * connection, the local tower table's rows are appended to it instead.
     */
    List<TowerList> gateTowerLists = new ArrayList<>();

    /**
     * Path of the image to upload or store. Empty means no photo, and the submit check then
     * refuses the entry. Background threads write it after converting a captured or downloaded
     * image, and the main thread reads it on submit. clearAllData and recapture reset it to "".
     */
    private String mVisitorPhoto = "";
    /**
     * The file of the latest capture. Recapture clears it, so a conversion still running for an
     * earlier capture does not put that photo's path back into mVisitorPhoto.
     */
    private volatile File mCaptureFile;
    private String categoryName = "";
    /**
     * Result of the last offline unit search. Assigning it to gateDetailLists makes the two share
     * one list.
     */
    ArrayList<VacantUnitList> unitList = new ArrayList<>();
    /**
     * Passed to the offline unit search and used in onAddMutipleUnit: 1 labels units by identity
     * name, 2 by mobile number. This screen has no search-mode choice, so it searches by name.
     */
    int radioClick = 1;
    /**
     * Request code for the speech recognizer. onActivityResult matches it before copying the
     * recognized text into the visitor name.
     */
    private final int REQ_CODE = 100;
    /**
     * A single thread, so CameraX runs onImageSaved and onError callbacks one at a time and off
     * the main thread.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Index 0 is a prompt label and the rest run "01" to "24". The request itself always carries
     * TantativeHours "00:00:00".
     */
    String[] tentativeHours = new String[]{"Select Tentative Hours", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};


    /**
     * Only delegates to the default back handling, so back simply closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Assigned by DataBindingUtil in onCreate. Every view access goes through it, so no method
     * that touches views may run before setContentView returns.
     */
    ActivityAddNewVisitorBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must create mBinding before initViews wires its views.
        // checkConnection runs last, so its reference-field visibility is applied after the
        // visibility choices made in initViews.
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.activity_add_new_visitor);
        initViews();
        checkConnection();
    }


    /**
     * Sets up the whole form in one pass: camera permission and preview, mode-dependent sections,
     * initial unit, tower, purpose and vehicle data, and every click and text listener. Several
     * steps start asynchronous requests whose callbacks later fill lists and spinners.
     */
    private void initViews() {
        SyncAdapterManager.init(thisActivity);
        // The launching intent must carry a string extra under CV.Previsitor. A missing extra
        // makes equals throw here and in every later mode check.
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            mBinding.visitorTitle.setText(getResources().getString(R.string.title_add_previsitor));
        } else {
            mBinding.visitorTitle.setText(getResources().getString(R.string.title_add_visitor));
        }
        // With a camera present, the Runnable given to CM.applyMarshmallowPermission hides the
        // still image, shows the live viewfinder and a red "capture" button, and starts the
        // camera.
        if (CM.isCameraAvailable(thisActivity)) {
            if (mBinding != null) {
                CM.applyMarshmallowPermission(thisActivity, strPermissionList, new String[]{"Write sdcard", "Access Camera", "Call"}, REQ_CODE_ASK_PERM_CAMERA, new Runnable() {
                    @Override
                    public void run() {

                        mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                        mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
                        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);

                        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));

                        // Posting to the viewfinder queues startCameraVisitor behind the
                        // visibility change. The preview's surface provider is therefore attached
                        // after the view has become visible.
                        mBinding.viewFinderVisitorPhoto.post(new Runnable() {
                            @Override
                            public void run() {
                                startCameraVisitor();
                            }
                        });
                    }
                });
            }
        } else {
            // Without a camera the screen cannot take the photo that submission requires. It shows
            // a message, and its OK button closes the activity.
            CM.showMessageOK(thisActivity, "", getResources().getString(R.string.camera_not_available), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
            });
        }

        // The header back control finishes the activity directly and discards any entered data.
        mBinding.backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //set gate name header
        mBinding.gateName.setText(((String) CM.getSp(this, "SP_GATE_NAME", "")));

        // In pre-visitor mode only the reference-code section shows at first.
        // webCallGetVisitorDetailsByReferenceNo reveals layAllOtherInfo after a successful lookup.
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            //Visitor Entry PreVisitor
            mBinding.layPrevistiorCode.setVisibility(View.VISIBLE);
            mBinding.layAllOtherInfo.setVisibility(View.GONE);
        } else {
            //Visitor Entry
            mBinding.layPrevistiorCode.setVisibility(View.GONE);
            mBinding.layAllOtherInfo.setVisibility(View.VISIBLE);
        }

        // Temperature is hidden in pre-visitor mode. webCallAddVisitor then sends "0" because the
        // field stays empty.
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            mBinding.epTxtSelectTemperature.setVisibility(View.GONE);
            mBinding.autocompleteCardTemperature.setVisibility(View.GONE);
        } else {
            mBinding.epTxtSelectTemperature.setVisibility(View.VISIBLE);
            mBinding.autocompleteCardTemperature.setVisibility(View.VISIBLE);
        }

        // Fetches the unfiltered unit list when online. With an empty filter, webCallGetGateDetail
        // also replaces the local unit table used by offline searches.
        if (CM.isInternetAvailable(thisActivity)) {
            webCallGetGateDetail("");
        }

        // Add Unit
        AutoCompleteUnitSearch();
        // The selected units scroll horizontally under the unit search box.
        this.linearLayoutManager = new LinearLayoutManager(thisActivity);
        this.linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter receives myUnitList itself, so later notifyData calls pass the same instance
        // back.
        mAdapter = new DynamicUnitListAdapter(this, myUnitList);
        mBinding.recyclerUnitList.setAdapter(mAdapter);
        mBinding.recyclerUnitList.setLayoutManager(this.linearLayoutManager);

        // Nothing is selected yet, so this hides the unit list.
        checkVisibility();

        // Tower data comes from the server when online, or from the local tower table when
        // offline.
        if ((CM.isInternetAvailable(thisActivity))) {
            webCallGetTowerList();
        } else {
            Tbl_TowerList tbl_towerList = new Tbl_TowerList(AddNewVisitorActivity.this);
            List<TowerList> towerList = tbl_towerList.SelectTowerList();
            if (towerList.size() > 0) {
                gateTowerLists.addAll(towerList);
            }
        }

        // An empty purpose matches no real item in getIndex, so the spinner starts on the
        // placeholder at index 0, unless a stored purpose is itself the empty string.
        onGetPurposeList("");
        // Passing the placeholder text makes getIndex select the placeholder row, which carries id
        // 0.
        onGetVehicleTypeList(getString(R.string.select_vehicle_type));

        // Installs the radio listener before the mobile lookup can call setChecked. A lookup that
        // finds a vehicle number therefore also shows the vehicle fields.
        onRadioChangeHideShow();
        onPrevisitorEnterCodeApicall();
        mBinding.imgMobileSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minimum of seven trimmed characters matches the submit check. Shorter input
                // shows a message, and no lookup runs while offline.
                if (mBinding.edtVisitorMobileNumber.getText().toString().trim().length() >= 7) {
                    if (CM.isInternetAvailable(thisActivity)) {
                        webCallGetVisitorDetailsByMobileNo(mBinding.edtVisitorMobileNumber.getText().toString().trim());
                    }
                } else {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_enter_minimum), null);
                }
            }
        });
        // Only installs the submit click listener. Validation and the request happen when the
        // button is tapped.
        onSubmitApiCall();

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.imgSpeakVisitorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free-form speech recognition in the device's default locale. The reply arrives
                // in onActivityResult under REQ_CODE.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    // Devices without a recognizer throw ActivityNotFoundException here, and the
                    // catch turns that into a short toast.
                    startActivityForResult(intent, REQ_CODE);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Search Unit
    List<String> strUnit = new ArrayList<String>();
    private void AutoCompleteUnitSearch() {

        // Every change to the unit box starts a search, so suggestions track each keystroke.
        mBinding.editAutoCompleteTextViewUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text starts no search, so clearing the box after a pick leaves the
                // previous suggestions in the adapter.
                if ((mBinding.editAutoCompleteTextViewUnit.getEditableText().toString().length() > 0)) {
                    if ((CM.isInternetAvailable(thisActivity))) {
                        // Each keystroke issues its own request with the text typed so far.
                        // Responses replace the suggestions in the order they arrive, not the
                        // order they were sent.
                        webCallGetGateDetail(mBinding.editAutoCompleteTextViewUnit.getEditableText().toString());

                    } else {
                        try {
                            Tbl_NewUnitList tbl_unitlist = new Tbl_NewUnitList(AddNewVisitorActivity.this);
                            // The offline search passes radioClick, which is 1 here, so matches
                            // are labelled by identity name in onAddMutipleUnit.
                            unitList = tbl_unitlist.SelectUnitList(mBinding.editAutoCompleteTextViewUnit.getEditableText().toString(), radioClick);
                            // gateDetailLists now refers to the same list as unitList. No copy is
                            // made.
                            gateDetailLists = unitList;
                            onAddMutipleUnit(gateDetailLists);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //Get Details By Reference Code
    private void onPrevisitorEnterCodeApicall() {
        // Watches the pre-visitor reference field after each edit. The first typed character can
        // discard earlier unit picks, and lengths of six or more trigger a lookup.
        mBinding.referenceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A trimmed length of exactly 1 marks the start of a new code. If units are
                // already chosen, OK clears them and runs clearAllData, which in this mode also
                // empties the reference field. Cancel empties the field as well, so either way the
                // typed character is removed.
                if (editable.toString().trim().length() == 1) {
                    if (myUnitList != null && myUnitList.size() > 0) {
                        CM.showMessageOKCancel(thisActivity, "You have already selected units. Do you want to remove?", thisActivity.getResources().
                                        getString(R.string.common_ok),
                                thisActivity.getResources().getString(R.string.common_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        strUnit.clear();
                                        myUnitList.clear();
                                        strUnitId.clear();
                                        mAdapter.notifyItemRangeRemoved(0, strUnit.size());
                                        clearAllData();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mBinding.referenceNumber.setText("");//previsitor code
                                    }
                                }, false);
                    }
                }
                // Each edit at six or more characters starts another lookup. Typing an
                // eight-character code calls webCallGetVisitorDetailsByReferenceNo three times, at
                // lengths 6, 7 and 8.
                if (editable.toString().trim().length() >= 6) {
                    if (CM.isInternetAvailable(thisActivity)) {
                        webCallGetVisitorDetailsByReferenceNo(editable.toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Prefills the form from a previous visit by the same mobile number: name, party size,
     * purpose, temperature, vehicle and photo. No match clears the form.
     */
    private void webCallGetVisitorDetailsByMobileNo(String strMobileNo) {
        thisActivity.showKcsDialog();

        Call<CommonResponseModel> call = WebServiceClient.getService().GetVisitorDetailsByMobileNo(strMobileNo, (Integer) CM.getSp(thisActivity, "SP_USER_ID", 0));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    thisActivity.dismissKcsDialog();

                    // The dialog is dismissed before this check, so an error response returns
                    // without leaving the dialog on screen.
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }

                    final CommonResponseModel mModel = CM.getResponse(response, CommonResponseModel.class);
                    // Only the first returned record is used. Any others are ignored.
                    if (mModel.getResponse().getVisitorDetail().size() > 0) {
                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getVisitorName())) {
                            mBinding.edtVisitorName.setText(mModel.getResponse().getVisitorDetail().get(0).getVisitorName());
                        }
                        // A blank party size from the server becomes "0" instead of leaving the
                        // field empty.
                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getNoOfPerson())) {
                            mBinding.edtNoOfVisitors.setText(String.valueOf(mModel.getResponse().getVisitorDetail().get(0).getNoOfPerson()));
                        } else {
                            mBinding.edtNoOfVisitors.setText("0");
                        }

                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getPurpose())) {
                            // Rebuilds the purpose spinner and selects the row whose text equals
                            // the returned purpose. Text that matches no row falls back to the
                            // placeholder.
                            onGetPurposeList(mModel.getResponse().getVisitorDetail().get(0).getPurpose());
                        }

                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getTemperature())) {
                            mBinding.edtTemperature.setText(mModel.getResponse().getVisitorDetail().get(0).getTemperature());
                        }

                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getVehicleNo())) {

                            // Checking the vehicle radio fires the group listener from
                            // onRadioChangeHideShow, which makes the vehicle fields visible before
                            // the number is filled.
                            mBinding.radioVehicle.setChecked(true);
                            mBinding.edtVisitorVehicleNo.setText(mModel.getResponse().getVisitorDetail().get(0).getVehicleNo());
                        }

                        if (!TextUtils.isEmpty(mModel.getResponse().getVisitorDetail().get(0).getVehicleType())) {
                            // Rebuilds the vehicle spinner with the returned type selected by
                            // text, and the spinner listener then sets vTypeId from that row.
                            onGetVehicleTypeList(mModel.getResponse().getVisitorDetail().get(0).getVehicleType());

                        }

                        // The download blocks, so it runs on its own thread. The converted image
                        // gives mVisitorPhoto a local path that the Compressor or the offline
                        // record can read. Any exception, including a null bitmap, leaves
                        // mVisitorPhoto unchanged.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap bitmapFromURL = getBitmapFromURL(mModel.getResponse().getVisitorDetail().get(0).getVisitorPhoto());
                                    Uri uri = CM.bitmapToUriConverter(thisActivity, bitmapFromURL);
                                    mVisitorPhoto = uri.getPath();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).start();

                        // Glide loads the same URL separately just for display. Its setResource
                        // switches the button to recapture and shows the photo in place of the
                        // viewfinder.
                        Glide.with(thisActivity)
                                .asBitmap()
                                .load(mModel.getResponse().getVisitorDetail().get(0).getVisitorPhoto())
                                .apply(new RequestOptions().centerCrop())
                                .into(new BitmapImageViewTarget(mBinding.userImageVisitorPhoto) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.recapture_image));
                                        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                        mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);
                                        mBinding.userImageVisitorPhoto.setVisibility(View.VISIBLE);
                                        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.text_background));
                                        mBinding.viewFinderVisitorPhoto.setVisibility(View.GONE);
                                        mBinding.userImageVisitorPhoto.setImageBitmap(resource);

                                    }
                                });
                    } else {
                        // With no earlier visit, clearAllData resets the whole form, including the
                        // mobile number that was just searched.
                        clearAllData();
                        thisActivity.dismissKcsDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // UI work happens only while the activity is still alive. A cancelled call stays
                // silent, and a message appears only for failures that CM.isKnownException
                // accepts.
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    thisActivity.dismissKcsDialog();
                    if (call.isCanceled()) {
                    } else {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocking download and decode of an image URL. It must run off the main thread, because
     * Android rejects network I/O there. A malformed or null URL and any I/O error return null,
     * and decodeStream also yields null when the bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (IOException e) {

            return null;
        }
    }

    /**
     * Unit ids chosen so far, in pick order. It is index-aligned with myUnitList, so entry i names
     * the unit in strUnitId entry i. webCallAddVisitor joins it with commas for SelectedUnitIds.
     */
    List<Integer> strUnitId = new ArrayList<>();
    /**
     * Labels shown in the selected-unit list. Each is the member name looked up for the matching
     * id in strUnitId.
     */
    ArrayList<String> myUnitList = new ArrayList<>();
    /**
     * Unit id for each suggestion in strUnit, at the same index. onAddMutipleUnit rebuilds both
     * lists together.
     */
    final List<Integer> getUnitNo = new ArrayList<>();
    /**
     * Id of the most recently resolved unit. Both submit paths send it as UnitId alongside the
     * full id list.
     */
    private int uId;

    /**
     * Looks up a pre-visitor entry by reference number. On success it makes the entry's unit the
     * only selection, fills the visitor fields and reveals the rest of the form.
     */
    private void webCallGetVisitorDetailsByReferenceNo(String strReferenceNo) {
        // The selection is cleared before the request, so the looked-up unit replaces earlier
        // picks even when the lookup later fails.
        myUnitList.clear();
        strUnitId.clear();
        thisActivity.showKcsDialog();

        CommonRequestModel base = new CommonRequestModel();
        base.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        base.setReferenceNo(strReferenceNo);

        Call<CommonResponseModel> call = WebServiceClient.getService().GetVisitorDetailsByReferenceNo(base);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    thisActivity.dismissKcsDialog();

                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }

                    final CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // Only the first returned record is used. Its unit id is added directly
                    // without the duplicate check in onAddMutipleUnit, which is unneeded because
                    // both lists were just cleared.
                    if (responseModel.getResponse().getVisitorDetails().size() > 0) {
                        uId = (responseModel.getResponse().getVisitorDetails().get(0).getUnitId());
                        strUnitId.add(responseModel.getResponse().getVisitorDetails().get(0).getUnitId());
                        Tbl_MemberList tbl_memberList = new Tbl_MemberList(thisActivity);
                        // The member name for the unit comes from the local member table, so
                        // offline data must already hold that unit for a useful label.
                        String strSubMember=tbl_memberList.getMembernameFromID(String.valueOf(uId));
                        myUnitList.add(strSubMember);
                        mAdapter.notifyData(myUnitList);
                        checkVisibility();

                        onGetPurposeList(responseModel.getResponse().getVisitorDetails().get(0).getPurpose());
                        mBinding.edtVisitorName.setText(responseModel.getResponse().getVisitorDetails().get(0).getVisitorName());
                        mBinding.edtNoOfVisitors.setText(String.valueOf(responseModel.getResponse().getVisitorDetails().get(0).getNoOfPerson()));
                        mBinding.edtVisitorMobileNumber.setText(responseModel.getResponse().getVisitorDetails().get(0).getMobileNo());
                        // Kept until a successful post resets it to "".
                        categoryName = responseModel.getResponse().getVisitorDetails().get(0).getCategory();
                        mBinding.layAllOtherInfo.setVisibility(View.VISIBLE);
                        // The camera starts only when no photo is held yet, so a photo from an
                        // earlier mobile lookup survives the reference lookup.
                        if (mVisitorPhoto.isEmpty()) {
                            mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                            mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
                            mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);

                            mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                            mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                            startCameraVisitor();
                        }
                    } else {
                        // An empty result hides the form again and reports the reference as
                        // invalid. The fields filled by an earlier successful lookup keep their
                        // values.
                        mBinding.layAllOtherInfo.setVisibility(View.GONE);
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.reference_no_invalid), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    thisActivity.dismissKcsDialog();
                    if (call.isCanceled()) {
                    } else {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * With nothing focused, a fresh unattached View supplies a null window token, so the call
     * finds no window to close instead of failing on a null view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Replaces gateTowerLists with the towers the server returns for the current user. The list is
     * cleared before the request, so it is empty until the response arrives.
     */
    private void webCallGetTowerList() {
        gateTowerLists.clear();

        Call<CommonResponseModel> call = WebServiceClient.getService().GetTowerList((int) CM.getSp(thisActivity, "SP_USER_ID", 0));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    List<TowerList> towerList = responseModel.getResponse().getTowerList();
                    if (towerList.size() > 0) {
                        gateTowerLists.addAll(towerList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (call.isCanceled()) {
                    } else {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the units of one tower into gateDetailListsUnit, clearing it first. An empty answer
     * shows unit_not_available and leaves the list empty.
     */
    private void webCallGetUnitListByTowerId(Integer towerId) {
        gateDetailListsUnit.clear();
        Call<CommonResponseModel> call = WebServiceClient.getService().GetUnitList(towerId, (int) CM.getSp(thisActivity, "SP_USER_ID", 0));
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    List<UnitList> units = responseModel.getResponse().getUnitList();
                    if (units.size() > 0) {
                        gateDetailListsUnit.addAll(units);
                    } else {
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.unit_not_available), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (call.isCanceled()) {
                    } else {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops. For example,
     * a five-digit mobile number with an empty name reports only the invalid number.
     */
    private void onSubmitApiCall() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (strUnitId.size() == 0) {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.select_select_unit_id), null);
                } else if (TextUtils.isEmpty(mBinding.edtVisitorMobileNumber.getText().toString().trim())) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_enter_mobile_number), null);
                } else if (mBinding.edtVisitorMobileNumber.getText().toString().trim().length() < 7) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_enter_valid_mobile_number), null);
                } else if (TextUtils.isEmpty(mBinding.edtVisitorName.getText().toString().trim())) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_add_visitor_name), null);
                } else if (TextUtils.isEmpty(mBinding.edtNoOfVisitors.getText().toString().trim())) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_add_no_of_persons), null);
                } else if (mBinding.epPurposeSpinner.getSelectedItem().toString().equals(getString(R.string.select_purpose))) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_select_purpose), null);
                } else if (mVisitorPhoto.equals("")) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.please_select_visitor_photo), null);
                } else {
                    // Vehicle fields are checked only when the vehicle radio is on. The space
                    // check runs on the untrimmed text, so "AB12 " is rejected even though the
                    // request would send it trimmed.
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
            }
        });
    }

    /**
     * Builds one VisitorModel from the form. Online, it is sent with the compressed photo.
     * Offline, this model is discarded and onInsertDataInDB builds its own.
     */
    public void webCallAddVisitor() {
        String deviceId = CM.getDeviceId(thisActivity);
        final VisitorModel model = new VisitorModel();
        model.setVisitorName(mBinding.edtVisitorName.getText().toString().trim());
        model.setDeviceId(deviceId);
        model.setDeviceToken((String) CM.getSp(thisActivity, "SP_DEVICE_TOKEN", ""));
        model.setRequireKey((String) CM.getSp(thisActivity, "SP_REQUIRE_KEY", ""));
        model.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        model.setGateDetailId(String.valueOf((int) CM.getSp(thisActivity, "SP_GATE_ID", 0)));
        // Category type "P" marks a pre-visitor entry, and a normal entry sends an empty string.
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            model.setCategoryType("P");
        } else {
            model.setCategoryType("");
        }

        model.setKenyanId("");
        model.setCardNo("");
        model.setIdentityId(0);
        model.setIdentityName("");
        model.setMobileNo(mBinding.edtVisitorMobileNumber.getText().toString().trim());
        model.setNoOfPerson(String.valueOf(mBinding.edtNoOfVisitors.getText().toString().trim()));
        model.setPurpose(mBinding.epPurposeSpinner.getSelectedItem().toString());
        model.setReferenceNo("");
        // Joins the chosen ids with commas, for example [12, 40] becomes "12,40". uId below
        // carries only the last resolved unit.
        model.setSelectedUnitIds(TextUtils.join(",", strUnitId));
        model.setStatus("");
        model.setUnitId(uId);
        model.setVehicleNo(mBinding.edtVisitorVehicleNo.getText().toString().trim());
        model.setVisitDate("");
        model.setVisitorReferenceName("");
        model.setTantativeHours("00:00:00");

        model.setVehicleTypeId(vTypeId);
        // An empty temperature is sent as "0". Non-empty text is sent untrimmed.
        if (mBinding.edtTemperature.getText().toString().length() > 0) {
            model.setTemperature(mBinding.edtTemperature.getText().toString());
        } else {
            model.setTemperature("0");
        }

        if (CM.isInternetAvailable(thisActivity)) {

            Gson gson = new Gson();
            String json = gson.toJson(model);

            // The model travels as a JSON text part declared as multipart/form-data, alongside the
            // photo part.
            RequestBody postDataModel = RequestBody.create(json, MediaType.parse("multipart/form-data"));
            List<MultipartBody.Part> userPhoto = new ArrayList<>();
            List<MultipartBody.Part> userPhoto1 = new ArrayList<>();

            if (!TextUtils.isEmpty(mVisitorPhoto) && mVisitorPhoto != null) {
                File file = null;
                try {
                    // Re-encodes the photo as WEBP at quality 90. If the Compressor throws
                    // IOException, CM.compressImage with ImageLoadingUtils produces the file
                    // instead.
                    file = new Compressor(thisActivity)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(new File(mVisitorPhoto));
                } catch (IOException e) {
                    e.printStackTrace();
                    ImageLoadingUtils utils = new ImageLoadingUtils(AddNewVisitorActivity.this);
                    String filePath = CM.compressImage(AddNewVisitorActivity.this, mVisitorPhoto, utils);
                    file = new File(filePath);
                }
                Log.v("compress ", "upload file  new visitor size :" + CM.formatSize(file.length()));
                RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The server receives the photo under the form field "UserImage", with the
                // compressed file's own name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("UserImage", file.getName(), photoBody);
                userPhoto.add(body);
            }

            // Compression above runs on the main thread before the dialog appears. The dialog
            // covers only the network call.
            thisActivity.showKcsDialog();
            Call<CommonResponseModel> call = null;
            if (userPhoto.size() > 0 && userPhoto1.size() > 0) {
                call = WebServiceClient.getService().PostVisitorDetailsV3(postDataModel, userPhoto.get(0), userPhoto1.get(0));
            } else if (userPhoto.size() > 0) {
                call = WebServiceClient.getService().PostVisitorDetailsV3(postDataModel, userPhoto.get(0));
            } else {
                call = WebServiceClient.getService().PostVisitorDetailsV3(postDataModel);
            }

            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    try {
                        thisActivity.dismissKcsDialog();
                        if (CM.isErrorInWebResponse(thisActivity, response)) {
                            return;
                        }
                        final CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                        // The stored category is dropped after any successful response so it does
                        // not carry over.
                        if (!categoryName.equals("")) {
                            categoryName = "";
                        }
                        // Both branches behave the same. Success is shown, and the screen closes,
                        // only when VisitorHtmlContent is non-empty. Otherwise the form stays open
                        // with its values.
                        if (!TextUtils.isEmpty(responseModel.getResponse().getBlockNo())) {

                            if (!TextUtils.isEmpty(responseModel.getResponse().getVisitorHtmlContent())) {
                                onCustomToastMethod(responseModel);
                            }
                        } else {

                            if (!TextUtils.isEmpty(responseModel.getResponse().getVisitorHtmlContent())) {
                                onCustomToastMethod(responseModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shows a centred custom toast, hides the submit and cancel buttons, then finishes
                // the activity. The toast is independent of the activity, so it stays visible
                // after the screen closes.
                private void onCustomToastMethod(CommonResponseModel responseModel) {
                    LayoutInflater inflater = thisActivity.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.row_custom_toast,
                            thisActivity.findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.textCustomToast);
                    text.setText(getResources().getText(R.string.visitor_entry_successful));

                    Toast toast = new Toast(thisActivity);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();

                    mBinding.btnSubmit.setVisibility(View.GONE);
                    mBinding.btnCancel.setVisibility(View.GONE);
                    finish();
                }

                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    t.printStackTrace();
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        thisActivity.dismissKcsDialog();
                        if (call.isCanceled()) {
                        } else {
                            if (CM.isKnownException(t)) {
                                CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                            }
                        }
                    }
                }
            });
        } else {
            onInsertDataInDB();
        }
    }

    /**
     * Downsamples an image file by a power of two until one more halving would bring either side
     * below 200 px. A 4000x3000 source goes scale 1 (2000,1500), 2 (1000,750), 4 (500,375), then
     * stops at 8 because 3000/8/2 is 187. The result is a WEBP at quality 85 in a temp file, or
     * null on any exception.
     */
    public File saveBitmapToFile(File file) {
        try {
            int IMAGE_MAX_SIZE = 200;
            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled, and they report
            // the full source size. No pixels are decoded and inSampleSize has no effect on this
            // pass.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // write the scaled image to a temp file
            file = File.createTempFile("abc", "image");

            FileOutputStream outputStream = new FileOutputStream(file);

            selectedBitmap.compress(Bitmap.CompressFormat.WEBP, 85, outputStream);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Offline path. It builds a record with the local photo path, Status "1" and IsSync "0",
     * inserts one row per selected unit, triggers sync, resets the form and closes the screen. A
     * single model object is reused, and only the unit id and member name change between inserts.
     */
    private void onInsertDataInDB() {
        String deviceId = CM.getDeviceId(thisActivity);
        final VisitorModel model = new VisitorModel();
        model.setVisitorName(mBinding.edtVisitorName.getText().toString().trim());
        model.setDeviceId(deviceId);
        model.setDeviceToken((String) CM.getSp(thisActivity, "SP_DEVICE_TOKEN", ""));
        model.setRequireKey((String) CM.getSp(thisActivity, "SP_REQUIRE_KEY", ""));
        model.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        model.setGateDetailId(String.valueOf((int) CM.getSp(thisActivity, "SP_GATE_ID", 0)));
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            model.setCategoryType("P");
        } else {
            model.setCategoryType("");
        }
        model.setKenyanId("");
        model.setCardNo("");
        model.setIdentityId(0);
        model.setIdentityName("");
        model.setMobileNo(mBinding.edtVisitorMobileNumber.getText().toString().trim());
        model.setNoOfPerson(String.valueOf(mBinding.edtNoOfVisitors.getText().toString().trim()));
        model.setPurpose(mBinding.epPurposeSpinner.getSelectedItem().toString());

        model.setReferenceNo("");
        model.setUserImage(mVisitorPhoto);
        model.setStatus("1");
        model.setIsSync("0");
        model.setUnitId(uId);
        model.setVehicleNo(mBinding.edtVisitorVehicleNo.getText().toString().trim());
        model.setVisitDate("");
        model.setVisitorReferenceName("");
        model.setTantativeHours("00:00:00");
        model.setVehicleTypeId(vTypeId);
        model.setIdCapture(mediaPath);

        String arrayString = TextUtils.join(",", strUnitId); // creating a comma separated string from array
        // For [12, 40] the split gives ["12","40"] and two rows. An empty id list would give [""],
        // one row with an empty id, but submit validation never lets it be empty.
        String[] giveStrArray = arrayString.split(",");

        // one offline record per selected unit
        if (giveStrArray.length > 0) {
            for (int i = 0; i < giveStrArray.length; i++) {
                // The toast is shown once for each row inserted.
                Toast.makeText(thisActivity, "Insert Successfully", Toast.LENGTH_LONG).show();
                String unitId = giveStrArray[i];
                model.setSelectedUnitIds(unitId);
                model.setMemberName(new Tbl_MemberList(thisActivity).getMembernameFromID(unitId));
                new Tbl_AddNewVisitor(thisActivity).Insert(model);
            }
        }
        // Runs after the inserts, so the unsynced count includes the rows just written.
        onSyncALLOfflineRecord();

        strUnit.clear();
        myUnitList.clear();
        strUnitId.clear();
        mAdapter.notifyItemRangeRemoved(0, strUnit.size());
        clearAllData();
        finish();
    }


    /**
     * Asks SyncAdapterManager for a forced refresh only when the local table reports unsynced
     * visitor rows.
     */
    private void onSyncALLOfflineRecord() {
        if (new Tbl_AddNewVisitor(thisActivity).MyAddVisitorIsSyncCount() > 0) {
            SyncAdapterManager.forceRefresh(1);
        }
    }

    /**
     * Returns the form to a blank capture state. It clears fields and the photo, restarts the
     * camera, rebuilds the spinners, reloads towers and units, and in pre-visitor mode empties the
     * reference field and hides the form. It does not clear strUnitId or myUnitList, so callers
     * that start over clear those themselves.
     */
    private void clearAllData() {
        mBinding.edtVisitorMobileNumber.setText("");
        mBinding.edtVisitorName.setText("");
        mBinding.edtNoOfVisitors.setText("");
        mBinding.edtTemperature.setText("");//all visitor info view
        mVisitorPhoto = "";
        // Restarting binds a new preview and capture use case, and its click listener replaces the
        // one tied to the earlier photo.
        startCameraVisitor();
        //set Default Camera
        mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
        mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
        mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);
        mBinding.edtVisitorVehicleNo.setText("");
        onGetPurposeList("");
        onGetVehicleTypeList(getString(R.string.select_vehicle_type));
        // Offline, the stored towers are appended to gateTowerLists without clearing it first.
        // Only the online path starts from an empty list.
        if (CM.isInternetAvailable(thisActivity)) {
            webCallGetTowerList();
        } else {
            Tbl_TowerList tbl_towerList = new Tbl_TowerList(AddNewVisitorActivity.this);
            List<TowerList> towerList = tbl_towerList.SelectTowerList();
            if (towerList.size() > 0) {
                gateTowerLists.addAll(towerList);
            }
        }

        // Online, this unfiltered fetch also rewrites the local unit table. Offline, the whole
        // stored list becomes the suggestions, labelled by identity name.
        if (CM.isInternetAvailable(thisActivity)) {
            webCallGetGateDetail("");
        } else {
            Tbl_NewUnitList tbl_unitlist = new Tbl_NewUnitList(AddNewVisitorActivity.this);
            List<VacantUnitList> unitLists= tbl_unitlist.SelectUnitList("",1);
            onAddMutipleUnit(unitLists);
            Log.i("log_tag", "setUnitRecyclerView: "+unitLists.size());
        }
        // In pre-visitor mode the entry starts over from the reference code. That is why the rest
        // of the form is hidden again.
        if (getIntent().getStringExtra(CV.Previsitor).equals("P")) {
            //Visitor Entry PreVisitor
            mBinding.referenceNumber.setText("");
            mBinding.layAllOtherInfo.setVisibility(View.GONE);
        }
        // The selected-unit list is hidden here whatever it holds. checkVisibility shows it again
        // on the next pick.
        mBinding.recyclerUnitList.setVisibility(View.GONE);
    }

    /**
     * Shows the selected-unit list only while at least one unit is chosen.
     */
    private void checkVisibility() {
        if (myUnitList.size() > 0) {
            mBinding.recyclerUnitList.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerUnitList.setVisibility(View.GONE);
        }

    }

    /**
     * Searches units by filter text. Results replace gateDetailLists and the suggestions, and an
     * empty answer leaves the existing suggestions in place. There is no CM.isErrorInWebResponse
     * check, so a bad response ends in the catch.
     */
    private void webCallGetGateDetail(String strUnitNo) {
        gateDetailLists.clear();
        Call<CommonResponseModel> call = WebServiceClient.getService().GetUnitListByFilter((int) CM.getSp(thisActivity, "SP_USER_ID", 0), strUnitNo);

        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();

                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    List<VacantUnitList> vacantUnitList = responseModel.getResponse().getVacantUnitList();
                    if (vacantUnitList.size() > 0) {
                        gateDetailLists = vacantUnitList;
                        // Only the unfiltered fetch replaces the local unit table, deleting it and
                        // then inserting the full list. Offline searches therefore filter the
                        // complete list, not the last typed match.
                        if (strUnitNo.equals("")) {
                            Tbl_NewUnitList tbl_unitlist = new Tbl_NewUnitList(AddNewVisitorActivity.this);
                            tbl_unitlist.deleteAllUnits();
                            Tbl_NewUnitList list = new Tbl_NewUnitList(thisActivity);
                            list.Insert(responseModel.getResponse().getVacantUnitList());

                        }
                        onAddMutipleUnit(gateDetailLists);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (call.isCanceled()) {
                    } else {
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                        }
                    }
                }
            }
        });
    }

    /*
     * Capture Image from Camera using CameraX API
     * */
    @SuppressLint("RestrictedApi")
    private void startCameraVisitor() {
        // The provider future completes asynchronously, and the listener runs bindPreview on the
        // main executor. Failures of the future are ignored, which leaves the camera unbound.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // No errors need to be handled for this future.
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("RestrictedApi")
    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        // Binds the back camera with preview, analysis and capture use cases. Every call also
        // replaces the capture button listener, so taps always use the imageCapture bound most
        // recently.
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .setTargetRotation(this.getWindowManager().getDefaultDisplay().getRotation())
                        .build();
        ImageCapture imageCapture =
                new ImageCapture.Builder()
                        .setTargetRotation(this.getWindowManager().getDefaultDisplay().getRotation())
                        .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                        .build();

        preview.setSurfaceProvider(mBinding.viewFinderVisitorPhoto.getSurfaceProvider());
        try {
            // unbindAll comes first so that a repeated start never leaves use cases from an
            // earlier bind attached.
            cameraProvider.unbindAll();

            // Binding to this activity's lifecycle lets CameraX stop and start the camera with the
            // activity. A bind failure is only printed, and the preview stays blank.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button's current label chooses the action. "capture" takes a picture, "recapture"
        // returns to the live preview, and any other label resets the button to capture. Each
        // branch calls dismissKcsDialog for the dialog shown first.
        mBinding.userImageCaptureButtonVisitorPhoto.setOnClickListener(
                v -> {
                    thisActivity.showKcsDialog();
                    if (mBinding.userImageCaptureButtonVisitorPhoto.getText().toString().equalsIgnoreCase(getResources().getString(R.string.capture))) {
                        // The button stays disabled until the photo is displayed or the capture
                        // fails, so a second tap cannot start another capture while the first is
                        // still being saved.
                        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(false);
                        mBinding.userImageCaptureButtonVisitorPhoto.setClickable(false);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                        // The name is the time to the second plus ".jpg", in the app's private
                        // files directory. Two captures in the same second write the same file.
                        File file = new File(getFilesDir(), dateFormat
                                .format(new Date()) + ".jpg");
                        // Marks this file as the latest capture so that a stale conversion can
                        // recognise it has been superseded.
                        mCaptureFile = file;

                        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                        imageCapture.takePicture(outputFileOptions, executor,
                                new ImageCapture.OnImageSavedCallback() {
                                    @Override
                                    public void onImageSaved(final ImageCapture.OutputFileResults results) {
                                        // The callback runs on the executor thread. It hops to the
                                        // main thread for Glide, and from there starts a worker
                                        // thread for the blocking bitmap conversion.
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            new Thread(() -> {
                                                try {
                                                    // Submit stays disabled while the photo converts, so
                                                    // an entry cannot go out with an empty or previous
                                                    // photo path.
                                                    toggleSubmitButton(false);
                                                    Uri savedUri;
                                                    // Falls back to a Uri built from the target file
                                                    // when CameraX reports no saved Uri.
                                                    if (results.getSavedUri() != null) {
                                                        savedUri = results.getSavedUri();
                                                    } else {
                                                        savedUri = Uri.fromFile(file);
                                                    }
                                                    // CM.rotateImageIfRequired receives the decoded
                                                    // bitmap and its Uri, and CM.bitmapToUriConverter
                                                    // gives the Uri whose path becomes the upload
                                                    // source.
                                                    Bitmap bitmap = CM.rotateImageIfRequired(MediaStore.Images.Media.getBitmap(getContentResolver(), savedUri), savedUri);
                                                    Uri uri = CM.bitmapToUriConverter(thisActivity, bitmap);
                                                    // If recapture cleared or replaced mCaptureFile
                                                    // while this conversion ran, the result is dropped,
                                                    // so mVisitorPhoto stays empty or belongs to the
                                                    // newer capture.
                                                    if (file.equals(mCaptureFile)) {
                                                        mVisitorPhoto = uri.getPath();
                                                    }
                                                    toggleSubmitButton(true);
                                                } catch (IOException e) {
                                                    toggleSubmitButton(true);
                                                    thisActivity.dismissKcsDialog();
                                                    e.printStackTrace();
                                                }
                                            }).start();

                                            // Display uses the saved Uri directly. Its setResource
                                            // shows the still image, switches the button to
                                            // recapture, and stops the camera.
                                            Glide.with(thisActivity)
                                                    .asBitmap()
                                                    .load(results.getSavedUri())
                                                    .apply(new RequestOptions().centerCrop())
                                                    .into(new BitmapImageViewTarget(mBinding.userImageVisitorPhoto) {
                                                        @Override
                                                        protected void setResource(Bitmap resource) {
                                                            mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.recapture_image));
                                                            mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                                            mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);
                                                            mBinding.userImageVisitorPhoto.setVisibility(View.VISIBLE);
                                                            mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.text_background));
                                                            mBinding.viewFinderVisitorPhoto.setVisibility(View.GONE);
                                                            mBinding.userImageVisitorPhoto.setImageBitmap(resource);
                                                            // Unbinding stops the live preview once the still
                                                            // image is on screen. The recapture branch starts
                                                            // the camera again.
                                                            cameraProvider.unbindAll();
                                                            thisActivity.dismissKcsDialog();
                                                        }
                                                    });
                                        });
                                    }

                                    @Override
                                    public void onError(@NonNull ImageCaptureException e) {
                                        // onError arrives on the executor thread, so the button is
                                        // re-enabled on the UI thread to allow another attempt.
                                        runOnUiThread(() -> {
                                            mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                                            mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);
                                        });
                                        thisActivity.dismissKcsDialog();
                                        e.printStackTrace();
                                    }
                                });

                    } else if (mBinding.userImageCaptureButtonVisitorPhoto.getText().toString().equalsIgnoreCase(getResources().getString(R.string.recapture_image))) {
                        // Recapture restarts the camera and clears both the photo path and
                        // mCaptureFile. A conversion still running for the old photo then cannot
                        // restore it.
                        startCameraVisitor();
                        mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                        mBinding.viewFinderVisitorPhoto.setVisibility(View.VISIBLE);
                        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                        mVisitorPhoto = "";
                        mCaptureFile = null;
                        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                        mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);

                        thisActivity.dismissKcsDialog();
                    } else {
                        // Fallback for any other label, such as a different string when the device
                        // language changes. It puts the button back into the capture state and
                        // hides the still image.
                        mBinding.userImageCaptureButtonVisitorPhoto.setText(getResources().getString(R.string.capture));
                        mBinding.userImageCaptureButtonVisitorPhoto.setEnabled(true);
                        mBinding.userImageCaptureButtonVisitorPhoto.setClickable(true);
                        mBinding.userImageCaptureButtonVisitorPhoto.setBackgroundTintList(ContextCompat.getColorStateList(thisActivity, R.color.button_red_color));
                        mBinding.userImageVisitorPhoto.setVisibility(View.INVISIBLE);
                        mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                        thisActivity.dismissKcsDialog();
                    }
                });
    }

    /**
     * Safe to call from worker threads because the view changes are posted with runOnUiThread. The
     * tint signals the disabled state.
     */
    void toggleSubmitButton(boolean buttonEnable) {
        runOnUiThread(() -> {
            if (buttonEnable) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQ_CODE_ASK_PERM_CAMERA: {
                // The map is seeded with granted for the five checked permissions. Any of them
                // missing from this result therefore counts as granted; only results actually
                // returned can fail the check.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                // READ_PHONE_STATE is not in strPermissionList, so this request never returns it
                // and its seeded value stays granted.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check that all required permissions are granted
                if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    // When everything passes, the camera starts and the capture button is shown.
                    startCameraVisitor();
                    mBinding.userImageCaptureButtonVisitorPhoto.setVisibility(View.VISIBLE);
                } else {
                    // A positive count from CM.checkNeverAskAgainList produces only a toast. A
                    // count of zero shows a dialog whose OK calls CM.goToSettings.
                    if (CM.checkNeverAskAgainList(this, strPermissionList) > 0) {
                        Toast.makeText(this, getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
                    } else {
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.marshmellow_setting_permission_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                CM.goToSettings(AddNewVisitorActivity.this);
                            }
                        });
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Callback for received Intent when speech recognition finished
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only REQ_CODE is handled. The first recognition candidate replaces the visitor name, and
        // a cancelled or empty reply changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    mBinding.edtVisitorName.setText(result.get(0).toString());
                }
                break;
            }
        }


    }

    @Override
    protected void onResume() {
        // The receiver is registered on each resume and unregistered in onPause, so each
        // registration has a matching removal.
        onRegisterReceiver();
        super.onResume();
    }

    /**
     * The walking choice hides the vehicle type and number sections, and any other choice shows
     * them. Hidden fields keep their values, and webCallAddVisitor still sends the vehicle number
     * text.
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

                } else {
                    mBinding.txtVehicleType.setVisibility(View.VISIBLE);
                    mBinding.cardVehicleType.setVisibility(View.VISIBLE);
                    mBinding.epTxtVehicleNo.setVisibility(View.VISIBLE);
                    mBinding.cardVehicleNo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows a spinner holding only the given purpose, with id 0. Selecting it sets pId to 0, and
     * getIndex resolves to index 0.
     */
    void onSetPurposeList(String purpose) {
        ArrayList<PurposeList> purposeData = new ArrayList<>();
        purposeData.add(0, new PurposeList(0, purpose));
        mBinding.epPurposeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(thisActivity, R.layout.row_spinner_item, purposeData);
        mBinding.epPurposeSpinner.setAdapter(adapter);
        mBinding.epPurposeSpinner.setSelection(getIndex(mBinding.epPurposeSpinner, purpose));
        mBinding.epPurposeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        mBinding.epPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                pId = purposeData.get(position).getPurposeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads purposes from the local purpose table and prepends the placeholder at index 0. It
     * selects the row matching the given text, or the placeholder when none matches.
     */
    private void onGetPurposeList(String purpose) {

        Tbl_PurposeList tb = new Tbl_PurposeList(getApplicationContext());
        ArrayList<PurposeList> purposeData = tb.SelectPurposeData();
        purposeData.add(0, new PurposeList(0, getResources().getString(R.string.select_purpose)));
        mBinding.epPurposeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.row_spinner_item, purposeData);
        mBinding.epPurposeSpinner.setAdapter(adapter);
        mBinding.epPurposeSpinner.setSelection(getIndex(mBinding.epPurposeSpinner, purpose));
        mBinding.epPurposeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // The listener reads from this call's own purposeData, so ids match the adapter that was
        // just installed.
        mBinding.epPurposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                pId = purposeData.get(position).getPurposeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Returns the first position whose item toString() equals str exactly, or 0 when none does.
     * For items "X", "Y", "Z", the text "Z" gives 2, while "z" and "" give 0, the placeholder.
     */
    private int getIndex(Spinner spinner, String str) {

        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(str)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds a one-row vehicle spinner holding the given type with id 0, so selecting it sets
     * vTypeId to 0.
     */
    private void onGetVehicleTypeListSelected(String VehicleType) {
        ArrayList<VehicleTypeList> vehicleData = new ArrayList<>();
        vehicleData.add(0, new VehicleTypeList(0, VehicleType));
        mBinding.epVehicleTypeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.row_spinner_item, vehicleData);
        mBinding.epVehicleTypeSpinner.setAdapter(adapter);
        mBinding.epVehicleTypeSpinner.setSelection(getIndex(mBinding.epVehicleTypeSpinner, VehicleType));
        mBinding.epVehicleTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        mBinding.epVehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                vTypeId = vehicleData.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads vehicle types from the local table behind the placeholder row. It selects the given
     * type by text, or the placeholder when no row matches.
     */
    private void onGetVehicleTypeList(String VehicleType) {
        Tbl_VehicleTypeList tb = new Tbl_VehicleTypeList(getApplicationContext());
        ArrayList<VehicleTypeList> vehicleData = tb.SelectVehicleData();
        vehicleData.add(0, new VehicleTypeList(0, getString(R.string.select_vehicle_type)));
        mBinding.epVehicleTypeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.row_spinner_item, vehicleData);
        mBinding.epVehicleTypeSpinner.setAdapter(adapter);
        mBinding.epVehicleTypeSpinner.setSelection(getIndex(mBinding.epVehicleTypeSpinner, VehicleType));
        mBinding.epVehicleTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        mBinding.epVehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                vTypeId = vehicleData.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * ATTACHED UNIT DATA
     **/
    private void onAddMutipleUnit(List<VacantUnitList> unitDetailLists) {
        // strUnit and getUnitNo are cleared and refilled together, so the same index in each gives
        // a suggestion's label and its unit id.
        strUnit.clear();
        getUnitNo.clear();
        for (VacantUnitList unit : unitDetailLists) {
            // Online results are always labelled by identity name. Offline, radioClick 1 uses
            // identity name and 2 uses mobile number.
            if (CM.isInternetAvailable(thisActivity)) {
                strUnit.add(unit.getIdentityName());
            } else {
                if(radioClick==1) {
                    strUnit.add(unit.getIdentityName());
                }else if(radioClick==2){
                    strUnit.add(unit.getMobileNumber());
                }
            }
            getUnitNo.add(Integer.valueOf(unit.getUnitId()));
        }
        // A fresh adapter over a snapshot array replaces the previous one. Later changes to
        // strUnit do not reach it until the next rebuild.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, strUnit.toArray(new String[strUnit.size()]));
        mBinding.editAutoCompleteTextViewUnit.setAdapter(adapter);
        // Suggestions appear after one typed character.
        mBinding.editAutoCompleteTextViewUnit.setThreshold(1);
        adapter.notifyDataSetChanged();

        mBinding.editAutoCompleteTextViewUnit.setTextColor(Color.BLACK);
        // Maps a clicked suggestion back to its unit id by matching the label in strUnit. It then
        // either adds the unit or rejects an already chosen one, and empties the box in every
        // case.
        mBinding.editAutoCompleteTextViewUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String checkValueForUnit = ((TextView) view).getText().toString();
                // The first entry equal to the clicked text supplies the id, so list order
                // decides only between identical labels.
                for (int i = 0; i < strUnit.size(); i++) {
                    if (strUnit.get(i).equals(checkValueForUnit)) {
                        uId = getUnitNo.get(i);
                        break;
                    }

                }
                // An id of 0 is treated as no usable unit and triggers a prompt for proper
                // information.
                if (uId != 0) {
                    if (strUnitId.contains(uId)) {
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        CM.showMessageOK(thisActivity, "", getResources().
                                getString(R.string.you_have_already_selected_this_unit), null);
                    } else {
                        // The displayed label is the member name from the local member table, not
                        // the suggestion text.
                        String strSubMember=new Tbl_MemberList(thisActivity).getMembernameFromID(String.valueOf(uId));
                        strUnitId.add(uId);
                        myUnitList.add(strSubMember);
                        mAdapter.notifyData(myUnitList);
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                    }
                    checkVisibility();
                } else {
                    mBinding.editAutoCompleteTextViewUnit.setText("");
                    CM.showMessageOK(thisActivity, "", getResources().
                            getString(R.string.please_enter_the_proper_information), null);
                }
            }
        });
    }

    /**
     * Removes the clicked entry from both parallel lists. The loop finds the first index holding
     * the clicked id, which is the clicked position because picks reject duplicate ids.
     */
    public void onUnitRemoveClick(int unitRemoveClickPosition) {
        for (int i = 0; i < strUnitId.size(); i++) {
            if (strUnitId.get(i).equals(strUnitId.get(unitRemoveClickPosition))) {
                strUnitId.remove(i);
                break;
            }
        }
        myUnitList.remove(unitRemoveClickPosition);
        mAdapter.notifyData(myUnitList);
        checkVisibility();
    }


    @Override
    protected void onPause() {
        // Balances the registration done in onRegisterReceiver during onResume.
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    /**
     * Each resume registers a new receiver for connectivity broadcasts. It also makes this
     * activity the connectivity listener on the application instance, which is how
     * onNetworkConnectionChanged gets called.
     */
    private void onRegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);

        // Set Interface
        EvdeBex.getInstance().setConnectivityListener(this);
    }
    /**
     * Each connectivity change re-applies the reference-field visibility.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showReferenceNumberEdittext(isConnected);
    }
    /**
     * Applies the visibility once at start-up from ConnectivityReceiver.isConnected, before any
     * broadcast arrives.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showReferenceNumberEdittext(isConnected);
    }

    /**
     * Only pre-visitor mode is affected. The reference code card and its label show while
     * connected and hide while disconnected, because the lookup needs the network.
     */
    private void showReferenceNumberEdittext(boolean isConnected) {
        if (isConnected) {

            if(getIntent().getStringExtra(CV.Previsitor).equals("P"))
            {
                mBinding.referenceNumberCard.setVisibility(View.VISIBLE);
                mBinding.epTxtPreVisitorCode.setVisibility(View.VISIBLE);

            }
        } else {

            if(getIntent().getStringExtra(CV.Previsitor).equals("P"))
            {
                mBinding.referenceNumberCard.setVisibility(View.GONE);
                mBinding.epTxtPreVisitorCode.setVisibility(View.GONE);
            }
        }

    }


}
