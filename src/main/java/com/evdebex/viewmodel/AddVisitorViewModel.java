/*
 * Backs an Android add-visitor form: it fills the member autocomplete and vehicle-type dropdown
 * from local tables, exposes model fields to data binding, and copies edited text into a
 * VisitorModel through TextWatchers. Entering a six-character reference number looks up an earlier
 * visitor and fills the form from the server's record. Submitting validates the fields in a fixed
 * order, then posts the model as JSON together with the two captured images as a multipart
 * request. On success, or when a reference lookup finds nothing, the form and the model are reset
 * and the success listener is called.
 */
package com.evdebex.viewmodel;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.evdebex.BR;
import com.evdebex.R;
import com.evdebex.activities.ParentActivity;
import com.evdebex.adapter.MemberDropdownAdpater;
import com.evdebex.callbacks.OnAddVisitorSuccess;
import com.evdebex.callbacks.OnReferenceNumberAdded;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActAddVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.MemberList;
import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.evdebex.utils.CM;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binding view model whose getters read from mAddVisitorModel. That model is replaced on reset and
 * after a reference lookup, so any code holding the old instance stops seeing edits.
 */
public class AddVisitorViewModel extends BaseObservable {

    /**
     * Public and reassigned by clearAllData and by the reference lookup, so read it through this
     * field each time rather than caching it.
     */
    public VisitorModel mAddVisitorModel;
    ParentActivity context;
    OnAddVisitorSuccess listener;
    ActAddVisitorBinding mBinding;
    /**
     * Vehicle types with a placeholder at index 0, so list indices match dropdown positions.
     */
    ArrayList<VehicleTypeList> spinnerVehicalData;
    OnReferenceNumberAdded referenceListener;
    /**
     * Messages passed to CM.Validation by index: 0 member name, 1 visitor name, 2 mobile number, 3
     * vehicle number.
     */
    private final String[] strValidation;

    public AddVisitorViewModel(VisitorModel model, ParentActivity context, ActAddVisitorBinding mBinding, OnAddVisitorSuccess listener, OnReferenceNumberAdded onReferenceNumberAdded) {
        this.mAddVisitorModel = model;
        this.context = context;
        this.listener = listener;
        this.referenceListener = onReferenceNumberAdded;
        this.mBinding = mBinding;
        // Built before the setup calls below because the watchers and validateGateEntry index into
        // this array.
        strValidation = new String[]{context.getString(R.string.visiton_member_name_hint),
                context.getString(R.string.visitor_name_validation),
                context.getString(R.string.mobile_number_validation),
                context.getString(R.string.vehical_number_hint)};
        // Despite its name, this only resets error display and tint on these fields; the real
        // watchers are supplied to the layout through the get*Watcher methods.
        setTextWatcher(mBinding.visitorName, mBinding.visitorMobileNo, mBinding.visitorPurpose, mBinding.visitorVehicalNo, mBinding.visitorReferenceNo);
        setAutoCompleteView();
        fillVehicalSpinner();
        setFocusChangeListener();
    }

