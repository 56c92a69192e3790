/*
 * Collects the registration form into a DeviceRegModel as the user types, validates it on the
 * register click and posts it to the server. Each watcher clears its field's error and stores the
 * trimmed text in the model. The click handler checks the stored values, then connectivity, and
 * only then calls webCallDeviceRegister, which fills the device fields, shows the progress dialog
 * and enqueues the request. On success the callback hides the dialog, saves the returned township
 * name and require key to shared preferences, starts the passcode screen and finishes this one.
 */
package com.evdebex.viewmodel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.evdebex.R;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.activities.ParentActivity;
import com.evdebex.databinding.ActDeviceRegBinding;
import com.evdebex.models.DeviceRegModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers this phone with the society's server: user name, password and township come from
 * the form, the device details from the phone. On success the township's domain and the require
 * key are stored for every later request, and the passcode screen opens.
 */
public class DeviceRegisterViewModel extends BaseObservable {

    /**
     * The watchers fill this model and webCallDeviceRegister sends it, so the request carries
     * whatever was last typed.
     */
    private final DeviceRegModel mDeviceRegModel;
    private final ParentActivity context;
    private final ActDeviceRegBinding mBinding;

    public DeviceRegisterViewModel(DeviceRegModel deviceRegModel, ParentActivity context, ActDeviceRegBinding binding) {
        this.mDeviceRegModel = deviceRegModel;
        this.context = context;
        this.mBinding = binding;
    }

    public TextWatcher getUserNameWatcher() {
        return new FieldWatcher(mBinding.loginUserNameTextInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                // super runs first so the field's error is cleared before the value is stored;
                // trimming turns spaces-only input into an empty value that the register click
                // rejects.
                super.afterTextChanged(editable);
                mDeviceRegModel.setUserName(editable.toString().trim());
            }
        };
    }

    public TextWatcher getPasswordWatcher() {
        return new FieldWatcher(mBinding.loginPasswordTextInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                mDeviceRegModel.setPassword(editable.toString().trim());
            }
        };
    }

    public TextWatcher getTownshipName() {
        return new FieldWatcher(mBinding.loginTownshipnameTextInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                mDeviceRegModel.setTownshipName(editable.toString().trim());
            }
        };
    }

    public View.OnClickListener onRegisterClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every empty field gets its error at once; nothing is sent until all are filled.
                boolean userNameEmpty = showErrorIfEmpty(mDeviceRegModel.getUserName(), mBinding.loginUserNameTextInput);
                boolean passwordEmpty = showErrorIfEmpty(mDeviceRegModel.getPassword(), mBinding.loginPasswordTextInput);
                boolean townshipEmpty = showErrorIfEmpty(mDeviceRegModel.getTownshipName(), mBinding.loginTownshipnameTextInput);
                // The || chain stops at the first true term, so the connectivity check runs only
                // when all three fields are filled.
                if (userNameEmpty || passwordEmpty || townshipEmpty || !context.checkInternetOption()) {
                    return;
                }
                webCallDeviceRegister();
            }
        };
    }

    private boolean showErrorIfEmpty(String value, TextInputLayout inputLayout) {
        if (TextUtils.isEmpty(value)) {
            // The error is the prefix followed by the field's hint in lower case; for example, a
            // hint of Password gives the prefix plus password.
            inputLayout.setError(CV.PREFIX_PLEASE_ENTER + String.valueOf(inputLayout.getHint()).toLowerCase());
            return true;
        }
        return false;
    }

    private void webCallDeviceRegister() {
        mDeviceRegModel.setDeviceType(CV.DEVICE_TYPE);
        // Both preference reads default to an empty string, so a phone with no stored token or
        // require key sends empty values.
        mDeviceRegModel.setDeviceToken((String) CM.getSp(context, "SP_DEVICE_TOKEN", ""));
        mDeviceRegModel.setDeviceId(CM.getDeviceId(context));
        mDeviceRegModel.setRequireKey((String) CM.getSp(context, CV.SP_REQUIRE_KEY, ""));
        // Shown before enqueue; both callbacks dismiss it, on success and on error responses
        // alike.
        context.showKcsDialog();
        WebServiceClient.getService().DeviceRegisterV1(mDeviceRegModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseModel> call, @NonNull Response<CommonResponseModel> response) {
                // Dismissed first so the dialog also closes when the response is reported as an
                // error below.
                context.dismissKcsDialog();
                if (CM.isErrorInWebResponse(context, response)) {
                    return;
                }
                CommonResponseModel model = CM.getResponse(response, CommonResponseModel.class);
                // The township's domain travels as the DomainName header of every later request.
                CM.setSp(context, CV.SP_DOMAIN_NAME, model.getResponse().getTownshipName());
                // The require key saved here replaces the one that was read from preferences for
                // this request.
                CM.setSp(context, CV.SP_REQUIRE_KEY, model.getResponse().getRequireKey());
                CM.startActivity(context, EnterPasscodeActivity.class);
                // Finishing the registration screen keeps Back on the passcode screen from
                // returning to it.
                context.finish();
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseModel> call, @NonNull Throwable t) {
                t.printStackTrace();
                // A closing activity is left alone: no dialog is dismissed or shown on it.
                if (context.isFinishing()) {
                    return;
                }
                context.dismissKcsDialog();
                // Only calls that were not cancelled and whose exception CM.isKnownException
                // accepts get the network error message; any other failure just closes the dialog.
                if (!call.isCanceled() && CM.isKnownException(t)) {
                    CM.showMessageOK(context, "", context.getResources().getString(R.string.msg_network_error), null);
                }
            }
        });
    }

    /**
     * Clears the field's error as soon as something is typed.
     */
    private static class FieldWatcher implements TextWatcher {
        /**
         * The layout whose error afterTextChanged clears; the watchers above add their model
         * update after calling super.
         */
        private final TextInputLayout inputLayout;

        FieldWatcher(TextInputLayout inputLayout) {
            this.inputLayout = inputLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            inputLayout.setError(null);
        }
    }
}
