/*
 * Connects the activity_maps layout, a LinearLayout root holding one included toolbar, to the
 * data-binding runtime. The public constructor has mapBindings fill a two-slot array from the view
 * tree, and the private one hands the toolbar binding to the superclass and registers it as
 * contained. Rebinding runs through mDirtyFlags: invalidateAll and toolbar change callbacks set
 * bits under this object's lock, requestRebind schedules executeBindings, and that clears the bits
 * and rebinds the toolbar. The lifecycle owner and invalidation are passed down to the toolbar so
 * both layers stay in step.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the activity_maps views.
 */
public class ActivityMapsBindingImpl extends ActivityMapsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root LinearLayout and slot 1 the included toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include sits directly under the view in slot 0; the parallel arrays put it in slot 1
        // and inflate it from common_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set so the object counts as dirty until the constructor's invalidateAll narrows
     * it; bit 0 then marks a toolbar change and bit 1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the toolbar observer id 0, the one case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[1]
            );
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so clearing it leaves the plain tag
        // free for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending toolbar bit is dropped; executeBindings does
            // the same work whichever bit is set.
            mDirtyFlags = 0x2L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only this object's flags; the toolbar is checked afterwards under
            // its own lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.evdebex.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        // Only a whole-binding change counts; any other field id returns false and leaves the
        // flags alone.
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
            // Flags are cleared before the toolbar runs, so a change raised during that pass sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
