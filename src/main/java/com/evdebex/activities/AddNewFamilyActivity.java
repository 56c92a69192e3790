/*
 * Lets a user log a family member of one chosen unit in or out at a gate. The unit is found either
 * by tower then unit name, or by resident name or mobile number, and then a member is picked from
 * that unit's family list before In or Out is submitted. Lookups go to the web service when
 * CM.isInternetAvailable reports a connection, and otherwise to the local tables Tbl_TowerList,
 * Tbl_UnitList and Tbl_NewUnitList; the unfiltered unit lookup at start refills Tbl_NewUnitList
 * for offline searches. A unit pick stores its id in strUnitId and its label in myUnitList, then
 * fetches the family list, which sets isFamilyAvailable and fills the member spinner. A photo can
 * be taken or chosen, compressed and uploaded, and the returned name is sent with the submit.
 */
package com.evdebex.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdebex.R;
import com.evdebex.adapter.DynamicUnitListFamilyAdapter;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.database.Tbl_NewUnitList;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.databinding.ActivityAddNewFamilyBinding;
import com.evdebex.models.FamilyMemberListModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.AddFamilyRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.TowerList;
import com.evdebex.retrofit.responseModel.UnitList;
import com.evdebex.retrofit.responseModel.VacantUnitList;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.utils.ConnectivityReceiver;
import com.evdebex.utils.ImageLoadingUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Selection state lives in fields that both view listeners and Retrofit callbacks read and write
 * on the main thread: the chosen unit (strUnitId, myUnitList), whether it has members
 * (isFamilyAvailable) and the chosen member (fId, familyMemberImage). Submitting needs all of them
 * set.
 */
@SuppressWarnings("ALL")
public class AddNewFamilyActivity extends ParentActivity {
    AddNewFamilyActivity thisActivity;
    ActivityAddNewFamilyBinding mBinding;
    /**
     * The three dialog labels; the click handler tells them apart by comparing text, not by index.
     */
    private CharSequence[] options;
    /**
     * Content URI inserted into MediaStore just before the camera starts; the camera writes to it
     * and onActivityResult reads the bitmap back from it, so it must survive the round trip.
     */
    private Uri imageUri;
    /**
     * tId is the tower id from the tower spinner, 0 for its placeholder row; fId is the chosen
     * member's id, sent as identity id on submit.
     */
    private Integer tId = 0, fId = 0;
    /**
     * uId is the unit id from the latest dropdown pick, even a refused one; submit sends the
     * chosen unit in strUnitId.
     */
    private int uId;
    /**
     * File path of the last captured or picked image, handed to uploadFile for compression.
     */
    String mediaPath = "";
    /**
     * Members of the chosen unit, replaced by each non-empty family reply; its first row is the
     * prompt row added by onGetFamilyMemberList.
     */
    List<FamilyMemberListModel> familyMemberList = new ArrayList<>();
    /**
     * Rows behind the name or mobile search dropdown, from the server or, offline, from
     * Tbl_NewUnitList.
     */
    List<VacantUnitList> gateDetailLists = new ArrayList<>();
    /**
     * Units of the selected tower, cleared when a request starts and filled from a non-empty
     * reply.
     */
    List<UnitList> gateDetailListsUnit = new ArrayList<>();
    /**
     * Towers shown in the tower spinner; cleared before each online fetch.
     */
    List<TowerList> gateTowerLists = new ArrayList<>();
    /**
     * Result of the last offline search query, also assigned to gateDetailLists.
     */
    ArrayList<VacantUnitList> unitList = new ArrayList<>();
    /**
     * Search mode from the radio group: 0 tower and unit, 1 resident name, 2 mobile number. It is
     * passed to the offline search query and picks the offline dropdown labels.
     */
    int radioClick = 0;
    /**
     * adapter backs the name or mobile search field, adapterSelectUnit the unit field used after a
     * tower is picked; each is rebuilt on every refill.
     */
    ArrayAdapter<String> adapter, adapterSelectUnit;

