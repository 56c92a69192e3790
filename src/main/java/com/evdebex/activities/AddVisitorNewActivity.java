package com.evdebex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdebex.R;
import com.evdebex.callbacks.OnAddVisitorSuccess;
import com.evdebex.databinding.ActAddVisitorNewBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.sync.SyncAdapterManager;
import com.evdebex.viewmodel.AddVisitorNewViewModel;

/**
 * Host of the unit-picker visitor form (act_add_visitor_new). AddVisitorNewViewModel does the form's
 * work; this screen wires what it leaves to its host: the person buttons, the unit add button, the
 * photo capture and the save button.
 */
public class AddVisitorNewActivity extends ParentActivity implements View.OnClickListener {
    ActAddVisitorNewBinding mBinding;
    AddVisitorNewViewModel mAddVisitorNewViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_visitor_new);
        // An offline save asks the sync adapter to send the stored rows, which needs the account.
        SyncAdapterManager.init(this);
        mAddVisitorNewViewModel = new AddVisitorNewViewModel(new VisitorModel(), this, mBinding, null, new OnAddVisitorSuccess() {
            @Override
            public void onAddVisitorSuccess() {
                // The next visitor starts with the camera again.
                mBinding.userImage.setVisibility(View.INVISIBLE);
                mBinding.viewFinder.setVisibility(View.VISIBLE);
            }
        });
        mBinding.setVisitorModel(mAddVisitorNewViewModel);
        mAddVisitorNewViewModel.setNoOfPerson(0);
        View[] buttons = {mBinding.personOne, mBinding.personTwo, mBinding.personThree, mBinding.personFour,
                mBinding.personFive, mBinding.selectedUnitAddButton, mBinding.userImageCaptureButton, mBinding.fab};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.personOne)
            mAddVisitorNewViewModel.setNoOfPersonModel(1);
        else if (v == mBinding.personTwo)
            mAddVisitorNewViewModel.setNoOfPersonModel(2);
        else if (v == mBinding.personThree)
            mAddVisitorNewViewModel.setNoOfPersonModel(3);
        else if (v == mBinding.personFour)
            mAddVisitorNewViewModel.setNoOfPersonModel(4);
        else if (v == mBinding.personFive)
            mAddVisitorNewViewModel.setNoOfPersonModel(5);
        else if (v == mBinding.selectedUnitAddButton)
            mAddVisitorNewViewModel.addUnitIds();
        else if (v == mBinding.userImageCaptureButton)
            capturePhoto(null, mBinding.viewFinder, mBinding.userImage, path -> mAddVisitorNewViewModel.setUserImage(path));
        else if (v == mBinding.fab)
            mAddVisitorNewViewModel.webCallAddVisitor();
    }
}
