/*
 * Concrete binding for the gate-pass layout. A static table assigns the included toolbar and
 * twelve views with ids to slots, mapBindings fills those slots from the inflated tree, and the
 * private constructor passes them into ActivityAddGatePassBinding's fields. There are no
 * variables, so one dirty-flag word tracks state: bit 0 for a toolbar change and bit 1 for a full
 * rebind. Invalidation, pending checks, the lifecycle owner and execution each act on this word
 * and then on the toolbar binding.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.R;

public class ActivityAddGatePassBindingImpl extends ActivityAddGatePassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the toolbar include at 1 and the views at 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // For example, unitCard is slot 3, so the constructor's bindings[3] becomes the unitCard
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epTxtUnitDialogGatePass, 2);
        sViewsWithIds.put(R.id.unitCard, 3);
        sViewsWithIds.put(R.id.epUnitSpinner, 4);
        sViewsWithIds.put(R.id.epTxtMaterialPhotosDialog, 5);
        sViewsWithIds.put(R.id.epMaterialPhotosOtherDialogGatePass, 6);
        sViewsWithIds.put(R.id.imgGatePass, 7);
        sViewsWithIds.put(R.id.epTxtMaterialNameDialogGatePass, 8);
        sViewsWithIds.put(R.id.edtMaterialNameCardOtherDialog, 9);
        sViewsWithIds.put(R.id.epTxtRemarksDialog, 10);
        sViewsWithIds.put(R.id.edtRemarksCardOtherDialog, 11);
        sViewsWithIds.put(R.id.epBtnSubmitOtherDialogGatePass, 12);
        sViewsWithIds.put(R.id.epBtnCloseOtherDialogEditGatePass, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddGatePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddGatePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ActivityAddGatePassBinding's parameter order: bindings[9] fills
        // edtMaterialNameCardOtherDialog and bindings[13] fills epBtnCloseOtherDialogEditGatePass.
        // A view of the wrong type in a slot would throw ClassCastException here.
        super(bindingComponent, root, 1
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Links the toolbar binding to this one before the first invalidation.
        setContainedBinding(this.addGatePassToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 1 set and schedules a rebind, so the toolbar is bound on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier toolbar bits are dropped because a
                // full rebind covers them.
                mDirtyFlags = 0x2L;
        }
        addGatePassToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar binding guards its own flags.
        if (addGatePassToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since there is nothing to bind.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same owner.
        addGatePassToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed.
                return onChangeAddGatePassToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddGatePassToolbar(com.evdebex.databinding.CommonToolbarBinding AddGatePassToolbar, int fieldId) {
        // For example, a toolbar reporting BR._all sets bit 0 and returns true, while a
        // single-property change leaves the flags alone and returns false.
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
        synchronized(this) {
            // Reset first so that a change during the toolbar rebind leaves a bit set for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addGatePassToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addGatePassToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