    /**
     * Also passed as the request code of the permission check in onImageClick.
     */
    private final int REQUEST_FROM_CAMERA = 111;
    private final int REQUEST_FROM_GALLERY = 222;
    /**
     * Paired by index with strPermissionMessage, which gives a label for each permission.
     */
    public String strPermissoinList[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public String strPermissionMessage[] = {"Store Data in Sdcard", "Camera"};
    /**
     * Image name sent as member photo on submit; set by a member pick or an upload and cleared
     * when the unit is removed. Submit is refused while it is empty.
     */
    private String familyMemberImage = "";
    private boolean isFamilyAvailable = false;
    ConnectivityReceiver connectivityReceiver;
    /**
     * Lays the chosen-unit list out horizontally.
     */
    private LinearLayoutManager linearLayoutManager;
    DynamicUnitListFamilyAdapter mAdapter;
    /**
     * A prompt entry followed by 24 two-digit hour labels, 01 through 24.
     */
    String tentativeHours[] = {"Select Tentative Hours", "01", "02",
            "03", "04", "05", "06",
            "07", "08", "09", "10",
            "11", "12", "13", "14",
	    "15", "16", "17", "18",
            "19", "20", "21", "22",
            "23", "24",};
    /**
     * Ids of chosen units; the pick handlers refuse a second unit, so it holds zero or one id, and
     * index i matches index i of myUnitList.
     */
    List<Integer> strUnitId = new ArrayList<>();
    /**
     * strUnit and getUnitNo hold the labels and unit ids of the dropdown filled last; each dropdown
     * looks a picked label's index up in its own copies of them.
     */
    List<String> strUnit = new ArrayList<>();
    /**
     * Labels of chosen units, shared with mAdapter and aligned with strUnitId; its size decides
     * whether the list is shown.
     */
    ArrayList<String> myUnitList = new ArrayList<>();
    final List<Integer> getUnitNo = new ArrayList<>();

    /**
     * The layout is bound before initViews, since every setup step reaches views through mBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_family);
        initViews();
    }

    /**
     * Wires the whole screen once. The unfiltered unit lookup runs only online, so the offline
     * name search relies on rows already stored in Tbl_NewUnitList. Towers come from the server
     * online or from Tbl_TowerList offline; an empty offline table leaves the tower spinner
     * without an adapter.
     */
    private void initViews() {
        SyncAdapterManager.init(thisActivity);
        mBinding.visitorTitle.setText(getResources().getString(R.string.title_add_Family));
        mBinding.backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The gate name is the value CM.getSp returns for key SP_GATE_NAME, with an empty default.
        mBinding.gateName.setText((String) CM.getSp(this, "SP_GATE_NAME", ""));
        if (CM.isInternetAvailable(thisActivity)) {
            // An empty filter asks for every unit; that reply also replaces the Tbl_NewUnitList
            // rows.
            webCallGetGateDetail("");
        }
        AutoCompleteUnitSearch();
        linearLayoutManager = new LinearLayoutManager(thisActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter shares myUnitList, so every addition or removal below is followed by
        // mAdapter.notifyData.
        mAdapter = new DynamicUnitListFamilyAdapter(this, myUnitList);
        mBinding.recyclerUnitList.setAdapter(mAdapter);
        mBinding.recyclerUnitList.setLayoutManager(linearLayoutManager);
        // Hides the chosen-unit list at start, because myUnitList is still empty.
        checkVisibility();
        if (CM.isInternetAvailable(thisActivity)) {
	    webCallGetTowerList();
	} else {
		List<TowerList>towerLists=new Tbl_TowerList(thisActivity).SelectTowerList();
		if (towerLists.size()>0) {
			// gateTowerLists gets the rows, while onSetTowerList inserts its placeholder into
			// towerLists itself.
			gateTowerLists.addAll(towerLists);
			onSetTowerList(towerLists);
		}
	}
        onRadioButtonChangeClick();
        onSubmitApiCall();
        mBinding.epFamilyMemberOtherDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClick();
            }
        });
    }

    /**
     * Installs a fresh default VmPolicy, replacing any VM policy set before, then runs the
     * permission check; selectImage opens only through the already-granted callback.
     */
    private void onImageClick() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        CM.applyMarshmallowPermission(thisActivity, strPermissoinList, strPermissionMessage, REQUEST_FROM_CAMERA, new OnPermissionGrantChecking() {
            @Override
            public void onPermissionAlreadyGranted() {
                selectImage();
            }
        });
    }

    private void selectImage() {
        options = new CharSequence[]{getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery),
                getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Camera path: a new MediaStore row is inserted first so the capture intent has a
                // URI to write to; the result comes back under REQUEST_FROM_CAMERA.
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "New Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                    imageUri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, REQUEST_FROM_CAMERA);
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    // Gallery path: the pick returns a content URI in the result data.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_FROM_GALLERY);
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled capture, is ignored and the current
     * photo stays. For the camera the bitmap comes from imageUri and the path from CM.GetPath; for
     * the gallery the path comes from the MediaStore DATA column of the returned URI. Exceptions
     * are printed and no upload starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FROM_CAMERA) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    CM.createAppFolder();
                    mediaPath = CM.GetPath(imageUri, thisActivity, data);
                    uploadFile(mediaPath, bitmap, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_FROM_GALLERY) {
                Uri selectedImageUri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri,
                        projection, null, null, null);
                // The first row of the query holds the file path of the picked image.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                mediaPath = cursor.getString(columnIndex);
                cursor.close();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    uploadFile(mediaPath, bitmap, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compresses the image at file_path to WEBP at quality 90 with Compressor; if that throws
     * IOException, CM.compressImage makes the file instead. The file is uploaded as part "file"
     * together with 5 and the user id. On a success status the returned result becomes
     * familyMemberImage and the thumbnail replaces the member photo; other statuses leave both
     * unchanged. The progress dialog opens here and each callback closes it.
     */
    private void uploadFile(String file_path, final Bitmap thumbnail, boolean isNew) {
        thisActivity.showKcsDialog();
        String compressedImagePath;
        File file;
        try {
            file = new Compressor(thisActivity).setQuality(90).setCompressFormat(Bitmap.CompressFormat.WEBP).compressToFile(new File(file_path));
            Log.v("compress ", "upload file  new family size :" + CM.formatSize(file.length()));
        } catch (IOException e) {
            e.printStackTrace();
            compressedImagePath = CM.compressImage(this, file_path, new ImageLoadingUtils(this));
            file = new File(compressedImagePath);
        }
        // The part is named "file" and carries the compressed file's own name as its filename.
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
        WebServiceClient.getService().UploadIdentityDocument(part, 5, (Integer) CM.getSp(this, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                thisActivity.dismissKcsDialog();
                CommonResponseModel model = response.body();
                dismissKcsDialog();
                // An error response returns before the body is used, so model is read only on a
                // good response.
                if (CM.isErrorInWebResponse(thisActivity, response)) {
                    return;
                }
                if (model.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
                    familyMemberImage = model.getResponse().getResult();
                    mBinding.imgFamilyMember.setImageBitmap(thumbnail);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                thisActivity.dismissKcsDialog();
                // Only failures that CM.isKnownException accepts show the network dialog; other
                // failures just close the progress dialog.
                if (CM.isKnownException(t)) {
                    CM.showMessageOK(thisActivity, "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Each edit that leaves non-empty text refreshes the dropdown: online through
     * webCallGetGateDetail with the typed text, offline by querying Tbl_NewUnitList with the text
     * and radioClick. Clearing the field runs no lookup, so the old rows stay.
     */
    private void AutoCompleteUnitSearch() {
        mBinding.editAutoCompleteTextViewUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (mBinding.editAutoCompleteTextViewUnit.getEditableText().toString().length() > 0) {
                    if (CM.isInternetAvailable(thisActivity)) {
                        webCallGetGateDetail(mBinding.editAutoCompleteTextViewUnit.getEditableText().toString());
                    } else {
                        try {
                            // Exceptions from the local query are printed and the previous
                            // dropdown stays in place.
                            unitList = new Tbl_NewUnitList(thisActivity).SelectUnitList
                                    (mBinding.editAutoCompleteTextViewUnit.getEditableText().toString(), radioClick);
                            gateDetailLists = unitList;
                            onAddMutipleUnit(gateDetailLists);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Maps the checked button to its child index in radioSearch, so the mode depends on button
     * order in the layout. Each mode clears the field and swaps which input layout is visible.
     */
    private void onRadioButtonChangeClick() {
        mBinding.radioSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                View radioButton = mBinding.radioSearch.findViewById(checkedId);
                int index = mBinding.radioSearch.indexOfChild(radioButton);
                switch (index) {
                    case 0:
                        radioClick = 0;
                        // Tower mode reloads towers, from the server online or from Tbl_TowerList
                        // offline, before showing the tower and unit layout.
                        if (CM.isInternetAvailable(thisActivity)) { 
                        	webCallGetTowerList();
                        } else {
				List<TowerList>towerLists=new Tbl_TowerList(thisActivity).SelectTowerList();
				if (towerLists.size()>0) {
					gateTowerLists=towerLists;
					onSetTowerList(towerLists);
				}
                        }
                        mBinding.editAutoCompleteTextViewUnit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Clearing the text fires the watcher with empty text, which does nothing,
                        // so a mode switch starts no search.
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        mBinding.laySelectUnit.setVisibility(View.VISIBLE);
                        mBinding.layNameOrNumber.setVisibility(View.GONE);
                        break;
                    case 1:
                        radioClick = 1;
                        // Name mode takes free text.
                        mBinding.editAutoCompleteTextViewUnit.setInputType(InputType.TYPE_CLASS_TEXT);
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        mBinding.editAutoCompleteTextViewUnit.setHint(getResources().getString(R.string.search_by_name));
                        mBinding.laySelectUnit.setVisibility(View.GONE);
                        mBinding.layNameOrNumber.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        radioClick = 2;
                        // Mobile mode takes digits only.
                        mBinding.editAutoCompleteTextViewUnit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        mBinding.editAutoCompleteTextViewUnit.setHint(getResources().getString(R.string.search_by_mob));
                        mBinding.laySelectUnit.setVisibility(View.GONE);
                        mBinding.layNameOrNumber.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * With no focused view, a new unattached View supplies the window token so the call still has
     * a view to pass. The spinner touch listeners call this before a spinner opens.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v == null)
            v = new View(this);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Clears gateTowerLists at request time and appends the reply's rows, so it holds only the
     * latest towers. An empty reply leaves the spinner as it was; parse errors are printed and
     * dropped.
     */
    private void webCallGetTowerList() {
        gateTowerLists.clear();
        WebServiceClient.getService().GetTowerList((Integer) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }
                    CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                    List<TowerList> gateTowerList = model.getResponse().getTowerList();
                    if (gateTowerList.size() > 0) {
                        gateTowerLists.addAll(gateTowerList);
                        onSetTowerList(gateTowerList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // A finishing activity gets no dialog.
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();
                // Cancelled calls stay silent; other failures show the network message only when
                // CM.isKnownException returns true.
                if (!call.isCanceled()) {
                    if (CM.isKnownException(t)) {
                        CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                    }
                }
            }
        });
    }

    /**
     * Inserts a placeholder with tower id 0 at index 0 of the given list, so the caller's list is
     * changed. The spinner listener reads that same list by position; position 0 gives tId 0 and
     * disables the unit field, which also covers the first callback Android sends after the
     * adapter is set. Example: towers [A id 3, B id 4] become [Select Tower id 0, A, B], and
     * picking position 2 sets tId 4 and loads B's units.
     */
    public void onSetTowerList(final List<TowerList> gateTowerList) {
        TowerList selectTower = new TowerList();
        selectTower.setTowerId(0);
        selectTower.setTowerName("Select Tower");
        selectTower.setInitial(getResources().getString(R.string.select_tower));
        selectTower.setNoOfFloor(0);
        gateTowerList.add(0, selectTower);
        mBinding.epTowerSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter<TowerList> adapter = new ArrayAdapter<>(this, R.layout.row_spinner_item, gateTowerList);
        mBinding.epTowerSpinner.setAdapter(adapter);
        mBinding.epTowerSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the spinner still handle the touch and open.
                return false;
            }
        });
        mBinding.epTowerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tId = gateTowerList.get(position).getTowerId();
                if (tId != 0) {
                    if (CM.isInternetAvailable(thisActivity)) {
                        webCallGetUnitListByTowerId(tId);
                    }else {
                        // Offline, the tower's units come from Tbl_UnitList; an empty result
                        // disables the unit field and shows the unavailable message.
                        List<UnitList>unitList=new Tbl_UnitList(thisActivity).SelectUnitListByTowerId(tId);
                        if (unitList.size()>0) {
				onAddMultipleUnitByTowerId(unitList);
				mBinding.editAutoCompleteTextViewSelectUnit.setEnabled(true);
                    		mBinding.editAutoCompleteTextViewSelectUnit.requestFocus();
                    		InputMethodManager imm = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    		// Focus and an implicit keyboard request move the user straight to
                    		// typing a unit name.
                    		imm.showSoftInput(mBinding.editAutoCompleteTextViewSelectUnit, InputMethodManager.SHOW_IMPLICIT);
                	} else {
				mBinding.editAutoCompleteTextViewSelectUnit.setEnabled(false);
                    		CM.showMessageOK(thisActivity, "", getResources().getString(R.string.unit_not_available), null);
			}
                    }
                } else {
                    mBinding.editAutoCompleteTextViewSelectUnit.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Clears gateDetailListsUnit, then on a non-empty reply appends the units, builds the unit
     * dropdown from them and enables and focuses the field. An empty reply disables the field and
     * shows the unit-unavailable message.
     */
    private void webCallGetUnitListByTowerId(Integer tId) {
        gateDetailListsUnit.clear();
        WebServiceClient.getService().GetUnitList(tId, (Integer) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) {
                        return;
                    }
                    CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                    List<UnitList> gateDetailLists = model.getResponse().getUnitList();
                    if (gateDetailLists.size() > 0) {
                        gateDetailListsUnit.addAll(gateDetailLists);
                        onAddMultipleUnitByTowerId(gateDetailListsUnit);
                        mBinding.editAutoCompleteTextViewSelectUnit.setEnabled(true);
                        mBinding.editAutoCompleteTextViewSelectUnit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mBinding.editAutoCompleteTextViewSelectUnit, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        mBinding.editAutoCompleteTextViewSelectUnit.setEnabled(false);
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.unit_not_available), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();
                if (!call.isCanceled()) {
                    if (CM.isKnownException(t)) {
                        CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                    }
                }
            }
        });
    }

    /**
     * Both buttons go through the same validation; In passes 1 and Out passes 0, which is sent as
     * the in/out value.
     */
    private void onSubmitApiCall() {
        mBinding.btnIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onValidationAndApiCall(1);
            }
        });
        mBinding.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onValidationAndApiCall(0);

            }
        });
    }

    /**
     * Checks in order that a unit is chosen, that the unit has family members, that a row other
     * than the prompt is selected and that a photo name exists. The first failed check shows its
     * message and stops; when the unit has no members, the message depends on whether In or Out
     * was pressed.
     */
    private void onValidationAndApiCall(int value) {
        if (strUnitId.size() == 0) {
            CM.showMessageOK(thisActivity, "", getResources().getString(R.string.select_select_unit_id), null);
        } else if (isFamilyAvailable) {
            // The prompt check compares the selected row's text with
            // R.string.select_family_member.
            if (mBinding.epFamilyMemberSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.select_family_member))) {
                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_select_fam_member), null);
            } else if (familyMemberImage.isEmpty()) {
                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.fam_member_photo), null);
            } else {
                addFamilyMemberInOut(value);
            }
        } else {
            if (value == 1) {
                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.not_able_to_in_fam), null);
            } else {
                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.not_able_to_out_fam), null);
            }
        }
    }

    /**
     * Sends the single chosen unit at index 0 of strUnitId with member id fId, the photo name, the
     * SP_GATE_ID and SP_USER_ID values and the in/out flag. On success the user confirms a
     * message, then the activity returns RESULT_OK with an empty intent and closes with the
     * slide-out animation.
     */
    private void addFamilyMemberInOut(int value) {
        AddFamilyRequestModel requestModel = new AddFamilyRequestModel();
        requestModel.setUserId((Integer) CM.getSp(thisActivity, "SP_USER_ID", 0));
        requestModel.setUnitId(strUnitId.get(0));
        requestModel.setIdentityId(fId);
        requestModel.setMemberPhotos(familyMemberImage);
        requestModel.setGateId((Integer) CM.getSp(thisActivity, "SP_GATE_ID", 0));
        requestModel.setInOut(value);
        thisActivity.showKcsDialog();
        WebServiceClient.getService().AddFamilyMemberInOut(requestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                thisActivity.dismissKcsDialog();
                CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                // An error response returns after the dialog closes, without the success message.
                if (CM.isErrorInWebResponse(thisActivity, response)) {
                    return;
                }
                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.family_member_added_successfully), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                        overridePendingTransition(0, R.anim.push_out_to_left);
                    }
                });
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // On failure the network message is shown and the form keeps its values, so the
                // user can press again.
                thisActivity.dismissKcsDialog();
                CM.showMessageOK(thisActivity, "", getString(R.string.msg_network_error), null);
            }
        });
    }

    /**
     * Shows the chosen-unit list only when myUnitList has entries; it is called after every pick
     * and removal so the view follows the data.
     */
    private void checkVisibility() {
        if (myUnitList.size() > 0) {
            mBinding.recyclerUnitList.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerUnitList.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for units matching unitId, which is the typed search text or empty for all.
     * A non-empty reply replaces gateDetailLists and refills the search dropdown; only the
     * empty-filter reply also rewrites Tbl_NewUnitList, so typed searches never shrink the offline
     * cache. An empty reply leaves the dropdown unchanged.
     */
    private void webCallGetGateDetail(String unitId) {
        gateDetailLists.clear();
        WebServiceClient.getService().GetUnitListByFilter((Integer) CM.getSp(thisActivity, "SP_USER_ID", 0), unitId).enqueue(new Callback<CommonResponseModel>() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                    List<VacantUnitList> gateDetailLists = model.getResponse().getVacantUnitList();
                    if (gateDetailLists.size() > 0) {
                        AddNewFamilyActivity.this.gateDetailLists = gateDetailLists;
                        if (unitId.equals("")) {
                            // Deleting before inserting leaves the table holding exactly the
                            // latest full list, with no stale or duplicated units.
                            new Tbl_NewUnitList(thisActivity).deleteAllUnits();
                            new Tbl_NewUnitList(thisActivity).Insert(model.getResponse().getVacantUnitList());
                        }
                        onAddMutipleUnit(AddNewFamilyActivity.this.gateDetailLists);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();
                if (!call.isCanceled()) {
                    if (CM.isKnownException(t)) {
                        CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                    }
                }
            }
        });
    }

    /**
     * On a non-empty reply, shows the member spinner and builds it from the returned list; on an
     * empty reply, shows the no-member message. Parse errors are printed and leave
     * isFamilyAvailable false.
     */
    private void webCallGetFamilyListByUnitId(int unitId) {
        // Emptied at request time, and In/Out refused, until a non-empty response replaces the field
        // with the returned list.
        familyMemberList.clear();
        isFamilyAvailable = false;
        WebServiceClient.getService().GetFamilyListByUnitId((Integer) CM.getSp(thisActivity, "SP_USER_ID", 0), unitId).enqueue(new Callback<CommonResponseModel>() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                    List<FamilyMemberListModel> familyMemberList = model.getResponse().getFamilyMemberList();
                    if (familyMemberList.size() > 0) {
                        // isFamilyAvailable decides whether In/Out can proceed. A failed call
                        // leaves it false.
                        isFamilyAvailable = true;
                        mBinding.txtFamilyMemberSpinner.setVisibility(View.VISIBLE);
                        mBinding.cardFamilyMemberSpinner.setVisibility(View.VISIBLE);
                        AddNewFamilyActivity.this.familyMemberList = familyMemberList;
                        onGetFamilyMemberList(AddNewFamilyActivity.this.familyMemberList);
                    } else {
                        isFamilyAvailable = false;
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.family_member_not_available), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity == null || thisActivity.isFinishing()) {
                    return;
                }
                dismissKcsDialog();
                if (!call.isCanceled()) {
                    if (CM.isKnownException(t)) {
                        CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inserts a prompt row with id 0 at index 0 of the given list, which is the familyMemberList
     * field, then uses that list as spinner data. A selection copies the row's id into fId and its
     * image name into familyMemberImage, fills the owner name and loads the image URL with Glide,
     * showing the camera icon while loading or on error. Example: [X id 12, Y id 15] becomes
     * [prompt id 0, X, Y]; choosing position 2 sets fId 15, and Android's first callback for
     * position 0 sets fId 0.
     */
    private void onGetFamilyMemberList(final List<FamilyMemberListModel> familyMemberList) {
        familyMemberList.add(0, new FamilyMemberListModel(0, getResources().getString(R.string.select_family_member_spinner), "", "", ""));
        ArrayAdapter<FamilyMemberListModel> adapter = new ArrayAdapter<>(this, R.layout.row_spinner_item, familyMemberList);
        mBinding.epFamilyMemberSpinner.setAdapter(adapter);
        mBinding.epFamilyMemberSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        mBinding.epFamilyMemberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fId = familyMemberList.get(position).getmId();
                familyMemberImage = familyMemberList.get(position).getmImageName();
                mBinding.epTxtSelectOwnerName.setVisibility(View.VISIBLE);
                mBinding.layOwnerName.setVisibility(View.VISIBLE);
                mBinding.edtOwnerName.setText(familyMemberList.get(position).getmOwnerName());
                // centerCrop scales and crops the member image to fill imgFamilyMember.
                Glide.with(thisActivity).load(familyMemberList.get(position).getmImageUrl()).apply(new RequestOptions().centerCrop()
                        .error(R.drawable.ic_camera_alt_black_24dp).placeholder(R.drawable.ic_camera_alt_black_24dp)).into(mBinding.imgFamilyMember);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds the unit dropdown from unit names, keeping names and ids at the same index, with
     * threshold 1 so one typed character opens suggestions. A pick maps its text back to an id; id
     * 0 shows the proper-information message. A unit is added only while none is chosen; its label
     * joins the tower spinner's text and the field's text, and then its family list is fetched.
     * Example: names ["101","102"] with ids [57,58]; picking "102" gives index 1 and uId 58, and
     * with strUnitId empty, 58 is added.
     */
    private void onAddMultipleUnitByTowerId(List<UnitList> unitList) {
        strUnit.clear();
        getUnitNo.clear();
        for (UnitList unit : unitList) {
            strUnit.add(unit.getUnitName());
            getUnitNo.add(unit.getUnitId());
        }
        // Picks are looked up in copies, since the name search refills strUnit and getUnitNo.
        final List<String> units = new ArrayList<>(strUnit);
        final List<Integer> unitIds = new ArrayList<>(getUnitNo);
        adapterSelectUnit = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, strUnit.toArray(new String[0]));
        mBinding.editAutoCompleteTextViewSelectUnit.setAdapter(adapterSelectUnit);
        mBinding.editAutoCompleteTextViewSelectUnit.setThreshold(1);
        adapterSelectUnit.notifyDataSetChanged();
        mBinding.editAutoCompleteTextViewSelectUnit.setTextColor(Color.BLACK);
        mBinding.editAutoCompleteTextViewSelectUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String selectedItem = (String) parent.getItemAtPosition(pos);
                int index = units.indexOf(selectedItem);
                uId = unitIds.get(index);
                // After a dropdown pick the field holds the picked text, which becomes the unit
                // part of the label.
                String unitName = mBinding.editAutoCompleteTextViewSelectUnit.getText().toString();
                if (uId != 0) {
                    if (strUnitId.contains(uId)) {
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.you_have_already_selected_this_unit), null);
                    } else if (strUnitId.size() >= 1) {
                        // The field is cleared when a second unit is refused, but kept when the
                        // same unit is picked again.
                        mBinding.editAutoCompleteTextViewSelectUnit.setText("");
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.You_have_already_select_unit_please_remove_first), null);
                    } else {
                        strUnitId.add(uId);
                        myUnitList.add(mBinding.epTowerSpinner.getSelectedItem().toString() + " " + unitName);
                        mAdapter.notifyData(myUnitList);
                        mBinding.editAutoCompleteTextViewSelectUnit.setText("");
                        webCallGetFamilyListByUnitId(uId);
                    }
                    checkVisibility();
                } else {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_enter_the_proper_information), null);
                }
            }
        });
    }

    /**
     * Rebuilds the search dropdown from the rows, pairing each label with the row's unit id.
     * Online every label is the identity name; offline it is the name in mode 1 and the mobile
     * number in mode 2. A pick with a non-zero id that is not yet chosen, made while no other unit
     * is chosen, is labelled from local tables and starts the family lookup; otherwise the field
     * is cleared and a message states the refusal.
     */
    private void onAddMutipleUnit(List<VacantUnitList> gateDetailLists) {
        strUnit.clear();
        getUnitNo.clear();
        for (VacantUnitList unitList : gateDetailLists) {
            if (CM.isInternetAvailable(thisActivity)){
                strUnit.add(unitList.getIdentityName());
            }else {
                if (radioClick == 1){
                    strUnit.add(unitList.getIdentityName());
                }else if (radioClick == 2){
                    strUnit.add(unitList.getMobileNumber());
                }
            }
            getUnitNo.add(unitList.getUnitId());
        }
        // Picks are looked up in copies, since the tower units refill strUnit and getUnitNo.
        final List<String> labels = new ArrayList<>(strUnit);
        final List<Integer> unitIds = new ArrayList<>(getUnitNo);
        adapter = new ArrayAdapter<>
                (this, android.R.layout.simple_dropdown_item_1line, strUnit.toArray(new String[0]));
        mBinding.editAutoCompleteTextViewUnit.setAdapter(adapter);

        mBinding.editAutoCompleteTextViewUnit.setThreshold(1);
        adapter.notifyDataSetChanged();

	mBinding.editAutoCompleteTextViewUnit.setTextColor(Color.BLACK);
        mBinding.editAutoCompleteTextViewUnit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                TextView textView = (TextView) view;
                String filterText=textView.getText().toString();
                // The tapped row's text is matched back to an index, and the first label equal to
                // it wins. The unit id is then taken from unitIds at that same index.
                for (int i =0; i< labels.size();i++){
                    if (labels.get(i).equals(filterText)){
                        uId = unitIds.get(i);
                        break;
                    }
                }
                if (uId != 0) {
                    if (strUnitId.contains(uId)) {
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.you_have_already_selected_this_unit), null);
                    } else if (strUnitId.size() >= 1) {
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.You_have_already_select_unit_please_remove_first), null);
                    } else {
                        // The label comes from local tables even when online: the tower name for
                        // the unit's tower id from Tbl_TowerList, a space, then the unit name from
                        // Tbl_UnitList, so it depends on those tables holding the unit.
                        String tower=new Tbl_TowerList(thisActivity).getTowerNameTowerID(new Tbl_UnitList(thisActivity).getTowerIdFromUnit(uId))+" "+new Tbl_UnitList(thisActivity).getUniNameFromId(uId);
                        strUnitId.add(uId);
                        myUnitList.add(tower);
                        mAdapter.notifyData(myUnitList);
                        mBinding.editAutoCompleteTextViewUnit.setText("");
                        webCallGetFamilyListByUnitId(uId);
                    }
                    checkVisibility();
                } else {
                    mBinding.editAutoCompleteTextViewUnit.setText("");
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_enter_the_proper_information), null);
                }
            }
        });
    }

    /**
     * position indexes myUnitList; the loop removes the first id in strUnitId equal to the id at
     * that position, which with unique ids is that same entry, so both lists stay aligned. The
     * member spinner, owner name and photo are then hidden or reset and familyMemberImage is
     * emptied, so submit needs a member again. Example: strUnitId [58] and myUnitList ["B 102"]
     * with position 0 leave both empty and hide the list.
     */
    public void onUnitRemoveClick(int position) {
        for (int i = 0; i < strUnitId.size(); i++) {
            if (strUnitId.get(i).equals(strUnitId.get(position))) {
                strUnitId.remove(i);
                break;
            }
        }
        myUnitList.remove(position);
        mAdapter.notifyData(myUnitList);
        mBinding.txtFamilyMemberSpinner.setVisibility(View.GONE);
        mBinding.cardFamilyMemberSpinner.setVisibility(View.GONE);
        mBinding.epTxtSelectOwnerName.setVisibility(View.GONE);
        mBinding.layOwnerName.setVisibility(View.GONE);
        mBinding.imgFamilyMember.setImageResource(R.drawable.ic_camera_alt_black_24dp);
        familyMemberImage = "";
        checkVisibility();
    }
}
