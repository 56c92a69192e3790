/*
 * Shows the device registration form: onCreate inflates act_device_reg through data binding, then
 * initViews wraps a blank DeviceRegModel, this activity and the binding in a
 * DeviceRegisterViewModel and gives it to the layout.
 */
package com.evdebex.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evdebex.R;
import com.evdebex.databinding.ActDeviceRegBinding;
import com.evdebex.models.DeviceRegModel;
import com.evdebex.viewmodel.DeviceRegisterViewModel;

public class DeviceRegistrationActivity extends ParentActivity {
    DeviceRegistrationActivity thisActivity;

    ActDeviceRegBinding mDeviceRegBinding;
    DeviceRegisterViewModel mDeviceRegModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thisActivity = this;
        mDeviceRegBinding = DataBindingUtil.setContentView(this, R.layout.act_device_reg);
        initViews();
    }

    private void initViews() {
        // The model starts with seven empty strings, so the form opens with no values filled in.
        mDeviceRegModel = new DeviceRegisterViewModel(new DeviceRegModel("", "", "", "", "", "", ""), thisActivity, mDeviceRegBinding);
        mDeviceRegBinding.setDeviceRegister(mDeviceRegModel);
    }
}
