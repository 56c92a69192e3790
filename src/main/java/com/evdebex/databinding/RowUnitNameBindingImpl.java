/*
 * Keeps the one TextView of row_unit_name in step with a UnitList, taking its text from
 * getUnitName(). A setter call or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * The library later calls executeBindings, which copies and clears those bits under the lock and
 * writes the text when either bit was set. The model is not observed, so changes made inside a
 * UnitList after it is set reach the view only when setUnitModel or invalidateAll runs again.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.retrofit.responseModel.UnitList;

public class RowUnitNameBindingImpl extends RowUnitNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, mapBindings finds only the bound root
        // TextView, at index 0.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this value
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    public RowUnitNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowUnitNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing in this layout is registered for change observation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that was used to locate the view; setRootTag then tags this same view,
        // which is the root at index 0, with this binding.
        this.towerIdentifier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending model bit is dropped. But 0x2 alone
                // still passes the 0x3 test in executeBindings, so the text is rewritten anyway.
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
        // Only BR.unitModel is accepted; any other id returns false and leaves state unchanged. A
        // value of another type under this id throws ClassCastException.
        if (BR.unitModel == variableId) {
            setUnitModel((UnitList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then marks bit 0x1, notifies listeners of the bindable property and
     * schedules executeBindings. Null is accepted, and null text is then written on the next pass.
     */
    public void setUnitModel(@Nullable UnitList UnitModel) {
        this.mUnitModel = UnitModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unitModel);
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
            // Reading and resetting happen together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unitModelUnitName = null;
        com.evdebex.retrofit.responseModel.UnitList unitModel = mUnitModel;

        // Example: after construction and one setUnitModel the snapshot is 0x3, and 0x3 & 0x3 is
        // nonzero, so the name is read and written. A null model leaves the string null, and that
        // null is still written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (unitModel != null) {
                    // read unitModel.unitName
                    unitModelUnitName = unitModel.getUnitName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.towerIdentifier, unitModelUnitName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): unitModel
        flag 1 (0x2L): null
    flag mapping end*/
}
