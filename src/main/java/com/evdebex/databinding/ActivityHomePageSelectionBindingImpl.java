/*
 * Fills the activity_home_page_selection binding and ties it to the included common_toolbar
 * binding. The constructor casts the eleven mapped slots into the parent fields, registers the
 * toolbar as local field 0, clears the mapping tags and invalidates. Invalidation, pending checks,
 * lifecycle changes and executeBindings are then forwarded to the toolbar.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the activity_home_page_selection views.
 */
public class ActivityHomePageSelectionBindingImpl extends ActivityHomePageSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 holds the root, 1 an inner LinearLayout, 2 the toolbar include, and 3 to
        // 10 the tiles.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view at slot 1, not the root, and its binding takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layVisitorEntry, 3);
        sViewsWithIds.put(R.id.layPrevisitorEntry, 4);
        sViewsWithIds.put(R.id.layStaffEntry, 5);
        sViewsWithIds.put(R.id.layVehicleSearch, 6);
        sViewsWithIds.put(R.id.layEmergency, 7);
        sViewsWithIds.put(R.id.layFamilyMember, 8);
        sViewsWithIds.put(R.id.layPanicAlert, 9);
        sViewsWithIds.put(R.id.layBarcode, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomePageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityHomePageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the observer slot that setContainedBinding fills with the
        // toolbar.
        super(bindingComponent, root, 1
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        setContainedBinding(this.commonToolbar);
        // Clears the tags the library read while mapping, both on the root and on the slot 1
        // container.
        this.rootlayouthome.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set here, not 0x1, because the next line invalidates the toolbar
            // directly.
            mDirtyFlags = 0x2L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, even when this binding's own flags are
        // clear.
        if (commonToolbar.hasPendingBindings()) {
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
        // Passes the owner on, so the toolbar binding observes under the same lifecycle as this
        // one.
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
        // A change to one field of the toolbar binding returns false and leaves the flags as they
        // are.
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
        // This binding has no values of its own to write, so its only work is running the
        // toolbar's pending bindings.
        executeBindingsOn(commonToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
