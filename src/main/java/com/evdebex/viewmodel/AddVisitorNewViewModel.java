/*
 * Drives a gate visitor-entry form. Text watchers copy validated input into a VisitorModel, and
 * radio buttons built at run time pick the tower, vehicle type and purpose. Floor and unit grids
 * feed a list of selected units. Lookups by mobile number or by reference number call the web
 * service and prefill the form; the reference lookup replaces the whole model. On submit,
 * validateGateEntry runs first; with a network the model is posted as multipart JSON and the
 * returned HTML is printed, and without one a local row is stored per selected unit and a sync is
 * forced. The offline path, and the online path once the HTML has loaded for printing, end by
 * notifying OnAddVisitorSuccess and calling clearAllData, which rebuilds every selector on a fresh
 * model.
 */
package com.evdebex.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.evdebex.BR;
import com.evdebex.R;
import com.evdebex.EvdeBex;
import com.evdebex.activities.ParentActivity;
import com.evdebex.adapter.FloorRecyclerViewAdapter;
import com.evdebex.adapter.SelectedUnitAdapter;
import com.evdebex.adapter.UnitRecyclerViewAdapter;
import com.evdebex.callbacks.OnAddVisitorSuccess;
import com.evdebex.callbacks.OnFloorSelected;
import com.evdebex.callbacks.OnRemoveUnit;
import com.evdebex.callbacks.OnTowerSelected;
import com.evdebex.callbacks.OnUnitSelected;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_PurposeList;
import com.evdebex.database.Tbl_TowerList;
import com.evdebex.database.Tbl_UnitList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActAddVisitorNewBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.PurposeList;
import com.evdebex.retrofit.responseModel.TowerList;
import com.evdebex.retrofit.responseModel.UnitList;
import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.evdebex.sync.SyncAdapter;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.utils.CM;
import com.evdebex.utils.KcsFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the three selection callbacks so the floor and unit adapters it creates can report
 * picks back to it; the tower buttons call onTowerSelectedSelected directly from their click
 * handler.
 */
public class AddVisitorNewViewModel extends BaseObservable implements OnTowerSelected, OnFloorSelected, OnUnitSelected {
    /**
     * Image path from the last reference lookup; it is assigned there and not read anywhere else
     * in this class.
     */
    public String staffImg = "";
    private TowerList mAddTowerModel;
    /**
     * Model being filled for submission. A reference lookup, setVisitorModel and clearAllData each
     * replace it outright, so listeners read the field at the moment they run rather than holding
     * their own copy.
     */
    private VisitorModel mAddVisitorModel;
    private ParentActivity context;
    private OnAddVisitorSuccess onAddVisitorSuccess;
    /**
     * Remembered checked vehicle and purpose buttons, used to uncheck the previous button when
     * another one is picked; clearAllData resets both to null.
     */
    private CompoundButton radioVehicleChecked;
    private CompoundButton radioPurposeChecked;
    private CompoundButton radioTowerChecked;
    /**
     * Display labels and unit IDs of the chosen units, kept index-for-index parallel. Both start
     * null, are created lazily by addUnitIds and are set back to null after a successful save.
     */
    private ArrayList<String> localUnitIds;
    private ArrayList<Integer> wsUnitIds;
    private SelectedUnitAdapter selectedUnitAdapter;
    private ArrayList<TowerList> towerLists;
    private FloorRecyclerViewAdapter mFloorAdapter;
    private UnitRecyclerViewAdapter mUnitAdapter;
    private String categoryName = "";
    /**
     * Tower whose floors are shown; every per-floor unit query filters on it, so a tower must be
     * selected before a floor is chosen.
     */
    private int towerId;
    private ActAddVisitorNewBinding mBinding;
    /**
     * Vehicle number pattern and its error text, both assigned inside validateGateEntry.
     */
    private String mIndianNumberReg2;
    private String message;
    /**
     * Purpose name taken from a reference lookup; setPurposeListener checks the button whose text
     * matches it when it rebuilds the group.
     */
    private String purposeText = "";
    /**
     * Prompts handed to CM.Validation, indexed 0 name, 1 mobile, 2 vehicle number and 3 Kenyan ID
     * by the watchers and by validateGateEntry.
     */
    private final String[] strValidation;
    private boolean isPurpose = false;

    /**
     * Order matters: strValidation must exist before any watcher runs, and the vehicle, purpose
     * and tower selectors are then built from the local tables against the model passed in.
     */
    public AddVisitorNewViewModel(VisitorModel mAddVisitorModel, ParentActivity context
            , ActAddVisitorNewBinding binding, TowerList mTowerList, OnAddVisitorSuccess onAddVisitorSuccess) {
        this.mAddVisitorModel = mAddVisitorModel;
        this.context = context;
        this.onAddVisitorSuccess = onAddVisitorSuccess;
        this.mBinding = binding;
        mAddTowerModel = mTowerList;
        strValidation = new String[]{context.getString(R.string.visitor_name_validation),
                context.getString(R.string.mobile_number_validation),
                context.getString(R.string.vehical_number_hint),
                context.getString(R.string.kenyan_id),


        };
        // Forces upper-case input on the vehicle field, so the capital-letter pattern checked in
        // validateGateEntry sees typed letters as capitals.
        binding.visitorMemberVehicalnumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Clears any leftover error state on these five fields before the form is used.
        setTextWatcher(mBinding.visitorMemberMobilenumber, mBinding.visitorMemberName, mBinding.visitorMemberVehicalnumber, mBinding.visitorMemberCardNo, mBinding.visitorMemberKenyaid);
        fillVehicleCheckBoxes();
        setPurposeListener();
        setTowerRecyclerView();
        setFocusChangeListener();


    }

    /**
     * Rebuilds the tower buttons from the local tower table. It runs again after each unit is
     * added and on clear, so the first tower becomes the selection each time. With no towers, the
     * existing buttons are left in place.
     */
    private void setTowerRecyclerView() {
        towerLists = new Tbl_TowerList(context).SelectTowerList();

        if (towerLists.size() > 0) {
            final KcsFlowLayout.LayoutParams layoutParams = setFlowLayoutOrientation();

            // Removing the old buttons first keeps repeated calls from stacking duplicate buttons.
            mBinding.towerSelectorRadioGroup.removeAllViews();

            for (int i = 0; i < towerLists.size(); i++) {
                final int finalI = i;
                RadioButton rb = new RadioButton(context);
                rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                rb.setText(towerLists.get(i).getInitial());
                rb.setTextSize(context.getResources().getDimension(R.dimen._8sdp));
                rb.setBackground(ContextCompat.getDrawable(context, R.drawable.purpose_selector));
                rb.setButtonDrawable(new StateListDrawable());
                // The tag carries the tower ID, although the click handler resolves the tower
                // through the captured index finalI instead.
                rb.setTag(towerLists.get(i).getTowerId());
                // The first tower starts checked, matching the floors loaded for it below.
                if (i == 0) {
                    rb.setChecked(true);
                    rb.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                }
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final KcsFlowLayout myLayout = mBinding.towerSelectorRadioGroup;
                        RadioButton rb = (RadioButton) v;

                        // Single selection is enforced by hand: every RadioButton child is
                        // unchecked and given black text before the clicked one is checked and
                        // turned white.
                        for (int ii = 0; ii < myLayout.getChildCount(); ii++) {
                            final View nextChild = myLayout.getChildAt(ii);
                            if (nextChild instanceof RadioButton) {
                                final RadioButton childButton = (RadioButton) nextChild;
                                childButton.setChecked(false); // Unchecks them all
                                childButton.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                            }
                        }
                        rb.setChecked(true);
                        if (radioTowerChecked == null) {
                            onTowerSelectedSelected(towerLists.get(finalI));
                        } else {
                            radioTowerChecked.setChecked(false);
                            onTowerSelectedSelected(towerLists.get(finalI));
                        }

                        rb.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                    }
                });

