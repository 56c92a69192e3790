/*
 * Shows the notes for the newest release. onCreate binds the layout, sets up the toolbar with its
 * title and up arrow, then init asks the web service for the version list. The reply comes back on
 * Retrofit's callback, which puts the first entry's description into txtDescription when there is
 * one. If the call fails, nothing on screen changes.
 */
package com.evdebex.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evdebex.R;
import com.evdebex.databinding.ActivityWhatsNewBaseBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.VersionDetailsModel;
import com.evdebex.utils.CM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WhatsNewActivityBase extends ParentActivity {
    /**
     * Set in onCreate so the anonymous callback can pass this activity to CM.isErrorInWebResponse.
     */
    WhatsNewActivityBase mActivity;
    ActivityWhatsNewBaseBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_new_base);
        mActivity = this;
        setSupportActionBar(mBinding.whatsNewToolbar.toolbar);
        this.setTitle(getString(R.string.whats_new_features));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
    }

    private void init() {
        GetWhatsNewList();
    }

    public void GetWhatsNewList() {
        Call<CommonResponseModel> call = WebServiceClient.getService().GetWhatsNewList("visitorapp", 0);
        // enqueue runs the request off the main thread, so onCreate returns before the description
        // is filled in.
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                CommonResponseModel responseModel = response.body();
                // The body is read first, but nothing is used from it when CM reports an error in
                // the response.
                if (CM.isErrorInWebResponse(mActivity, response)) return;
                List<VersionDetailsModel> list = responseModel.getResponse().getVersionDetails();
                // Only the first version entry is shown, and only when its description is
                // non-empty; otherwise the layout's own text stays.
                if (response.isSuccessful() && list.size() > 0 && !list.get(0).getDescription().isEmpty()) {
                    mBinding.txtDescription.setText(list.get(0).getDescription());
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home, and it acts like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
