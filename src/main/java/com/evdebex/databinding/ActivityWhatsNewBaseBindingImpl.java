/*
 * Builds ActivityWhatsNewBaseBinding from the inflated tree: mapBindings fills a three-slot array,
 * slot 0 the root LinearLayout, slot 1 the included toolbar and slot 2 the text view found by id.
 * The private constructor hands these to the superclass, registers the toolbar as contained and
 * starts dirty through invalidateAll. Only the toolbar can report changes, which set bit 0 of
 * mDirtyFlags; invalidateAll sets bit 1, and executeBindings clears both and rebinds the toolbar.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the activity_whats_new_base views.
 */
public class ActivityWhatsNewBaseBindingImpl extends ActivityWhatsNewBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots in all; the include and the id table below claim slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // txtDescription is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.txtDescription, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets just the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityWhatsNewBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWhatsNewBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes the text view first; local
        // field count 1 gives the toolbar observer id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[1]
            );
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.whatsNewToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit, overwriting a pending toolbar bit, which
            // executeBindings would clear anyway.
            mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar is marked for the same pass.
        whatsNewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the toolbar guards its own flags.
        if (whatsNewToolbar.hasPendingBindings()) {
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
        // Same owner for the toolbar so both observe under one lifecycle.
        whatsNewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWhatsNewToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWhatsNewToolbar(com.evdebex.databinding.CommonToolbarBinding WhatsNewToolbar, int fieldId) {
        // Only a whole-binding change sets bit 0; other field ids return false.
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
            // Cleared first so a change raised while the toolbar rebinds survives as a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(whatsNewToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): whatsNewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