                mBinding.towerSelectorRadioGroup.addView(rb, layoutParams);
                // Loads the first tower's floors as the default view; this reruns for each added
                // button but always with index 0.
                onTowerSelectedSelected(towerLists.get(0));


            }

        }
    }

    /**
     * Validates the mobile number when the field loses focus, using the value already stored in
     * the model by the mobile watcher rather than the raw field text.
     */
    private void setFocusChangeListener() {
        mBinding.visitorMemberMobilenumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!CM.isMobileNumberValid(mAddVisitorModel.getMobileNo().trim())) {
                        final String errorMobileNumber = context.getResources().getString(R.string.enter_valid_mobile);
                        // The EditText sits two levels below its TextInputLayout, hence the double
                        // getParent; the cast depends on that layout nesting.
                        TextInputLayout parent = (TextInputLayout) (mBinding.visitorMemberMobilenumber.getParent().getParent());

                        if (parent.getChildCount() == 2) // We have an error enabled TextInputLayout
                        {
                            parent.getChildAt(1).setVisibility(View.VISIBLE);
                        }
                        parent.setError(errorMobileNumber);
                        mBinding.visitorMemberMobilenumber.clearFocus();
                        // The SRC_ATOP tint paints the field background red alongside the text
                        // error on the layout.
                        mBinding.visitorMemberMobilenumber.getBackground().setColorFilter(ContextCompat.getColor(context,
                                R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);


                    }
                }
            }
        });
    }

    /**
     * For each field passed in, clears the error on the enclosing TextInputLayout, hides that
     * layout's second child when it has exactly two, and tints the field background with SRC_IN;
     * no TextWatcher is added here.
     */
    private void setTextWatcher(EditText... editText) {
        if (editText != null && (editText.length > 0)) {
            for (int i = 0; i < editText.length; i++) {
                TextInputLayout parent = (TextInputLayout) (editText[i].getParent().getParent());
                parent.setError(null);
                if (parent.getChildCount() == 2) {
                    parent.getChildAt(1).setVisibility(View.GONE);
                }
                Drawable layers = editText[i].getBackground();
                layers.setColorFilter(ContextCompat.getColor(context,
                        R.color.red), PorterDuff.Mode.SRC_IN);
            }
        }
    }


    /**
     * Mobile watcher: the text is stored only after CM.Validation returns the string "valid". A
     * remote lookup fires when the trimmed text is exactly 10 characters and the network is up, so
     * an 11th character does not repeat it.
     */
    public TextWatcher getMemberNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns early, so clearing the field leaves the value previously
                // stored in the model unchanged; the other watchers below follow the same rule.
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                if (!CM.Validation(strValidation[1], mBinding.visitorMemberMobilenumber, context).equals("valid")) {
                    return;
                } else {
                    mAddVisitorModel.setMobileNo(editable.toString().trim());
                    if (editable.toString().trim().length() == 10) {
                        if (CM.isInternetAvailable(context)) {
                            webCallGetVisitorDetailsByMobileNo(editable.toString().trim());
                        }

                    }


                }


            }
        };
    }

    /**
     * Stores the trimmed visitor name once CM.Validation accepts it with the name prompt at index
     * 0.
     */
    public TextWatcher getVisitorNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                if (!CM.Validation(strValidation[0], mBinding.visitorMemberName, context).equals("valid")) {
                    return;
                } else {
                    mAddVisitorModel.setVisitorName(editable.toString().trim());

                }


            }
        };
    }

    /**
     * Same pattern for the reference name, with its prompt taken straight from resources rather
     * than from strValidation.
     */
    public TextWatcher getReferenceNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                if (!CM.Validation(context.getString(R.string.reference_name), mBinding.visitorMemberReferencename, context).equals("valid")) {
                    return;
                } else {
                    mAddVisitorModel.setVisitorReferenceName(editable.toString().trim());

                }


            }
        };
    }


    /**
     * Stores the trimmed Kenyan ID after validation with prompt index 3.
     */
    public TextWatcher getkenyanIdWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                if (!CM.Validation(strValidation[3], mBinding.visitorMemberKenyaid, context).equals("valid")) {
                    return;
                } else {
                    mAddVisitorModel.setKenyanId(editable.toString().trim());

                }


            }
        };
    }

    /**
     * Vehicle number watcher: after validation it reapplies the AllCaps filter, moves the cursor
     * and stores an upper-cased, trimmed copy in the model.
     */
    public TextWatcher getVehicleNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    boolean containsSpace = String.valueOf(s).contains(" ");

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                if (!CM.Validation(strValidation[2], mBinding.visitorMemberVehicalnumber, context).equals("valid")) {
                    return;
                } else {
                    mBinding.visitorMemberVehicalnumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    // The cursor goes to the trimmed length, so with text "AB " it lands at 2,
                    // before the trailing space.
                    mBinding.visitorMemberVehicalnumber.setSelection(editable.toString().trim().length());
                    mAddVisitorModel.setVehicleNo(editable.toString().trim().toUpperCase());

                }


            }
        };
    }

    /**
     * The card number is stored without checks here; validateGateEntry later requires it to be
     * blank or at least 10 characters.
     */
    public TextWatcher getCardNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;

                } else {
                    mAddVisitorModel.setCardNo(editable.toString().trim());

                }


            }
        };
    }

    /**
     * Reference watcher. On the first character typed, if units are already selected, a dialog
     * offers to discard them: OK rebuilds the towers and empties both unit lists and the joined ID
     * string, Cancel blanks the field. The text is stored either way, and onCheckLengthCallApi
     * decides whether to look it up.
     */
    public TextWatcher getReferenceNoWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;

                } else {
                    // Length 1 marks the first character of a new reference; later characters skip
                    // the prompt.
                    if (editable.toString().trim().length() == 1) {
                        if (wsUnitIds != null) {
                            if (wsUnitIds.size() > 0) {
                                CM.showMessageOKCancel(context, "You have already selected units. Do you want to remove?", context.getResources().getString(R.string.common_ok), context.getResources().getString(R.string.common_cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clears both lists and the joined ID string, asks
                                                // the adapter to redraw, and hides the
                                                // selected-units section and the add button.
                                                setTowerRecyclerView();
                                                wsUnitIds.clear();
                                                localUnitIds.clear();
                                                mAddVisitorModel.setSelectedUnitIds("");
                                                if (selectedUnitAdapter != null) {
                                                    selectedUnitAdapter.notifyDataSetChanged();

                                                }

                                                mBinding.selectedUnits.setVisibility(View.GONE);
                                                mBinding.selectedUnitsRecyclerView.setVisibility(View.GONE);
                                                mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mBinding.referenceNumber.setText("");
                                            }
                                        }, false);
                            }
                        }

                    }
                    mAddVisitorModel.setReferenceNo(editable.toString().trim());

                    if (mAddVisitorModel.getReferenceNo().charAt(0) == 's' || mAddVisitorModel.getReferenceNo().charAt(0) == 'S') {
                        onCheckLengthCallApi(6);
                    } else {
                        onCheckLengthCallApi(6);
                    }
                }


            }
        };
    }

    /**
     * Below maxLength the name field is re-enabled. At or above it, each change calls the
     * reference lookup again, so 6 and then 7 characters both send a request.
     */
    private void onCheckLengthCallApi(int maxLength) {

        if (mAddVisitorModel.getReferenceNo().length() >= maxLength) {
            webCallGetVisitorDetailsByReferenceNo(mAddVisitorModel.getReferenceNo());
        } else {
            mBinding.visitorMemberName.setEnabled(true);

        }
    }

    /**
     * Lookup by mobile number. The progress dialog shown here is dismissed at the start of
     * onResponse, and in onFailure when the activity is still running.
     */
    private void webCallGetVisitorDetailsByMobileNo(String mobileNo) {

        context.showKcsDialog();

        CM.setVisitorDetailRequestModel(context, mobileNo);

        Call<CommonResponseModel> call = WebServiceClient.getService()
                .GetVisitorDetailsByMobileNo(mobileNo, (Integer) CM.getSp(context, "SP_USER_ID", 0));

        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, final Response<CommonResponseModel> response) {
                try {
                    context.dismissKcsDialog();
                    // When CM.isErrorInWebResponse reports an error, nothing is filled in.
                    if (CM.isErrorInWebResponse(context, response)) {
                        return;
                    }
                    CommonResponseModel mCommonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                    // Only non-empty name and vehicle values from the first detail entry overwrite
                    // the fields; an empty detail list makes get(0) throw, which the catch below
                    // logs.
                    if (!TextUtils.isEmpty(mCommonResponseModel.getResponse().getVisitorDetail().get(0).getVisitorName())) {
                        mBinding.visitorMemberName.setText(mCommonResponseModel.getResponse().getVisitorDetail().get(0).getVisitorName());
                    }
                    if (!TextUtils.isEmpty(mCommonResponseModel.getResponse().getVisitorDetail().get(0).getVehicleNo())) {
                        mBinding.visitorMemberVehicalnumber.setText(mCommonResponseModel.getResponse().getVisitorDetail().get(0).getVehicleNo());
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {

                t.printStackTrace();
                // The activity check avoids touching a closing screen; cancelled calls and
                // exceptions that CM.isKnownException does not recognise produce no dialog.
                if (context != null && !context.isFinishing()) {

                    context.dismissKcsDialog();

                    if (!call.isCanceled() && CM.isKnownException(t)) {

                        CM.showMessageOK(context, "", context.getResources().getString(R.string.msg_network_error), null);




                    }
                }
            }
        });
    }


    /**
     * Lookup by reference number, sent as a CommonRequestModel carrying the user ID from
     * preferences.
     */
    private void webCallGetVisitorDetailsByReferenceNo(String referenceNo) {

        context.showKcsDialog();

        CommonRequestModel commonListRequestModel = new CommonRequestModel();
        commonListRequestModel.setUserId(String.valueOf((int) CM.getSp(context, "SP_USER_ID", 0)));
        commonListRequestModel.setReferenceNo(referenceNo);


        Call<CommonResponseModel> call = WebServiceClient.getService()
                .GetVisitorDetailsByReferenceNo(commonListRequestModel);

        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, final Response<CommonResponseModel> response) {
                try {
                    context.dismissKcsDialog();
                    if (CM.isErrorInWebResponse(context, response)) {
                        return;
                    }
                    CommonResponseModel mCommonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                    // A match replaces the working model with the server record, so everything
                    // after this point reads and writes that record.
                    if (mCommonResponseModel.getResponse().getVisitorDetails().size() > 0) {
                        mAddVisitorModel = mCommonResponseModel.getResponse().getVisitorDetails().get(0);
                        // purposeText is set and the model replaced before the purpose group is
                        // rebuilt, so the matching button gets checked and its listener writes the
                        // purpose into the new model.
                        purposeText = mCommonResponseModel.getResponse().getVisitorDetails().get(0).getPurpose();
                        setPurposeListener();
                        fillVehicleCheckBoxes();

                        // Previously selected units are dropped; setVisitorModel then adds the
                        // record's own unit through addUnitIds.
                        if (wsUnitIds != null) {
                            if (wsUnitIds.size() > 0) {
                                wsUnitIds.clear();
                                localUnitIds.clear();
                            }
                        }


                        setVisitorModel(mAddVisitorModel);
                        categoryName = mCommonResponseModel.getResponse().getVisitorDetails().get(0).getCategory();
                        staffImg = mCommonResponseModel.getResponse().getVisitorDetails().get(0).getStaffImagePath();
                        // Records with category "S" and an image path get their photo loaded;
                        // spaces are removed from the path first, and the placeholder drawable is
                        // used if loading fails.
                        if (categoryName.equals("S") && !mCommonResponseModel.getResponse().getVisitorDetails().get(0).getStaffImagePath().equals("")) {

                            Glide.with(context)
                                    .asBitmap()
                                    .load(mCommonResponseModel.getResponse().getVisitorDetails().get(0).getStaffImagePath().replace(" ", ""))
                                    .apply(new RequestOptions().centerCrop().error(R.drawable.addvisitorphoto)).into(new BitmapImageViewTarget(mBinding.userImage) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    mBinding.userImageCaptureButton.setText(context.getResources().getString(R.string.recapture_image));
                                    mBinding.userImageCaptureButton.setEnabled(true);
                                    mBinding.userImageCaptureButton.setVisibility(View.GONE);
                                    mBinding.userImage.setVisibility(View.VISIBLE);
                                    mBinding.userImageCaptureButton.setBackgroundColor(ContextCompat.getColor(context,
                                            R.color.text_background));
                                    mBinding.viewFinder.setVisibility(View.GONE);
                                    mBinding.userImage.setImageBitmap(resource);
                                }
                            });
                        }


                    } else {
                        // No match: unless the reference starts with a lowercase 's', the field is
                        // blanked and the server message shown (an uppercase 'S' does not skip
                        // this). The form is then cleared and the success callback fired in both
                        // cases.
                        if (mAddVisitorModel.getReferenceNo().charAt(0) != 's') {
                            mBinding.referenceNumber.setText("");
                            CM.showMessageOK(context, "", mCommonResponseModel.getMessage(), null);
                        }
                        clearAllData();
                        onAddVisitorSuccess.onAddVisitorSuccess();
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {

                t.printStackTrace();
                if (context != null && !context.isFinishing()) {

                    context.dismissKcsDialog();

                    if (!call.isCanceled() && CM.isKnownException(t)) {

                        CM.showMessageOK(context, "", context.getResources().getString(R.string.msg_network_error), null);


                    }
                }
            }
        });
    }

    /**
     * Loads a visitor record into the form: name, mobile and person count, then the tower, floor
     * and unit of its UnitId, ending with addUnitIds so that unit becomes the selected unit. The
     * local tower and unit tables must contain that unit.
     */
    public void setVisitorModel(VisitorModel mVisitorModel) {
        mAddVisitorModel = mVisitorModel;
        mBinding.visitorMemberName.setText(mAddVisitorModel.getVisitorName());
        mBinding.visitorMemberMobilenumber.setText(mAddVisitorModel.getMobileNo());
        // NoOfPerson is held as text, so a non-numeric value throws NumberFormatException here.
        setNoOfPersonModel(Integer.parseInt(mAddVisitorModel.getNoOfPerson()));

        notifyPropertyChanged(BR.referenceNumber);
        notifyPropertyChanged(BR.vehicalNumber);
        towerLists = new Tbl_TowerList(context).SelectTowerList();


        if (towerLists.size() > 0) {
            int towerIndex = indexOf(towerLists, new Tbl_TowerList(context).getTowerfromTowerID(new Tbl_UnitList(context).getTowerIdFromUnit(mAddVisitorModel.getUnitId())));

            if (towerIndex == -1) {
                towerIndex = getIndexOfTower(towerLists, new Tbl_TowerList(context).getTowerfromTowerID(new Tbl_UnitList(context).getTowerIdFromUnit(mAddVisitorModel.getUnitId())));

            }
            // Selecting the unit's tower sets towerId and rebuilds the floor grid, which the unit
            // queries below depend on; hence it comes before the floor calls.
            onTowerSelectedSelected(new Tbl_TowerList(context).getTowerfromTowerID(new Tbl_UnitList(context).getTowerIdFromUnit(mAddVisitorModel.getUnitId())));
            // Floors are 1-based while adapter positions are 0-based, so floor 3 highlights
            // position 2.
            mFloorAdapter.setSelectedIndex(new Tbl_UnitList(context).getFloorFromUnitId(mAddVisitorModel.getUnitId()) - 1);
            mFloorAdapter.notifyItemChanged(new Tbl_UnitList(context).getFloorFromUnitId(mAddVisitorModel.getUnitId()) - 1);
            // OnFloorSelected builds an unselected unit grid, which the two-argument
            // setUnitRecyclerView then replaces with one that highlights the record's unit.
            OnFloorSelected(new Tbl_UnitList(context).getFloorFromUnitId(mAddVisitorModel.getUnitId()));
            setUnitRecyclerView(new Tbl_UnitList(context).getFloorFromUnitId(mAddVisitorModel.getUnitId()), mAddVisitorModel.getUnitId());
            mBinding.selectedUnitAddButton.setVisibility(View.VISIBLE);
            // addUnitIds also blanks the reference field and the model's reference, and rebuilds
            // the tower buttons.
            addUnitIds();
        }

    }


    /**
     * ID-based fallback for indexOf; it returns 0, not -1, when no tower matches.
     */
    private int getIndexOfTower(ArrayList<TowerList> towerList, TowerList towerModel) {
        int index = 0;
        for (int i = 0; i < towerList.size(); i++) {
            if (towerList.get(i).getTowerId() == towerModel.getTowerId()) {
                index = i;
                break;
            }


        }
        return index;

    }

    /**
     * Same ID-based fallback for units; a miss also yields 0, which selects the first unit.
     */
    private int getIndexOfUnit(ArrayList<UnitList> unitList, UnitList unitModel) {
        int index = 0;
        for (int i = 0; i < unitList.size(); i++) {
            if (unitList.get(i).getUnitId() == unitModel.getUnitId()) {
                index = i;
                break;
            }


        }
        return index;

    }


    /**
     * Matches through the element type's equals and returns -1 on a miss, which callers follow
     * with the ID-based search.
     */
    public static <T> int indexOf(ArrayList<T> haystack, T needle) {
        return haystack.indexOf(needle);
    }


    /**
     * Eleven-column grid of floors for the chosen tower; the unit grid and add button stay hidden
     * until a floor is picked. Zero floors leaves the previous floor grid untouched.
     */
    private void setFloorRecyclerView(int noOfFloor) {
        if (noOfFloor > 0) {
            mFloorAdapter = new FloorRecyclerViewAdapter(noOfFloor, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 11);
            mBinding.floorSelectorRecyclerview.setLayoutManager(mLayoutManager);
            mBinding.floorSelectorRecyclerview.setAdapter(mFloorAdapter);
            mBinding.unitSelectorRecyclerview.setVisibility(View.GONE);
            mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Variant that lists every unit in the table, regardless of tower or floor, in five columns.
     */
    private void setAllUnitRecyclerView() {
        ArrayList<UnitList> unitList = new Tbl_UnitList(context).SelectUnitList();
        Log.i("log_tag", "setUnitRecyclerView: " + unitList.size());
        if (unitList.size() > 0) {
            mBinding.unitNoRecordFound.setVisibility(View.GONE);
            mBinding.unitSelectorRecyclerview.setVisibility(View.VISIBLE);
            mUnitAdapter = new UnitRecyclerViewAdapter(unitList, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 5);
            mBinding.unitSelectorRecyclerview.setLayoutManager(mLayoutManager);
            mBinding.unitSelectorRecyclerview.setAdapter(mUnitAdapter);
        } else {

            mBinding.unitSelectorRecyclerview.setVisibility(View.GONE);
            mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
            mBinding.unitNoRecordFound.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the units of the current towerId on the given floor in five columns, or the no-record
     * message when the query returns none.
     */
    private void setUnitRecyclerView(int floorId) {
        ArrayList<UnitList> unitList = new Tbl_UnitList(context).SelectUnitList(this.towerId, floorId);
        Log.i("log_tag", "setUnitRecyclerView: " + unitList.size());
        if (unitList.size() > 0) {
            mBinding.unitNoRecordFound.setVisibility(View.GONE);
            mBinding.unitSelectorRecyclerview.setVisibility(View.VISIBLE);
            mUnitAdapter = new UnitRecyclerViewAdapter(unitList, this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 5);
            mBinding.unitSelectorRecyclerview.setLayoutManager(mLayoutManager);
            mBinding.unitSelectorRecyclerview.setAdapter(mUnitAdapter);
        } else {

            mBinding.unitSelectorRecyclerview.setVisibility(View.GONE);
            mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
            mBinding.unitNoRecordFound.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Like the one-argument version, but it pre-selects unitId and writes it into the model as the
     * only selected unit ID, e.g. "42". If neither search finds the unit, index 0 is used.
     */
    private void setUnitRecyclerView(int floorId, int unitId) {
        ArrayList<UnitList> unitList = new Tbl_UnitList(context).SelectUnitList(this.towerId, floorId);
        Log.i("log_tag", "setUnitRecyclerView: Reference Number : " + unitList.size());
        if (unitList.size() > 0) {
            mBinding.unitNoRecordFound.setVisibility(View.GONE);
            mBinding.unitSelectorRecyclerview.setVisibility(View.VISIBLE);
            mUnitAdapter = new UnitRecyclerViewAdapter(unitList, this);
            int index = indexOf(unitList, new Tbl_UnitList(context).getUnitFromId(unitId));
            if (index == -1) {
                index = getIndexOfUnit(unitList, new Tbl_UnitList(context).getUnitFromId(unitId));

            }
            mUnitAdapter.setSelectedIndex(index);
            mAddVisitorModel.setSelectedUnitIds(String.valueOf(unitList.get(index).getUnitId()));
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 5);
            mBinding.unitSelectorRecyclerview.setLayoutManager(mLayoutManager);
            mBinding.unitSelectorRecyclerview.setAdapter(mUnitAdapter);
        } else {

            mBinding.unitSelectorRecyclerview.setVisibility(View.GONE);
            mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
            mBinding.unitNoRecordFound.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Rebuilds the vehicle type buttons from the local table. Selection is exclusive: checking a
     * button unchecks the remembered one, whose own listener then turns its text black, and stores
     * the newly checked button's tagged type ID in the model.
     */
    private void fillVehicleCheckBoxes() {
        ArrayList<VehicleTypeList> vehicleTypeData = new Tbl_VehicleTypeList(context).SelectVehicleData();
        if (vehicleTypeData.size() > 0) {
            final KcsFlowLayout.LayoutParams layoutParams = setFlowLayoutOrientation();

            mBinding.vehicleSelectorFlowLayout.removeAllViews();
            for (VehicleTypeList mVehicleModel : vehicleTypeData) {
                final RadioButton radioButton = new RadioButton(context);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioButton.setText(mVehicleModel.getVehicleTypeName());
                radioButton.setTextSize(context.getResources().getDimension(R.dimen._8sdp));
                radioButton.setBackground(ContextCompat.getDrawable(context, R.drawable.purpose_selector));
                radioButton.setButtonDrawable(new StateListDrawable());
                radioButton.setTag(mVehicleModel.getId());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            if (radioVehicleChecked == null) {
                                radioVehicleChecked = buttonView;

                                mAddVisitorModel.setVehicleTypeId((Integer) radioVehicleChecked.getTag());
                            } else {

                                radioVehicleChecked.setChecked(false);
                                if (radioVehicleChecked != buttonView) {
                                    radioVehicleChecked = buttonView;
                                    mAddVisitorModel.setVehicleTypeId((Integer) radioVehicleChecked.getTag());
                                }


                            }

                            radioButton.setTextColor(ContextCompat.getColor(context, android.R.color.white));

                        } else {
                            radioButton.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                        }
                    }
                });


                mBinding.vehicleSelectorFlowLayout.addView(radioButton, layoutParams);
            }

        }
    }

    /**
     * Same exclusive-selection scheme for purposes, except the model stores the button text rather
     * than an ID.
     */
    private void setPurposeListener() {
        ArrayList<PurposeList> purposeListData = new Tbl_PurposeList(context).SelectPurposeData();
        if (purposeListData.size() > 0) {

            final KcsFlowLayout.LayoutParams layoutParams = setFlowLayoutOrientation();

            mBinding.purposeRadioGroup.removeAllViews();
            for (PurposeList mPurposeModel : purposeListData) {
                final RadioButton radioButton = new RadioButton(context);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioButton.setText(mPurposeModel.getPurpose());
                radioButton.setTextSize(context.getResources().getDimension(R.dimen._9sdp));
                radioButton.setBackground(ContextCompat.getDrawable(context, R.drawable.purpose_selector));
                radioButton.setButtonDrawable(new StateListDrawable());
                radioButton.setTag(mPurposeModel.getPurposeId());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (radioPurposeChecked == null) {
                                radioPurposeChecked = buttonView;

                                mAddVisitorModel.setPurpose(radioPurposeChecked.getText().toString());
                            } else {
                                radioPurposeChecked.setChecked(false);
                                if (radioPurposeChecked != buttonView) {
                                    radioPurposeChecked = buttonView;
                                    mAddVisitorModel.setPurpose(radioPurposeChecked.getText().toString());
                                }


                            }

                            radioButton.setTextColor(ContextCompat.getColor(context, android.R.color.white));

                        } else {


                            radioButton.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                        }
                    }
                });
                mBinding.purposeRadioGroup.addView(radioButton, layoutParams);
                // The matching button is checked only after its listener is attached, so the
                // listener records it as the remembered button and writes the purpose into the
                // model.
                if (mPurposeModel.getPurpose().equalsIgnoreCase(purposeText)) {
                    radioButton.setChecked(true);
                    radioButton.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                }


            }


        }
    }

    /**
     * Shared layout params for the flow layouts: a margin of the _5sdp dimension on the left and
     * top only.
     */
    public KcsFlowLayout.LayoutParams setFlowLayoutOrientation() {
        final int flowLayoutPadding = (int) context.getResources().getDimension(R.dimen._5sdp);
        KcsFlowLayout.LayoutParams layoutParams = new KcsFlowLayout.LayoutParams(KcsFlowLayout.LayoutParams.WRAP_CONTENT, KcsFlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(flowLayoutPadding, flowLayoutPadding, 0, 0);
        return layoutParams;
    }


    /**
     * Path of a captured image; webCallAddVisitor uploads that file as the UserImage part when the
     * path is non-empty.
     */
    public void setUserImage(String userImage) {
        mAddVisitorModel.setUserImage(userImage);
    }

    /**
     * Adds the unit chosen in the grid to the selection. The ID list is joined into the model, so
     * units 12 and 15 give "12,15", and each label is the tower initial, a dash and the unit name.
     * A duplicate unit shows a message and changes nothing.
     */
    public void addUnitIds() {
        if (localUnitIds == null) {
            localUnitIds = new ArrayList<>();
        }
        if (wsUnitIds == null) {
            wsUnitIds = new ArrayList<>();

        }
        // A hand-picked unit and a reference number are not kept together, so any reference is
        // dropped here.
        if (mBinding.referenceNumber.getText().toString().trim().length() > 0) {
            mBinding.referenceNumber.setText("");
            mAddVisitorModel.setReferenceNo("");
        }
        if (wsUnitIds.contains(mAddVisitorModel.getUnitId())) {
            CM.showMessageOK(context, "", context.getString(R.string.you_have_already_selected_this_unit), null);
            return;
        }
        wsUnitIds.add(mAddVisitorModel.getUnitId());
        localUnitIds.add(new Tbl_TowerList(context).getTowerInitial(new Tbl_UnitList(context).getTowerIdFromUnit(mAddVisitorModel.getUnitId())) + "-" + new Tbl_UnitList(context).getUnitNameFromId(mAddVisitorModel.getUnitId()));
        if (wsUnitIds.size() > 0) {
            mBinding.selectedUnits.setVisibility(View.VISIBLE);
            mBinding.selectedUnitsRecyclerView.setVisibility(View.VISIBLE);
            mAddVisitorModel.setSelectedUnitIds(TextUtils.join(",", wsUnitIds));
            if (selectedUnitAdapter == null) {
                // The adapter is created once and afterwards given the current label list through
                // setData.
                selectedUnitAdapter = new SelectedUnitAdapter(localUnitIds, new OnRemoveUnit() {
                    @Override
                    public void onRemoveUnitClicked(int position) {
                        // position is an int, so ArrayList<Integer>.remove(int) removes by index
                        // rather than by value, keeping both lists aligned.
                        wsUnitIds.remove(position);
                        localUnitIds.remove(position);

                        mAddVisitorModel.setSelectedUnitIds(TextUtils.join(",", wsUnitIds));
                        selectedUnitAdapter.notifyDataSetChanged();
                        if (localUnitIds.size() == 0) {
                            mBinding.selectedUnits.setVisibility(View.GONE);
                            mBinding.selectedUnitsRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                selectedUnitAdapter.setData(localUnitIds);
            }

            // A new four-column layout manager and the adapter are set on every call.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
            mBinding.selectedUnitsRecyclerView.setLayoutManager(mLayoutManager);
            mBinding.selectedUnitsRecyclerView.setAdapter(selectedUnitAdapter);
        }
        setTowerRecyclerView();
    }


    /**
     * Sets the tower used by later unit queries and shows its floor grid.
     */
    @Override
    public void onTowerSelectedSelected(TowerList TowerModel) {
        towerId = TowerModel.getTowerId();

        setFloorRecyclerView(TowerModel.getNoOfFloor());
    }

    /**
     * Hides the add button until a unit on the new floor is picked.
     */
    @Override
    public void OnFloorSelected(int floor) {
        mBinding.selectedUnitAddButton.setVisibility(View.INVISIBLE);
        setUnitRecyclerView(floor);
    }

    /**
     * Remembers the picked unit in the model and reveals the add button.
     */
    @Override
    public void onUnitSelected(UnitList mUnitModel) {
        mAddVisitorModel.setUnitId(mUnitModel.getUnitId());
        mBinding.selectedUnitAddButton.setVisibility(View.VISIBLE);
    }

    /**
     * Submits the visitor after validateGateEntry passes. Device, token, key, user and gate values
     * come from shared preferences, and the category from the last reference lookup. With a
     * network the model goes out as a JSON multipart part plus an optional UserImage file; without
     * one it is saved locally unless its card number already exists there.
     */
    public void webCallAddVisitor() {
        if (!validateGateEntry()) {
            return;

        }
        String deviceId = CM.getDeviceId(context);
        // Taking the name from the field also covers text that the watcher did not store because
        // CM.Validation rejected it.
        mAddVisitorModel.setVisitorName(mBinding.visitorMemberName.getText().toString());
        mAddVisitorModel.setDeviceId(deviceId);
        mAddVisitorModel.setDeviceToken((String) CM.getSp(context, "SP_DEVICE_TOKEN", ""));
        mAddVisitorModel.setRequireKey((String) CM.getSp(context, "SP_REQUIRE_KEY", ""));
        mAddVisitorModel.setUserId(String.valueOf((int) CM.getSp(context, "SP_USER_ID", 0)));
        mAddVisitorModel.setGateDetailId(String.valueOf((int) CM.getSp(context, "SP_GATE_ID", 0)));

        mAddVisitorModel.setCategoryType(categoryName);
        // The Kenyan ID and card number overwrite the model only when their fields are non-blank;
        // the card number is trimmed, the ID is not.
        if (mBinding.visitorMemberKenyaid.getText().toString().trim().length() > 0) {
            mAddVisitorModel.setKenyanId(mBinding.visitorMemberKenyaid.getText().toString());
        }
        if (mBinding.visitorMemberCardNo.getText().toString().trim().length() > 0) {
            mAddVisitorModel.setCardNo(mBinding.visitorMemberCardNo.getText().toString().trim());
        }
        if (CM.isInternetAvailable(context)) {
            Gson gson = new Gson();
            String json = gson.toJson(mAddVisitorModel);
            ArrayList<MultipartBody.Part> files = new ArrayList<>();

            if (!TextUtils.isEmpty(mAddVisitorModel.getUserImage()) && mAddVisitorModel.getUserImage() != null) {
                File mFile = new File(mAddVisitorModel.getUserImage());
                files.add(MultipartBody.Part.createFormData("UserImage", mFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), mFile)));
            }
            RequestBody data = RequestBody.create(MediaType.parse("multipart/form-data"), json);
            context.showKcsDialog();
            // The service offers two PostVisitorDetailsV3 overloads; the one taking a file part is
            // used only when an image was added.
            Call<CommonResponseModel> call = files.size() > 0 ? WebServiceClient.getService().PostVisitorDetailsV3(data, files.get(0)) : WebServiceClient.getService().PostVisitorDetailsV3(data);
            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(Call<CommonResponseModel> call, final Response<CommonResponseModel> response) {
                    try {
                        context.dismissKcsDialog();
                        // On a server error the card number is cleared from both the field and the
                        // model, so a resubmission needs it entered again.
                        if (CM.isErrorInWebResponse(context, response)) {
                            mBinding.visitorMemberCardNo.setText("");
                            mAddVisitorModel.setCardNo("");
                            return;
                        }
                        CommonResponseModel mCommonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                        // The category is reset so the next visitor is not sent with it.
                        if (!categoryName.equals("")) {
                            categoryName = "";
                        }


                        // Both branches show the server message as a centred custom toast and
                        // print the returned HTML when it is present; with no HTML nothing more
                        // happens and the form keeps its data.
                        if (!TextUtils.isEmpty(mCommonResponseModel.getResponse().getBlockNo())) {
                            if (!TextUtils.isEmpty(mCommonResponseModel.getResponse().getVisitorHtmlContent())) {
                                onCustomToastMethod(mCommonResponseModel);
                                doWebViewPrint(mCommonResponseModel.getResponse().getVisitorHtmlContent());

                            }

                        } else {
                            if (!TextUtils.isEmpty(mCommonResponseModel.getResponse().getVisitorHtmlContent())) {
                                onCustomToastMethod(mCommonResponseModel);
                                doWebViewPrint(mCommonResponseModel.getResponse().getVisitorHtmlContent());

                            }
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Inflates the custom toast layout under the activity's toast root and shows the
                // server message centred on screen.
                private void onCustomToastMethod(CommonResponseModel mCommonResponseModel) {
                    LayoutInflater inflater = context.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.row_custom_toast,
                            context.findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.textCustomToast);
                    text.setText(mCommonResponseModel.getMessage());

                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();
                }

                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {

                    t.printStackTrace();
                    if (context != null && !context.isFinishing()) {

                        context.dismissKcsDialog();

                        if (!call.isCanceled() && CM.isKnownException(t)) {

                            CM.showMessageOK(context, "", context.getResources().getString(R.string.msg_network_error), null);




                        }
                    }
                }
            });
        } else {
            // The offline path checks the AddNewVisitor table in the application's shared SQLite
            // database.
            SQLiteDatabase mDatabase = ((EvdeBex) context.getApplicationContext()).sqLiteDatabase;
            if (!mBinding.visitorMemberCardNo.getText().toString().isEmpty()) {
                try {

                    // A parameterised query looks for rows with the same card number; any match
                    // stops the save with a toast.
                    Cursor cursor = mDatabase.rawQuery("SELECT * FROM AddNewVisitor where CardNo= ?", new String[]{mBinding.visitorMemberCardNo.getText().toString()});
                    if (cursor.getCount() > 0) {
                        Toast.makeText(context, "Card No Already Exits", Toast.LENGTH_LONG).show();
                    } else {
                        onInsertDataInDB();
                    }
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                onInsertDataInDB();
            }
        }
    }

    /**
     * Writes one row per unit ID in the comma-joined list, each carrying that single ID and the
     * member name looked up for it. It then forces a sync, drops both unit lists, notifies success
     * and clears the form. The same model object is mutated and reused for every insert.
     */
    private void onInsertDataInDB() {

        mAddVisitorModel.setStatus("1");
        mAddVisitorModel.setIsSync("0");
        String strUnitIds = mAddVisitorModel.getSelectedUnitIds();
        // For "12,15" the loop inserts two rows, first with "12" and then with "15".
        if (strUnitIds.split(",").length > 0) {
            // one offline record per selected unit
            for (int i = 0; i < strUnitIds.split(",").length; i++) {
                // The toast is shown once per inserted row.
                Toast.makeText(context, "Insert Successfully", Toast.LENGTH_LONG).show();
                mAddVisitorModel.setSelectedUnitIds(strUnitIds.split(",")[i]);
                // The member name is looked up from each unit ID separately.
                String memberName = new Tbl_MemberList(context).getMembernameFromID(strUnitIds.split(",")[i]);
                mAddVisitorModel.setMemberName(memberName);
                new Tbl_AddNewVisitor(context).Insert(mAddVisitorModel);

            }


        }
        onSyncALLOfflineRecord();
        // Setting the lists to null makes addUnitIds create fresh ones for the next visitor.
        wsUnitIds.clear();
        wsUnitIds = null;
        localUnitIds.clear();
        localUnitIds = null;

        onAddVisitorSuccess.onAddVisitorSuccess();
        clearAllData();
    }

    /**
     * Forces an immediate visitor-add sync when the table's count method reports a positive
     * number.
     */
    private void onSyncALLOfflineRecord() {
        if (new Tbl_AddNewVisitor(context).MyAddVisitorIsSyncCount() > 0) {
            SyncAdapterManager.forceRefresh(SyncAdapter.SYNC_VISITOR_ADD);


        }
    }

    /**
     * Renders the returned HTML in an off-screen WebView; printing waits for onPageFinished
     * because the print adapter needs the loaded page.
     */
    private void doWebViewPrint(String htmlContent) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                createWebPrintJob(view);

            }
        });

        // With a null base URL the markup is loaded as about:blank.
        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "utf-8", null);
    }

    /**
     * Hands the page to the system print service, then resets the selection lists, notifies
     * success and clears the form; the online save ends here.
     */
    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);


        String jobName = "Print Document";

