/*
 * Fills the act_steper_listview binding and keeps it in step with the included row_empty_layout
 * binding. The constructor casts the mapped slots into the parent fields, registers norecord as
 * local field 0 and invalidates. Invalidation, pending checks, lifecycle owner and executeBindings
 * all pass through to norecord.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the act_steper_listview views.
 */
public class ActSteperListviewBindingImpl extends ActSteperListviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 holds the root LinearLayout, 1 the include, and 2 to 4 the id-mapped views
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The view at slot 0 includes row_empty_layout, and that binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"row_empty_layout"},
            new int[] {1},
            new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backActivity, 2);
        sViewsWithIds.put(R.id.scantitle, 3);
        sViewsWithIds.put(R.id.verticalDivider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a norecord change and 0x2 a full invalidate; -1 sets both, so work is pending
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActSteperListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActSteperListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that setContainedBinding fills with
        // norecord.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.evdebex.databinding.RowEmptyLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Registers norecord as local field 0, so its change events reach onFieldChange below.
        setContainedBinding(this.norecord);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        norecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while norecord has work, even when its own flags are clear.
        if (norecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        norecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNorecord((com.evdebex.databinding.RowEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNorecord(com.evdebex.databinding.RowEmptyLayoutBinding Norecord, int fieldId) {
        // Only BR._all marks this binding dirty; a change to one field of norecord returns false.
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
            mDirtyFlags = 0;
        }
        // This binding writes no values of its own, so its only work is running norecord's pending
        // bindings.
        executeBindingsOn(norecord);
    }
    /* flag mapping
        flag 0 (0x1L): norecord
        flag 1 (0x2L): null
    flag mapping end*/
}
