/*
 * Shows the vehicle type name of a VehicleTypeList in the layout's one TextView. setVehicleModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears those bits under the lock, then calls getVehicleTypeName() once and writes the result.
 * The model is not registered for observation, so edits inside a VehicleTypeList appear only after
 * the setter or invalidateAll runs again.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.retrofit.responseModel.VehicleTypeList;

public class RowVehicleNameBindingImpl extends RowVehicleNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, the root TextView is the only entry that
        // mapBindings returns.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public RowVehicleNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowVehicleNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that was used to locate the view; setRootTag then tags this same view,
        // the root, with this binding.
        this.vehicalIdentifier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them; 0x2 alone still passes the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.vehicleModel and returns false for other ids. A value of the wrong type
        // throws ClassCastException.
        if (BR.vehicleModel == variableId) {
            setVehicleModel((VehicleTypeList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies property listeners before scheduling executeBindings. The model
     * itself is not observed, so only this call or invalidateAll triggers a refresh.
     */
    public void setVehicleModel(@Nullable VehicleTypeList VehicleModel) {
        this.mVehicleModel = VehicleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vehicleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding tracks no local fields and so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleModelVehicleTypeName = null;
        com.evdebex.retrofit.responseModel.VehicleTypeList vehicleModel = mVehicleModel;

        // Example: a fresh binding with a model set has flags 0x3, so the name is read and
        // written. A null model writes null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vehicleModel != null) {
                    // read vehicleModel.vehicleTypeName
                    vehicleModelVehicleTypeName = vehicleModel.getVehicleTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicalIdentifier, vehicleModelVehicleTypeName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vehicleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
