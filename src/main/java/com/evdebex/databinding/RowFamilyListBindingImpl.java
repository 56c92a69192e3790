/*
 * Resolves the row_family_list views into eleven slots and stores a FamilyMemberModel without
 * binding any of its values. The root LinearLayout is the only tagged view and sits in slot 0; the
 * ten public views come from the id table in slots 1 to 10. invalidateAll sets bit 0x1 and
 * executeBindings only clears it, so a rebind changes no view.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the row_family_list views.
 */
public class RowFamilyListBindingImpl extends RowFamilyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 10; slot 0 is kept for the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtVisitor, 1);
        sViewsWithIds.put(R.id.imgFamilyPhone, 2);
        sViewsWithIds.put(R.id.txtMember, 3);
        sViewsWithIds.put(R.id.imgOwnerPhone, 4);
        sViewsWithIds.put(R.id.txtUnitNo, 5);
        sViewsWithIds.put(R.id.txtInOutDate, 6);
        sViewsWithIds.put(R.id.txtVisitorStatus, 7);
        sViewsWithIds.put(R.id.layStatusIn, 8);
        sViewsWithIds.put(R.id.inImage, 9);
        sViewsWithIds.put(R.id.inText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: imgFamilyPhone is
        // slot 2, imgOwnerPhone 4, inImage 9, and so on. Reordering either list swaps views or
        // fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag and schedules the rebind that clears it.
            mDirtyFlags = 0x1L;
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
        // Any other id returns false and leaves the model unchanged.
        if (BR.familyModel == variableId) {
            setFamilyModel((com.evdebex.models.FamilyMemberModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFamilyModel(@Nullable com.evdebex.models.FamilyMemberModel FamilyModel) {
        // Only stores the model. No dirty bit, property notification or rebind follows, and
        // executeBindings does not read the model either.
        this.mFamilyModel = FamilyModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the rebind only clears the bits and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