// Get a print adapter instance
        PrintDocumentAdapter printAdapter = null;
        // The job-name overload of createPrintDocumentAdapter exists from API 21 (LOLLIPOP); older
        // devices use the no-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = webView.createPrintDocumentAdapter(jobName);
        } else {
            printAdapter = webView.createPrintDocumentAdapter();
        }
        // Create a print job with name and adapter instance
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());

        wsUnitIds.clear();
        wsUnitIds = null;
        localUnitIds.clear();
        localUnitIds = null;
        onAddVisitorSuccess.onAddVisitorSuccess();
        clearAllData();
    }

    /**
     * Resets every input, the photo and the person count (shown as "01"), starts a fresh
     * VisitorModel, and rebuilds the tower, vehicle and purpose selectors. The remembered radio
     * buttons are nulled before the rebuild, so no listener unchecks a button from the discarded
     * views.
     */
    private void clearAllData() {
        mBinding.visitorMemberName.setText("");
        mBinding.visitorMemberName.setEnabled(true);
        mBinding.visitorMemberMobilenumber.setText("");
        mBinding.visitorMemberVehicalnumber.setText("");
        mBinding.visitorMemberCardNo.setText("");
        mBinding.visitorMemberReferencename.setText("");
        mBinding.visitorMemberKenyaid.setText("");

        mBinding.userImage.setImageResource(R.drawable.addvisitorphoto);
        if (mAddVisitorModel != null) {
            mAddVisitorModel = null;
        }
        mAddVisitorModel = new VisitorModel();
        setNoOfPerson(0);
        radioVehicleChecked = null;
        radioPurposeChecked = null;
        // Focus returns to the mobile field for the next visitor.
        mBinding.visitorMemberMobilenumber.requestFocus();
        setTowerRecyclerView();
        fillVehicleCheckBoxes();
        setPurposeListener();
        // Tells data binding that visitorModel changed, so bound views refresh from the new model.
        notifyPropertyChanged(BR.visitorModel);
        if (selectedUnitAdapter != null) {
            selectedUnitAdapter.clear();
        }
        mBinding.selectedUnits.setVisibility(View.GONE);
        mBinding.selectedUnitsRecyclerView.setVisibility(View.GONE);

    }


    /**
     * Checks the form in a fixed order and stops at the first failure: a selected unit, then the
     * mobile number twice (CM.Validation, then CM.isMobileNumberValid on the model value), then
     * the vehicle pattern if a number is typed, the card length, the purpose and the vehicle type.
     */
    private boolean validateGateEntry() {
        mBinding.visitorMemberName.setError(null);
        mBinding.visitorMemberMobilenumber.setError(null);
        mBinding.visitorMemberVehicalnumber.setError(null);
        mBinding.visitorMemberCardNo.setError(null);
        // Clears the mobile layout's error, which the focus check and the mobile check set on the
        // TextInputLayout rather than on the EditText.
        TextInputLayout parent = (TextInputLayout) (mBinding.visitorMemberMobilenumber.getParent().getParent());
        parent.setError(null);

        // Units chosen by hand and units set by a reference lookup both end up in this joined
        // string.
        if (mAddVisitorModel.getSelectedUnitIds().length() == 0) {
            CM.showMessageOK(context, "", context.getResources().getString(R.string.select_select_unit_id), null);
            return false;
        }

        if (!CM.Validation(strValidation[1], mBinding.visitorMemberMobilenumber, context).equals("valid")) {
            return false;
        } else {

            if (onMobileValidationCheck()) return false;
        }


        if (mBinding.visitorMemberVehicalnumber.getText().toString().trim().length() > 0) {
            // Pattern: two letters, one or two digits, one or two letters or digits, one letter,
            // then one to four digits that are not all zeros. "KA01AB1234" matches, while
            // "KA01AB0000" fails the lookahead.
            mIndianNumberReg2 = "^[A-Z]{2}[0-9]{1,2}[A-Z0-9]{1,2}[A-Z](?!0+$)\\d{1,4}$";
            message = context.getResources().getString(R.string.enter_valid_vehicle_number);
            Pattern pattern = Pattern.compile(mIndianNumberReg2);
            Matcher matcher = pattern.matcher(mBinding.visitorMemberVehicalnumber.getText().toString().toUpperCase().trim());

            if (!matcher.matches()) {
                TextInputLayout vehicleNumberLayout = (TextInputLayout) mBinding.visitorMemberVehicalnumber.getParent().getParent();
                if (vehicleNumberLayout.getChildCount() == 2) {// We have an error enabled TextInputLayout
                    vehicleNumberLayout.getChildAt(1).setVisibility(View.VISIBLE);
                }
                vehicleNumberLayout.setError(message);
                mBinding.visitorMemberVehicalnumber.clearFocus();
                mBinding.visitorMemberVehicalnumber.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
                mBinding.visitorMemberVehicalnumber.requestFocus();
                return false;
            }
        }

        // An empty card number is allowed, but 1 to 9 characters are rejected, so "12345" fails
        // and "1234567890" passes.
        if (mBinding.visitorMemberCardNo.getText().toString().length() > 0 && mBinding.visitorMemberCardNo.getText().toString().length() < 10) {
            final String errorCardNumber = context.getResources().getString(R.string.add_valid_card_number);
            TextInputLayout cardNumberLayout = (TextInputLayout) (mBinding.visitorMemberCardNo.getParent().getParent());

            if (cardNumberLayout.getChildCount() == 2) // We have an error enabled TextInputLayout
            {
                cardNumberLayout.getChildAt(1).setVisibility(View.VISIBLE);
            }
            cardNumberLayout.setError(errorCardNumber);
            mBinding.visitorMemberCardNo.clearFocus();
            mBinding.visitorMemberCardNo.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);

            return false;

        }


        // The purpose comes from the checked purpose button or from a looked-up record.
        if (TextUtils.isEmpty(mAddVisitorModel.getPurpose())) {
            CM.showMessageOK(context, "", context.getResources().getString(R.string.please_select_purpose), null);
            return false;
        }
        // A vehicle type ID of 0 is treated as no vehicle chosen.
        if (mAddVisitorModel.getVehicleTypeId() == 0) {
            CM.showMessageOK(context, "", context.getResources().getString(R.string.select_vehicle_from_choice), null);
            return false;
        }


        return true;
    }

    /**
     * Returns true when the number is invalid, that is, when an error has been shown, and the
     * caller aborts on true. The message is lower-cased here, unlike in the focus-loss check.
     */
    private boolean onMobileValidationCheck() {
        if (!CM.isMobileNumberValid(mAddVisitorModel.getMobileNo().trim())) {
            final String errorMobileNumber = context.getResources().getString(R.string.enter_valid_mobile);
            TextInputLayout parent = (TextInputLayout) (mBinding.visitorMemberMobilenumber.getParent().getParent());

            if (parent.getChildCount() == 2) // We have an error enabled TextInputLayout
            {
                parent.getChildAt(1).setVisibility(View.VISIBLE);
            }
            parent.setError(errorMobileNumber.toLowerCase());
            mBinding.visitorMemberMobilenumber.clearFocus();
            mBinding.visitorMemberMobilenumber.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
            mBinding.visitorMemberMobilenumber.requestFocus();

            return true;

        }
        return false;
    }


    /**
     * With 0 the count resets to "1"; otherwise the updated value is stored only when its parsed
     * value stays at or below 999.
     */
    public void setNoOfPerson(int i) {
        if (i == 0) {
            mAddVisitorModel.setNoOfPerson("1");
        } else {
            int total = Integer.parseInt(mAddVisitorModel.getNoOfPerson() + i);
            if (total <= 999) {
                mAddVisitorModel.setNoOfPerson(mAddVisitorModel.getNoOfPerson() + i);
            }
        }
        String text = "";
        // Counts up to 9 get a leading zero, so 5 shows as "05" and 12 as "12".
        if (Integer.parseInt(mAddVisitorModel.getNoOfPerson()) <= 9) {
            text = "0" + mAddVisitorModel.getNoOfPerson();

        } else {
            text = "" + mAddVisitorModel.getNoOfPerson();
        }
        mBinding.totalVisitorText.setText(text);


    }

    /**
     * Sets the count directly from a number, as setVisitorModel does with a looked-up record; 0
     * becomes 1, and the display uses the same zero padding.
     */
    public void setNoOfPersonModel(int i) {
        if (i == 0) {
            mAddVisitorModel.setNoOfPerson("1");
        } else {

            mAddVisitorModel.setNoOfPerson(String.valueOf(i));
        }
        String text = "";
        if (Integer.parseInt(mAddVisitorModel.getNoOfPerson()) <= 9) {
            text = "0" + mAddVisitorModel.getNoOfPerson();

        } else {
            text = "" + mAddVisitorModel.getNoOfPerson();
        }
        mBinding.totalVisitorText.setText(text);


    }
}
