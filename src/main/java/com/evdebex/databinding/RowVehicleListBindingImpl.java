/*
 * Fills six TextViews of a vehicle row from a VehicleModel and, unlike the other row bindings,
 * observes that model. setVehicleModel registers the model as local field 0, stores it and marks
 * bit 0x1. When the model later reports a change to all properties, onFieldChange routes it to
 * onChangeVehicleModel, which marks the same bit. executeBindings then copies and clears the
 * flags, calls the six getters once and writes each string to its TextView. The two ImageViews are
 * found by id and carry no bound data.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.R;
import com.evdebex.models.VehicleModel;

public class RowVehicleListBindingImpl extends RowVehicleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two images have ids but no bound data, so mapBindings finds them by id and stores
        // them at slots 7 and 8 of the nine-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPhone, 7);
        sViewsWithIds.put(R.id.imgSMS, 8);
    }

    private long mDirtyFlags = -1L;
    public RowVehicleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 hold the tagged views, and 7 and 8 hold the images found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowVehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed VehicleModel. Slot order is 0 parent, 1 user, 2 visitor
        // type, 3 identity name, 4 number, 5 visitor and 6 unit name.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the views located by tag are cleared here; the images, found by id, are not
        // touched.
        this.txtVehicleIdentityName.setTag(null);
        this.txtVehicleNumber.setTag(null);
        this.txtVehicleUnitName.setTag(null);
        this.txtVehicleUser.setTag(null);
        this.txtVisitor.setTag(null);
        this.txtVisitorType.setTag(null);
        this.vehicleListParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 forces a full rewrite, since 0x2 passes the 0x3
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
        // Any other id returns false. A value that is not a VehicleModel under this id throws
        // ClassCastException.
        if (BR.vehicleModel == variableId) {
            setVehicleModel((VehicleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVehicleModel(@Nullable VehicleModel VehicleModel) {
        // Registers the new model as local field 0, so change notifications from that model reach
        // onFieldChange.
        updateRegistration(0, VehicleModel);
        this.mVehicleModel = VehicleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vehicleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field; any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleModel((VehicleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleModel(VehicleModel VehicleModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the row dirty. A notification for a single property
            // id returns false and sets no flag, so the text is not refreshed by it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change that arrives during this pass sets a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdebex.models.VehicleModel vehicleModel = mVehicleModel;
        java.lang.String vehicleModelVehicleType = null;
        java.lang.String vehicleModelUnitName = null;
        java.lang.String vehicleModelVehicleUser = null;
        java.lang.String vehicleModelVehicleNo = null;
        java.lang.String vehicleModelVehicleIdentityName = null;
        java.lang.String vehicleModelVisitorType = null;

        // Example: a model set after construction gives 0x3, and a later whole-model change gives
        // 0x1. Both are nonzero under 0x3, so all six getters run. A null model leaves every
        // string null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vehicleModel != null) {
                    // read vehicleModel.vehicleType
                    vehicleModelVehicleType = vehicleModel.getVehicleType();
                    // read vehicleModel.unitName
                    vehicleModelUnitName = vehicleModel.getUnitName();
                    // read vehicleModel.vehicleUser
                    vehicleModelVehicleUser = vehicleModel.getVehicleUser();
                    // read vehicleModel.vehicleNo
                    vehicleModelVehicleNo = vehicleModel.getVehicleNo();
                    // read vehicleModel.vehicleIdentityName
                    vehicleModelVehicleIdentityName = vehicleModel.getVehicleIdentityName();
                    // read vehicleModel.visitorType
                    vehicleModelVisitorType = vehicleModel.getVisitorType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each string goes to one view: txtVisitor takes getVehicleType() and txtVisitorType
            // takes getVisitorType(). Null strings are written as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVehicleIdentityName, vehicleModelVehicleIdentityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVehicleNumber, vehicleModelVehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVehicleUnitName, vehicleModelUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVehicleUser, vehicleModelVehicleUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVisitor, vehicleModelVehicleType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVisitorType, vehicleModelVisitorType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vehicleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
