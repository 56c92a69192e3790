/*
 * Shows the initial of a TowerList in the row's root TextView. setTowermodel stores the model,
 * sets dirty bit 0x1, notifies observers and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, reads getInitial and writes the text
 * when either bit was set. The lock on this guards mDirtyFlags between the setters and the rebind.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;

/**
 * Maps the row_circle_name views and binds the text of towermodel.
 */
public class RowCircleNameBindingImpl extends RowCircleNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new towermodel and bit 0x2 a full invalidation; the starting value -1
     * contains both.
     */
    private long mDirtyFlags = -1L;

    public RowCircleNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no id table: the tagged root TextView is slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RowCircleNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The TextView is also the root, so this clears the root's binding marker before
        // setRootTag.
        this.towerIdentifier.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1; this is harmless because the 0x3 mask in
            // executeBindings treats either bit the same way.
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
        // Other ids return false and leave the model untouched, which lets the caller detect an
        // unknown variable.
        if (BR.towermodel == variableId) {
            setTowermodel((com.evdebex.retrofit.responseModel.TowerList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTowermodel(@Nullable com.evdebex.retrofit.responseModel.TowerList Towermodel) {
        this.mTowermodel = Towermodel;
        synchronized(this) {
            // ORing keeps a pending 0x2: invalidateAll followed by setTowermodel gives 0x3, and
            // one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.towermodel);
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
            // Copying and clearing in one locked step means a setter that runs during the rebind
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String towermodelInitial = null;
        com.evdebex.retrofit.responseModel.TowerList towermodel = mTowermodel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves towermodelInitial null, so the chip's text is cleared
                // instead of keeping the previous value.
                if (towermodel != null) {
                    // read towermodel.initial
                    towermodelInitial = towermodel.getInitial();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags 0x1 after a new model give 0x1 & 0x3 = 1, so the text is written;
            // flags 0 give 0 and the view is not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.towerIdentifier, towermodelInitial);
        }
    }
    /* flag mapping
        flag 0 (0x1L): towermodel
        flag 1 (0x2L): null
    flag mapping end*/
}