    private void fillVehicalSpinner() {
        // Index 0 receives a placeholder with id 0. validateGateEntry treats any position above 0
        // as a real selection and reads its id from this list.
        spinnerVehicalData = new Tbl_VehicleTypeList(context).SelectVehicleData();
        spinnerVehicalData.add(0, new VehicleTypeList(0, context.getString(R.string.select_vehicle_type)));

        ArrayAdapter<VehicleTypeList> customAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
                spinnerVehicalData);
        mBinding.vehicalDropDown.setAdapter(customAdapter);
    }

    private void setAutoCompleteView() {
        ArrayList<MemberList> list = new Tbl_MemberList(context).SelectMemberData();

        // With a threshold of 1, suggestions appear after the first typed character.
        mBinding.visitorMemberName.setThreshold(1);

        // The member chosen from these suggestions is expected to reach the model through
        // setMemberData; the member-name watcher stores nothing.
        MemberDropdownAdpater costumAdapter = new MemberDropdownAdpater(context,
                R.layout.act_add_visitor, R.id.visitor_member_name, list);

        mBinding.visitorMemberName.setAdapter(costumAdapter);
    }


    @Bindable
    public String getMemberName() {
        // Each binding getter maps a null or empty model value to "" so the bound field shows a
        // blank rather than "null".
        String memberName = mAddVisitorModel.getIdentityName();
        return TextUtils.isEmpty(memberName) ? "" : memberName;
    }

    @Bindable
    public String getVisitorName() {
        String visitorName = mAddVisitorModel.getVisitorName();
        return TextUtils.isEmpty(visitorName) ? "" : visitorName;
    }

    @Bindable
    public String getVisitorNumber() {
        String mobileNo = mAddVisitorModel.getMobileNo();
        return TextUtils.isEmpty(mobileNo) ? "" : mobileNo;
    }

    @Bindable
    public String getVisitorPurpose() {
        String purpose = mAddVisitorModel.getPurpose();
        return TextUtils.isEmpty(purpose) ? "" : purpose;
    }

    @Bindable
    public String getCardNumber() {
        String cardNumber = mAddVisitorModel.getCardNo();
        return TextUtils.isEmpty(cardNumber) ? "" : cardNumber;
    }

    @Bindable
    public String getReferenceNumber() {
        String referenceNumber = mAddVisitorModel.getReferenceNo();
        return TextUtils.isEmpty(referenceNumber) ? "" : referenceNumber;
    }

    @Bindable
    public String getVehicalNumber() {
        String vehicalNumber = mAddVisitorModel.getVehicleNo();
        return TextUtils.isEmpty(vehicalNumber) ? "" : vehicalNumber;
    }

    /**
     * Pads single digits to two characters: 5 gives "05", while 12 stays "12".
     */
    private String getNoOfPersoninStr(int noOfPerson) {
        return noOfPerson <= 9 ? "0" + noOfPerson : "" + noOfPerson;
    }

    @Bindable
    public String getNoofPerson() {
        // Integer.parseInt throws if the model's count is null or not numeric, so the model must
        // hold a numeric string before binding reads this.
        String noPerson = getNoOfPersoninStr(Integer.parseInt(mAddVisitorModel.getNoOfPerson()));
        return TextUtils.isEmpty(noPerson) ? "" : noPerson;
    }

    // Clears the error state of each field and tints its background
    private void setTextWatcher(EditText... editTexts) {
        if (editTexts != null && editTexts.length > 0) {
            int size = editTexts.length;
            for (int i = 0; i < size; i++) {
                // Casts the field's grandparent, so every field passed here must sit inside a
                // TextInputLayout at exactly that depth, or a ClassCastException is thrown.
                TextInputLayout inputlayout = (TextInputLayout) editTexts[i].getParent().getParent();
                inputlayout.setError(null);

                // When the layout has exactly two children, the second is hidden while no error is
                // shown; the mobile checks make it visible again on error.
                if (inputlayout.getChildCount() == 2)
                    inputlayout.getChildAt(1).setVisibility(View.GONE);
                editTexts[i].getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);

            }
        }
    }

    private void setFocusChangeListener() {
        mBinding.visitorMobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field. It checks the model's mobile number, not
                // the widget text, so it relies on the mobile watcher having stored the value
                // first.
                if (!hasFocus) {
                    if (!CM.isMobileNumberValid(mAddVisitorModel.getMobileNo().trim())) {
                        String msg = context.getResources().getString(
                                R.string.enter_valid_mobile);
                        TextInputLayout inputlayout = (TextInputLayout) mBinding.visitorMobileNo.getParent().getParent();
                        if (inputlayout.getChildCount() == 2)
                            inputlayout.getChildAt(1).setVisibility(View.VISIBLE);
                        inputlayout.setError(msg);
                        // Clearing focus here runs this listener once more with hasFocus false, so
                        // the same error is applied a second time.
                        mBinding.visitorMobileNo.clearFocus();
                        mBinding.visitorMobileNo.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        });
    }


    public TextWatcher getMemberNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only returns early on empty input; no member data is stored from this watcher.
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
            }
        };
    }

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
                // Every watcher returns early on empty text, so erasing a field leaves the
                // previous value in the model. The setText("") calls in clearAllData also pass
                // through this branch without touching the model.
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                // The text is stored only once CM.Validation returns "valid"; any other result
                // leaves the previous model value unchanged.
                String result = CM.Validation(strValidation[1], mBinding.visitorName, context);
                if (!result.equals("valid"))
                    return;

                mAddVisitorModel.setVisitorName(editable.toString().trim());
            }
        };
    }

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
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }

                // Stores the number only after the basic check passes; the format check runs
                // later, on focus loss and in validateGateEntry.
                String result = CM.Validation(strValidation[2], mBinding.visitorMobileNo, context);
                if (!result.equals("valid"))
                    return;

                mAddVisitorModel.setMobileNo(editable.toString().trim());
            }
        };
    }

    public TextWatcher getPurposeWatcher() {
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
                mAddVisitorModel.setPurpose(editable.toString().trim());
            }
        };
    }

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
                }

                // Stored trimmed, so "123456 " counts as six characters. Every edit that reaches
                // exactly six characters fires a new lookup.
                mAddVisitorModel.setReferenceNo(editable.toString().trim());
                if (mAddVisitorModel.getReferenceNo().length() == 6) {
                    webCallGetVisitorDetailsByReferenceNo(mAddVisitorModel.getReferenceNo());
                } else {
                    // Re-enables the member field that setTextAutoComplete disables after a
                    // successful lookup, so changing the reference lets the user choose a member
                    // again.
                    mBinding.visitorMemberName.setEnabled(true);
                }
            }
        };
    }

    public TextWatcher getVehicalNumberWatcher() {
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

                String result = CM.Validation(strValidation[3], mBinding.visitorVehicalNo, context);
                if (!result.equals("valid"))
                    return;

                mAddVisitorModel.setVehicleNo(editable.toString().trim());
            }
        };
    }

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
                }
                mAddVisitorModel.setCardNo(editable.toString().trim());
            }
        };
    }

    public void webCallAddVisitor() {

        // Every failed check inside validateGateEntry shows its own message or field error, so
        // this method just stops.
        if (!validateGateEntry())
            return;

        String deviceId = CM.getDeviceId(context);
        // The visitor name is taken straight from the widget, untrimmed, replacing whatever the
        // watcher stored.
        mAddVisitorModel.setVisitorName(mBinding.visitorName.getText().toString());
        mAddVisitorModel.setDeviceId(deviceId);
        mAddVisitorModel.setDeviceToken((String) CM.getSp(context, "SP_DEVICE_TOKEN", ""));
        mAddVisitorModel.setRequireKey((String) CM.getSp(context, "SP_REQUIRE_KEY", ""));
        // The user and gate ids come from shared preferences with 0 as the default and are sent as
        // strings; for example, a stored 12 becomes "12".
        mAddVisitorModel.setUserId(String.valueOf(((Integer) CM.getSp(context, "SP_USER_ID", 0))));
        mAddVisitorModel.setGateDetailId(String.valueOf((int) CM.getSp(context, "SP_GATE_ID", 0)));
        // Gson serialises the model after the fields above are set, so the JSON includes the
        // device and user values.
        String model = new Gson().toJson(mAddVisitorModel);

        ArrayList<MultipartBody.Part> files = new ArrayList<MultipartBody.Part>();

        // The visitor photo is added first and the vehicle image second. That order is what
        // files.get(0) and files.get(1) rely on below.
        if (!TextUtils.isEmpty(mAddVisitorModel.getUserImage()) && mAddVisitorModel.getUserImage() != null) {
            File visitorProfile = new File(mAddVisitorModel.getUserImage());
            RequestBody visitorProfilePart = RequestBody.create(MediaType.parse("multipart/form-data"), visitorProfile);
            files.add(MultipartBody.Part.createFormData("UserImage", visitorProfile.getName(),
                    visitorProfilePart));
        }


         if (!TextUtils.isEmpty(mAddVisitorModel.getUserVehicalImage()) && mAddVisitorModel.getUserVehicalImage() != null) {
            File visitorVehicleImage = new File(mAddVisitorModel.getUserVehicalImage());
            RequestBody visitorVehicleImagePart = RequestBody.create(MediaType.parse("multipart/form-data"), visitorVehicleImage);
            files.add(MultipartBody.Part.createFormData("IdCapture", visitorVehicleImage.getName(),
                    visitorVehicleImagePart));
        }

        // The whole model travels as a single JSON body part next to the two file parts.
        RequestBody data = RequestBody.create(MediaType.parse("multipart/form-data"), model);


        context.showKcsDialog();
        // validateGateEntry has already required both image paths, so the list holds both parts
        // when this call is reached.
        WebServiceClient.getService().PostVisitorDetailsV3(data, files.get(0), files.get(1)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    context.dismissKcsDialog();
                    // On an error response only the card number is cleared, in both the widget and
                    // the model, so the user can enter a new card without retyping the rest of the
                    // form.
                    if (CM.isErrorInWebResponse(context, response)) {
                        mBinding.cardNumberEdttext.setText("");
                        mAddVisitorModel.setCardNo("");
                        return;
                    } else {
                        CommonResponseModel commonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                        CM.showMessageOK(context, "",
                                commonResponseModel.getMessage(), null);
                        // The form is reset before the listener runs, so the listener sees an
                        // empty form and a new model.
                        clearAllData();
                        listener.onAddVisitorSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Returns before touching the dialog or resources when the activity is gone or
                // finishing.
                if (context == null || context.isFinishing())
                    return;
                context.dismissKcsDialog();
                // A cancelled call, or an exception that CM.isKnownException does not accept, only
                // dismisses the progress dialog and shows no message.
                if (!call.isCanceled())
                    if (CM.isKnownException(t)) {
                        String msg = context.getResources().getString(
                                R.string.msg_network_error);
                        CM.showMessageOK(context, "", msg, null);
                    }
            }
        });
    }

    /**
     * Resets every form widget and replaces the model. The text-clearing calls fire the watchers,
     * but their empty-text branches return before writing to the model.
     */
    private void clearAllData() {

        mBinding.visitorMemberName.setText("");
        mBinding.visitorMemberName.setEnabled(true);

        mBinding.visitorName.setText("");
        mBinding.visitorMobileNo.setText("");
        mBinding.visitorPurpose.setText("");
        mBinding.totalVisitorText.setText("00");
        mBinding.visitorVehicalNo.setText("");
        mBinding.vehicalDropDown.setSelection(0);
        mBinding.visitorReferenceNo.setText("");
        mBinding.cardNumberEdttext.setText("");
        mBinding.userImage.setImageResource(R.drawable.addvisitorphoto);
        mBinding.userVehicalImage.setImageResource(R.drawable.addvisitorphoto);
        if (mAddVisitorModel != null)
            mAddVisitorModel = null;
        // The model is replaced only after the widgets are cleared, so the watcher calls above
        // never write into the new model.
        mAddVisitorModel = new VisitorModel();
        // The new model has no count; the person buttons add to it, so it starts again at 0.
        setNoOfPerson(0);

        mBinding.visitorMemberName.requestFocus();
        // Notifies only BR.visitorModel; other bound values are refreshed through the direct
        // setText calls above.
        notifyPropertyChanged(BR.visitorModel);
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure: member, visitor
     * name, mobile text and format, person count, visitor photo, vehicle type and number, vehicle
     * image, then card number.
     */
    private boolean validateGateEntry() {

        // Errors from an earlier attempt are cleared first so that only the current failure is
        // shown.
        mBinding.visitorMemberName.setError(null);
        mBinding.visitorName.setError(null);
        mBinding.visitorMobileNo.setError(null);
        mBinding.visitorVehicalNo.setError(null);
        TextInputLayout inputlayout = (TextInputLayout) mBinding.visitorMobileNo.getParent().getParent();
        inputlayout.setError(null);


        String result = CM.Validation(strValidation[0], mBinding.visitorMemberName, context);
        if (!result.equals("valid"))
            return false;

        // Fails only when both the id is 0 and the name is empty, which is the state
        // setMemberData(null) leaves behind.
        if (mAddVisitorModel.getIdentityId() == 0 && TextUtils.isEmpty(mAddVisitorModel.getIdentityName())) {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.select_member),
                    null);
            return false;
        }


        result = CM.Validation(strValidation[1], mBinding.visitorName, context);
        if (!result.equals("valid"))
            return false;

        result = CM.Validation(strValidation[2], mBinding.visitorMobileNo, context);
        if (!result.equals("valid"))
            return false;

        // The format is checked on the model value, so the mobile watcher must have stored the
        // number for this check to see it.
        if (!CM.isMobileNumberValid(mAddVisitorModel.getMobileNo().trim())) {
            String msg = context.getResources().getString(
                    R.string.enter_valid_mobile);

            if (inputlayout.getChildCount() == 2)
                inputlayout.getChildAt(1).setVisibility(View.VISIBLE);
            inputlayout.setError(msg.toLowerCase());
            mBinding.visitorMobileNo.clearFocus();
            mBinding.visitorMobileNo.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_red_edit_error), PorterDuff.Mode.SRC_ATOP);
            mBinding.visitorMobileNo.requestFocus();
            return false;
        }

        // The count must be positive. After clearAllData it is "0", so at least one person-count
        // change is needed before submitting.
        if (Integer.parseInt(mAddVisitorModel.getNoOfPerson()) == 0) {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.select_no_of_person_image),
                    null);
            return false;
        }

        if (TextUtils.isEmpty(mAddVisitorModel.getUserImage())) {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.select_visitor_image),
                    null);
            return false;
        }
        // Position 0 is the placeholder, so a real vehicle type is mandatory. Its id is copied
        // into the model only after a selection passes this check.
        if (mBinding.vehicalDropDown.getSelectedItemPosition() > 0) {
            mAddVisitorModel.setVehicleTypeId(spinnerVehicalData.get(mBinding.vehicalDropDown.getSelectedItemPosition()).getId());
            result = CM.Validation(strValidation[3], mBinding.visitorVehicalNo, context);
            if (!result.equals("valid"))
                return false;
        } else {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.select_vehicle),
                    null);
            return false;
        }


        if (TextUtils.isEmpty(mAddVisitorModel.getUserVehicalImage())) {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.select_visitor_vehical_image),
                    null);
            return false;
        }

        // The card number is required and must be exactly 10 characters; for example, "12345" has
        // length 5 and gets the add_valid_card_number message.
        if (mBinding.cardNumberEdttext.getText().toString().length() > 0) {
            if (mBinding.cardNumberEdttext.getText().toString().length() != 10) {
                CM.showMessageOK(context, "",
                        context.getResources().getString(R.string.add_valid_card_number),
                        null);
                return false;
            }
        } else {
            CM.showMessageOK(context, "",
                    context.getResources().getString(R.string.add_card_number),
                    null);
            return false;
        }

        return true;
    }


    /**
     * Sends the user id from preferences with the reference number. The progress dialog is shown
     * first and dismissed in both callbacks.
     */
    private void webCallGetVisitorDetailsByReferenceNo(String referenceNumber) {
        context.showKcsDialog();
        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setUserId(String.valueOf(((Integer) CM.getSp(context, "SP_USER_ID", 0))));
        commonRequestModel.setReferenceNo(referenceNumber);

        WebServiceClient.getService().GetVisitorDetailsByReferenceNo(commonRequestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    context.dismissKcsDialog();
                    // On an error response this method only dismisses the dialog and does nothing
                    // else.
                    if (CM.isErrorInWebResponse(context, response)) {
                    } else {
                        CommonResponseModel commonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                        if (commonResponseModel.getResponse().getVisitorDetails().size() > 0) {
                            // Only the first returned record is used, and it replaces the current
                            // model outright, including any fields already typed.
                            mAddVisitorModel = commonResponseModel.getResponse().getVisitorDetails().get(0);
                            setVisitorModel(mAddVisitorModel);
                            referenceListener.OnReferenceNumberAdded();
                        } else {
                            // When nothing is found, the reference field is emptied and the form
                            // is reset, and the success listener is called just as after a save.
                            mBinding.visitorReferenceNo.setText("");
                            CM.showMessageOK(context, "",
                                    commonResponseModel.getMessage(), null);
                            clearAllData();
                            listener.onAddVisitorSuccess();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (context == null || context.isFinishing())
                    return;
                context.dismissKcsDialog();
                if (!call.isCanceled())
                    if (CM.isKnownException(t)) {
                        String msg = context.getResources().getString(
                                R.string.msg_network_error);
                        CM.showMessageOK(context, "", msg, null);
                    }
            }
        });
    }

    /**
     * The model is assigned first, so the watcher fired by setText on the visitor name writes into
     * the new model. The other fields refresh through binding notifications.
     */
    public void setVisitorModel(VisitorModel mAddVisitorModel) {
        this.mAddVisitorModel = mAddVisitorModel;
        // Uses the server's count as it stands instead of adding to the current count, which
        // setNoOfPerson would do.
        setNoOfPersonafterApiCall(Integer.parseInt(mAddVisitorModel.getNoOfPerson()));
        mBinding.visitorName.setText(this.mAddVisitorModel.getVisitorName());
        setTextAutoComplete(mAddVisitorModel.getIdentityId(), mAddVisitorModel.getUnitId());
        notifyPropertyChanged(BR.visitorNumber);
        notifyPropertyChanged(BR.visitorPurpose);
        notifyPropertyChanged(BR.noofPerson);
        notifyPropertyChanged(BR.referenceNumber);
        notifyPropertyChanged(BR.vehicalNumber);

    }

    /**
     * Looks up the display name in the local member table from the two ids and disables the field
     * so the looked-up member stays fixed until the reference changes.
     */
    private void setTextAutoComplete(int identityId, int unitId) {
        mBinding.visitorMemberName.setText(new Tbl_MemberList(context).getMembernameFromDetail(identityId, unitId));
        mBinding.visitorMemberName.setEnabled(false);
        mBinding.visitorMemberName.setError(null);
        mAddVisitorModel.setIdentityId(identityId);
        mAddVisitorModel.setUnitId(unitId);
    }

    /**
     * A count of 0 resets the total; any other value is added to the current total. For example,
     * "3" plus 1 gives "4", shown as "04", and "10" plus -1 gives "9", shown as "09". The current
     * count must parse as an integer.
     */
    public void setNoOfPerson(int count) {
        if (count == 0) {
            mAddVisitorModel.setNoOfPerson("0");
        } else {
            mAddVisitorModel.setNoOfPerson(String.valueOf(Integer.parseInt(mAddVisitorModel.getNoOfPerson()) + count));
        }

        String temp = Integer.parseInt(mAddVisitorModel.getNoOfPerson()) <= 9 ? "0" + mAddVisitorModel.getNoOfPerson() : "" + mAddVisitorModel.getNoOfPerson();
        mBinding.totalVisitorText.setText(temp);
    }

    /**
     * Sets the count directly and pads it the same way; for example, 7 is shown as "07" and 12 as
     * "12".
     */
    public void setNoOfPersonafterApiCall(int count) {
        mAddVisitorModel.setNoOfPerson(String.valueOf(count));
        String temp = Integer.parseInt(mAddVisitorModel.getNoOfPerson()) <= 9 ? "0" + mAddVisitorModel.getNoOfPerson() : "" + mAddVisitorModel.getNoOfPerson();
        mBinding.totalVisitorText.setText(temp);
    }

    /**
     * Only stores the path; validateGateEntry requires it to be non-empty, and webCallAddVisitor
     * sends it as the UserImage part.
     */
    public void setVisitorImage(String imagePath) {
        mAddVisitorModel.setUserImage(imagePath);
    }

    /**
     * Stored path sent as the IdCapture part; validateGateEntry requires it before submitting.
     */
    public void setVisitorVehicalImage(String imagePath) {
        mAddVisitorModel.setUserVehicalImage(imagePath);
    }

    /**
     * A null member resets the ids to 0 and the name to "", which makes the member check in
     * validateGateEntry fail.
     */
    public void setMemberData(MemberList memberList) {
        if (memberList != null) {
            mAddVisitorModel.setUnitId(memberList.getUnitId());
            mAddVisitorModel.setIdentityName(memberList.getMemberName());
            mAddVisitorModel.setIdentityId((memberList.getId()));
        } else {
            mAddVisitorModel.setUnitId(0);
            mAddVisitorModel.setIdentityName("");
            mAddVisitorModel.setIdentityId(0);
        }
    }

    /**
     * Writes the model only; validateGateEntry checks the widget text, not this value.
     */
    public void setCardNumber(String cardNumber) {
        mAddVisitorModel.setCardNo(cardNumber);
    }


}
