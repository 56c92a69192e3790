/*
 * Fills the emergency row's three text views from an EmergencyModel: the name goes to slot 1, the
 * address to txtEmergencyAddress and contact1 to slot 3. setEmergencyModel stores the model under
 * bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. executeBindings copies the three
 * strings whenever either bit is pending. The constructor resolves seven view slots: slots 0 to 3
 * are views the layout tags for binding, and slots 4 to 6 come from the id table.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the row_emergency_list views and binds the text of emergencyModel.
 */
public class RowEmergencyListBindingImpl extends RowEmergencyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places the three id-only views in slots 4 to 6, after the four tagged slots; none of
        // them receives a bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtIconsText, 4);
        sViewsWithIds.put(R.id.imgPhone, 5);
        sViewsWithIds.put(R.id.imgMap, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public RowEmergencyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the four tagged views plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowEmergencyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot numbers: imgMap is slot 6,
        // imgPhone 5, txtEmergencyAddress 2 and txtIconsText 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0, 1 and 3 have no public field, so this class holds them itself and clears each
        // binding tag once the view is found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Only tagged views have their tag cleared; the id-mapped slots 4 to 6 are left alone.
        this.txtEmergencyAddress.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 and replaces a pending 0x1; the 0x3 mask in executeBindings still does
            // the same work for either bit.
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
        // Returns false for any other id and leaves the stored model as it is.
        if (BR.emergencyModel == variableId) {
            setEmergencyModel((com.evdebex.models.EmergencyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmergencyModel(@Nullable com.evdebex.models.EmergencyModel EmergencyModel) {
        this.mEmergencyModel = EmergencyModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a full invalidation queued earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emergencyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one lock means a setter that races the rebind marks new work
            // instead of having its bit cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emergencyModelName = null;
        java.lang.String emergencyModelAddress = null;
        java.lang.String emergencyModelContact1 = null;
        com.evdebex.models.EmergencyModel emergencyModel = mEmergencyModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all three strings stay null, so all three views are cleared
                // together.
                if (emergencyModel != null) {
                    // read emergencyModel.name
                    emergencyModelName = emergencyModel.getName();
                    // read emergencyModel.address
                    emergencyModelAddress = emergencyModel.getAddress();
                    // read emergencyModel.contact1
                    emergencyModelContact1 = emergencyModel.getContact1();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setEmergencyModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // name goes to slot 1, the address to slot 2 and contact1 to slot 3 in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emergencyModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmergencyAddress, emergencyModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, emergencyModelContact1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): emergencyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
