/*
 * Lets a user create a material gate pass by picking one of the units passed in through the
 * intent, attaching a photo, entering a material name and optional remarks, and submitting. The
 * unit list is built once from a JSON intent extra plus local tower and unit tables, and the
 * spinner writes the chosen unit's id into uId. The photo is compressed and uploaded on its own
 * first, and the name the server returns is kept in profileImage. Submission is refused until
 * profileImage is non-empty, and the screen closes after the user acknowledges the server's reply.
 */
package com.evdebex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdebex.R;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.databinding.ActivityAddGatePassBinding;
import com.evdebex.models.SelectUnitModel;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.AddStaffRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.utils.ImageLoadingUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGatePassActivity extends ParentActivity {
    AddGatePassActivity mActivity;
    ActivityAddGatePassBinding mBinding;
    /**
     * Request codes that tell the camera result from the gallery result in onActivityResult;
     * REQUEST_FROM_CAMERA is also passed as the permission request code.
     */
    private final int REQUEST_FROM_CAMERA = 111, REQUEST_FROM_GALLERY = 222;
    /**
     * MediaStore URI created before the camera is launched; the camera writes the picture there
     * and onActivityResult reads it back from this field.
     */
    private Uri imageUri;
    /**
     * File path of the last chosen image, resolved from the camera URI or from the gallery's DATA
     * column.
     */
    String mediaPath = "";
    /**
     * Paired by index: each message describes the permission at the same position.
     */
    public String[] strPermissoinList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
            strPermissionMessage = {"Store Data in Sdcard", "Camera"};
    /**
     * Labels of the photo dialog; the click handler matches the tapped label by its text, so these
     * must equal the string resources it compares against.
     */
    private CharSequence[] options;
    /**
     * Name returned by the upload call; it stays empty until an upload succeeds, and an empty
     * value blocks submission.
     */
    private String profileImage = "";
    /**
     * Unit id sent with the gate pass; set by onGetUnitList's loop and then by the spinner
     * listener, with -1 for the placeholder.
     */
    private Integer uId = 0;
    /**
     * Staff id read from the SP_USER_ID intent extra, 0 when the extra is absent.
     */
    private int staffId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gate_pass);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_gate_pass);
        mActivity = AddGatePassActivity.this;

        setSupportActionBar(mBinding.addGatePassToolbar.toolbar);
        setTitle(getString(R.string.gatepass));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
    }

    private void init() {
        // Units are loaded before the adapter is built, so the spinner starts with the placeholder
        // and every unit already in the list.
        staffId = getIntent().getIntExtra("SP_USER_ID", 0);
        onGetUnitList();
        onSetUnitListSpinner();

        // Material Photos click
        mBinding.epMaterialPhotosOtherDialogGatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClick();
            }
        });

        // Add GatePass
        mBinding.epBtnSubmitOtherDialogGatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position 0 is the "select unit" placeholder
                if (mBinding.epUnitSpinner.getSelectedItemPosition() == 0) {
                    CM.showMessageOK(mActivity, "", getResources().getString(R.string.please_enter_unit), null);
                } else if (profileImage.equals("")) {
                    CM.showMessageOK(mActivity, "", getResources().getString(R.string.please_select_material_photo), null);
                } else if (TextUtils.isEmpty(mBinding.edtMaterialNameCardOtherDialog.getText().toString().trim())) {
                    CM.showMessageOK(mActivity, "", getResources().getString(R.string.please_enter_material_name), null);
                } else {
                    // All three checks passed, in the order unit, photo, name, so only the first
                    // missing item is ever reported; remarks are optional.
                    addGetPassByUserId(staffId, uId);
                }
            }
        });
        // Close GatePass
        mBinding.epBtnCloseOtherDialogEditGatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Spinner backing list: index 0 is the placeholder with uId -1, and each later index holds one
     * entry of the intent's visitor list, so a spinner position indexes straight into it.
     */
    private final ArrayList<SelectUnitModel> selectUnitModels = new ArrayList<>();

    private void onSetUnitListSpinner() {
        // ArrayAdapter labels each row with the item's toString, so what the user sees depends on
        // SelectUnitModel.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.row_spinner_item, selectUnitModels);
        mBinding.epUnitSpinner.setAdapter(adapter);
        mBinding.epUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 yields -1; the submit handler rejects that position before uId is
                // ever sent.
                uId = selectUnitModels.get(position).getuId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills selectUnitModels with the placeholder first, then one entry per VisitorModel in the
     * CV.STAFFMODEL JSON extra, each labelled with its tower and unit name.
     */
    private void onGetUnitList() {
        SelectUnitModel selectUnitModel = new SelectUnitModel();
        selectUnitModel.setuId(-1);
        selectUnitModel.setUnitName(getResources().getString(R.string.select_unit));
        selectUnitModels.add(selectUnitModel);

        List<VisitorModel> visitorModels = new Gson().fromJson(getIntent().getStringExtra(CV.STAFFMODEL), new TypeToken<List<VisitorModel>>() {
        }.getType());
        // uId is reused inside the loop, so afterwards it holds the last unit's id until the
        // spinner reports a selection; duplicate unit ids in the JSON give duplicate rows.
        for (int i = 0; i < visitorModels.size(); i++) {
            SelectUnitModel unitModel = new SelectUnitModel();
            uId = visitorModels.get(i).getUnitId();
            // The label is the tower name, a space, then the unit name, e.g. tower A with unit 101
            // gives "A 101"; the tower is found through the unit's tower id.
            String unitName = new Tbl_TowerList(mActivity).getTowerNameTowerID(new Tbl_UnitList(mActivity).getTowerIdFromUnit(uId)) + " " + new Tbl_UnitList(mActivity).getUniNameFromId(uId);

            unitModel.setuId(uId);
            unitModel.setUnitName(unitName);
            selectUnitModels.add(unitModel);
        }

    }

    /**
     * Installs a VM policy built with no checks, replacing any earlier StrictMode VM policy for
     * the process, then asks for storage and camera permission; selectImage runs from the callback
     * when they are already granted.
     */
    private void onImageClick() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        CM.applyMarshmallowPermission(mActivity, strPermissoinList, strPermissionMessage, REQUEST_FROM_CAMERA, new OnPermissionGrantChecking() {
            @Override
            public void onPermissionAlreadyGranted() {
                selectImage();
            }
        });
    }

    private void selectImage() {
        options = new CharSequence[]{getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.add_photo));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.take_photo))) {
                // An empty MediaStore entry is inserted first so its URI can be handed to the
                // camera as EXTRA_OUTPUT and read back once the result arrives.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, REQUEST_FROM_CAMERA);
            } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, REQUEST_FROM_GALLERY);
            } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as the user backing out of the camera or gallery, is ignored and
        // leaves the previous photo in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FROM_CAMERA) {
                try {
                    // The full-size bitmap read from imageUri becomes the preview once the upload
                    // succeeds.
                    Bitmap thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    CM.createAppFolder();
                    // CM.GetPath turns the content URI into a file path, because uploadFile works
                    // on a path, not a URI.
                    mediaPath = CM.GetPath(imageUri, mActivity, data);
                    uploadFile(mediaPath, thumbnail);
                } catch (Exception e) {
                    e.printStackTrace();
                    CM.showMessageOK(mActivity, "", getString(R.string.please_select_material_photo), null);
                }
            } else if (requestCode == REQUEST_FROM_GALLERY) {
                // The gallery URI is resolved to a file path through the DATA column of the first
                // row the query returns.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                mediaPath = cursor.getString(columnIndex);
                cursor.close();
                try {
                    MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    File actualImage = new File(mediaPath);

                    // Compress image in main thread
                    Bitmap compressedImage = new Compressor(this).compressToBitmap(actualImage);

                    // The compressed bitmap serves only as the preview; uploadFile compresses the
                    // file at mediaPath again for the upload itself.
                    uploadFile(mediaPath, compressedImage);
                } catch (Exception e) {
                    // Any failure while reading or compressing asks the user to choose a photo
                    // again and leaves profileImage unchanged.
                    e.printStackTrace();
                    CM.showMessageOK(mActivity, "", getString(R.string.please_select_material_photo), null);
                }
            }
        }
    }

    /**
     * Compresses the file at the given path through CM.compressImage, uploads the result as a
     * multipart part named "file", and on success stores the returned name in profileImage and
     * shows the given bitmap. The call is asynchronous, so until the response arrives the submit
     * button still sees the old profileImage.
     */
    private void uploadFile(String file, Bitmap thumbnail) {
        mActivity.showKcsDialog();
        String filePath = CM.compressImage(this, file, new ImageLoadingUtils(this));
        File imagefile = new File(filePath);
        Log.v("compress ", "upload file size :" + CM.formatSize(imagefile.length()));
        String imageName = filePath.substring(filePath.lastIndexOf("/") + 1);

        RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), imagefile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", imagefile.getName(), fbody);
        WebServiceClient.getService().UploadIdentityDocument(fileToUpload, 4, (int) CM.getSp(this, "SP_USER_ID", 0))
                .enqueue(new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                        mActivity.dismissKcsDialog();
                        CommonResponseModel res = response.body();
                        AddGatePassActivity.this.dismissKcsDialog();
                        // Error responses are left to CM.isErrorInWebResponse; profileImage and
                        // the preview stay unchanged.
                        if (CM.isErrorInWebResponse(mActivity, response))
                            return;

                        // Only a success status code records the name; any other code is dropped
                        // without a message.
                        if (res.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
                            profileImage = res.getResponse().getResult();

                            mBinding.imgGatePass.setImageBitmap(thumbnail);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                        mActivity.dismissKcsDialog();
                        // Failures that CM.isKnownException does not recognise close the dialog
                        // and show nothing.
                        if (CM.isKnownException(t)) {
                            CM.showMessageOK(mActivity, "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends the gate pass: the logged-in user id from the SP_USER_ID preference fills both the
     * user and the member field, while staffId comes from the intent and the photo name from an
     * earlier successful upload.
     */
    private void addGetPassByUserId(final int staffId, int unitId) {
        AddStaffRequestModel requestModel = new AddStaffRequestModel();
        requestModel.setUserId((int) CM.getSp(mActivity, "SP_USER_ID", 0));
        requestModel.setStaffId(staffId);
        requestModel.setUnitId(unitId);
        requestModel.setMemberId((int) CM.getSp(mActivity, "SP_USER_ID", 0));
        requestModel.setMaterialName(mBinding.edtMaterialNameCardOtherDialog.getText().toString().trim());
        requestModel.setPhotoName(profileImage);
        requestModel.setRemarks(mBinding.edtRemarksCardOtherDialog.getText().toString().trim());

        WebServiceClient.getService().AddGetPassByUserId(requestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                if (CM.isErrorInWebResponse(mActivity, response)) {
                    return;
                }
                // Shows the server's message; only pressing OK closes the screen, with the
                // slide-out animation.
                CM.showMessageOK(mActivity, "", model.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        overridePendingTransition(0, R.anim.push_out_to_left);
                    }
                });
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // On failure the screen stays open with all input kept, so the user can submit
                // again.
                CM.showMessageOK(mActivity, "", getString(R.string.msg_network_error), null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
