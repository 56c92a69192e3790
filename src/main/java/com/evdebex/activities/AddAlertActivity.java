/*
 * Lets the user raise an emergency alert. A radio group sets the alert type, and the description
 * is typed or filled in by speech recognition. Submit checks both before posting them with the
 * stored user id. A progress dialog is shown during the request and closed in both callbacks, and
 * a successful reply appears in a dialog whose OK button closes the screen with an exit animation.
 */
package com.evdebex.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evdebex.R;
import com.evdebex.databinding.ActivityAddAlertBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.AddAlertRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAlertActivity extends ParentActivity {

    ActivityAddAlertBinding mBinding;
    AddAlertActivity mActivity;
    /**
     * Empty means no type is chosen, and the submit handler rejects that case before any request
     * is made.
     */
    String alertType = "";
    /**
     * Identifies the speech request so onActivityResult can match its result.
     */
    private final int REQ_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_alert);
        mActivity = this;
        setSupportActionBar(mBinding.addAlertToolbar.toolbar);
        setTitle(getString(R.string.add_alert));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
    }

    private void init() {

        // Maps the checked radio button to the type string sent to the server. Any other id, such
        // as -1 when the group is cleared, resets the type to empty.
        mBinding.radioGroupAlertType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioFireAlarm)
                alertType = "Fire Alarm";
            else if (checkedId == R.id.radioTheft)
                alertType = "Theft";
            else if (checkedId == R.id.radioVisitorThreat)
                alertType = "Visitor Threat";
            else if (checkedId == R.id.radioAnimalThreat)
                alertType = "Animal Threat";
            else
                alertType = "";
        });

        mBinding.imgSpeakDescription.setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");

            // Devices without a speech recognizer throw ActivityNotFoundException, and the handler
            // shows a toast instead of crashing.
            try {
                startActivityForResult(intent, REQ_CODE);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.epBtnSubmit.setOnClickListener(v -> {
            // The type is checked before the description, so only one message shows at a time. A
            // description of only spaces trims to empty and is rejected.
            if (alertType.isEmpty()) {
                CM.showMessageOK(mActivity, "", getResources().getString(R.string.please_select_alert_type), null);
            } else if (TextUtils.isEmpty(mBinding.edtDescription.getText().toString().trim())) {
                CM.showMessageOK(mActivity, "", getResources().getString(R.string.please_enter_des), null);
            } else {
                addEmergencyAlert();
            }
        });

        mBinding.epBtnCancel.setOnClickListener(v -> finish());

    }

    private void addEmergencyAlert() {
        mActivity.showKcsDialog();
        AddAlertRequestModel model = new AddAlertRequestModel();
        // Reads the stored user id through CM.getSp, with 0 as its default, and casts it to
        // Integer.
        model.setUserId((Integer) CM.getSp(mActivity, "SP_USER_ID", 0));
        model.setType(alertType);
        // The description is sent untrimmed, even though validation looked at its trimmed form.
        model.setDescription(mBinding.edtDescription.getText().toString());


        WebServiceClient.getService().AddEmergencyAlert(model).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                mActivity.dismissKcsDialog();
                CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                // On an error reply the handler returns after the progress dialog is already
                // dismissed, leaving the screen open.
                if (CM.isErrorInWebResponse(mActivity, response)) {
                    return;
                }

                CM.showMessageOK(mActivity, "", responseModel.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddAlertActivity.this.finish();
                        overridePendingTransition(0, R.anim.push_out_to_left);
                    }
                });

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // A network failure only closes the progress dialog, and the screen stays open so
                // the user can submit again.
                mActivity.dismissKcsDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE:
                // Only a successful result that carries data is used. The first recognition result
                // then replaces any description already typed.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    mBinding.edtDescription.setText(result.get(0).toString());
                }
                break;
        }
    }
}
