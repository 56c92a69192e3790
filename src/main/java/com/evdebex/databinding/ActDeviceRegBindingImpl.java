/*
 * Binds a device registration view model to its form: the three edit fields receive text watchers
 * taken from the model, and the register button receives its click listener. setDeviceRegister and
 * invalidateAll set bits in a shared dirty mask and ask for a rebind. executeBindings takes and
 * clears that mask under the object's lock, then reads the watchers and listener from the current
 * model and attaches them. onFieldChange marks the mask again when the observed model reports a
 * whole-object change.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.R;

public class ActDeviceRegBindingImpl extends ActDeviceRegBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids of views the binding does not drive go to slots 5–10 of the bindings array;
        // slots 0–4 hold the root and the four views it does drive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_logo, 5);
        sViewsWithIds.put(R.id.kindly_register_text, 6);
        sViewsWithIds.put(R.id.login_user_name_text_input, 7);
        sViewsWithIds.put(R.id.login_password_text_input, 8);
        sViewsWithIds.put(R.id.login_townshipname_text_input, 9);
        sViewsWithIds.put(R.id.splash_lnrview, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActDeviceRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an 11-slot array, indices 0 to 10, which
        // the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActDeviceRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the view model, which is registered
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the tags on the four driven views and the root once they have been mapped.
        this.loginPassword.setTag(null);
        this.loginTownshipname.setTag(null);
        this.loginUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the listeners are applied even if no view model is ever set;
        // they are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than OR-ing into it; a pending 0x1 is not needed,
                // because executeBindings treats 0x2 alone the same way through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so true is returned from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceRegister id is accepted; any other id returns false and stores nothing. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.deviceRegister == variableId) {
            setDeviceRegister((com.evdebex.viewmodel.DeviceRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceRegister(@Nullable com.evdebex.viewmodel.DeviceRegisterViewModel DeviceRegister) {
        // Registers the new model, which may be null, as local field 0, so its change
        // notifications come back through onFieldChange with localFieldId 0.
        updateRegistration(0, DeviceRegister);
        this.mDeviceRegister = DeviceRegister;
        synchronized(this) {
            // The update runs under the lock because executeBindings reads and clears the mask
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceRegister);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is cast here because local field 0 is only ever registered with a
                // DeviceRegisterViewModel.
                return onChangeDeviceRegister((com.evdebex.viewmodel.DeviceRegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceRegister(com.evdebex.viewmodel.DeviceRegisterViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) triggers a rebind; a change to any single property
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a change that arrives during
            // binding sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher deviceRegisterTownshipName = null;
        android.text.TextWatcher deviceRegisterUserNameWatcher = null;
        android.text.TextWatcher deviceRegisterPasswordWatcher = null;
        com.evdebex.viewmodel.DeviceRegisterViewModel deviceRegister = mDeviceRegister;
        android.view.View.OnClickListener deviceRegisterOnRegisterClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both the model bit and the invalidate bit; for example, after invalidateAll
        // the mask is 0x2, 0x2 & 0x3 = 0x2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all four locals stay null and null is passed to each view
                // below.
                if (deviceRegister != null) {
                    // read deviceRegister.userNameWatcher
                    deviceRegisterUserNameWatcher = deviceRegister.getUserNameWatcher();
                    // read deviceRegister.onRegisterClicked()
                    deviceRegisterOnRegisterClickedAndroidViewViewOnClickListener = deviceRegister.onRegisterClicked();
                    // read deviceRegister.passwordWatcher
                    deviceRegisterPasswordWatcher = deviceRegister.getPasswordWatcher();
                    // read deviceRegister.townshipName
                    deviceRegisterTownshipName = deviceRegister.getTownshipName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the writes, so views are only touched on a pass where the
            // model or the whole binding was marked dirty.
            this.loginPassword.addTextChangedListener(deviceRegisterPasswordWatcher);
            this.loginTownshipname.addTextChangedListener(deviceRegisterTownshipName);
            this.loginUserName.addTextChangedListener(deviceRegisterUserNameWatcher);
            this.registerButton.setOnClickListener(deviceRegisterOnRegisterClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceRegister
        flag 1 (0x2L): null
    flag mapping end*/
}
