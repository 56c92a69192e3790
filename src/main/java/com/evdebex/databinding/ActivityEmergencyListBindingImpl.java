/*
 * Wires the emergency list layout and its three included layouts into one binding. IncludedLayouts
 * records which include tag sits under which parent slot and at which array index, and mapBindings
 * fills a 7-slot array with the root, the FrameLayout, the three nested bindings and two views.
 * The constructor links each nested binding to this one with setContainedBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the three children, so
 * a refresh or lifecycle change on this binding reaches the toolbar, empty and loading views too.
 */
package com.evdebex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

public class ActivityEmergencyListBindingImpl extends ActivityEmergencyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 matches the bindings array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include under the root layout (slot 0) goes into slot 2 as a common_toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {com.evdebex.R.layout.common_toolbar});
        // Both includes under the FrameLayout (slot 1) go into slots 3 and 4, in the same order as
        // the layout names and ids.
        sIncludes.setIncludes(1, 
            new String[] {"row_empty_layout", "row_loading_layout"},
            new int[] {3, 4},
            new int[] {com.evdebex.R.layout.row_empty_layout,
                com.evdebex.R.layout.row_loading_layout});
        // Slots 5 and 6 hold the plain views; together with slots 0 to 4 this gives the 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayEmergency, 5);
        sViewsWithIds.put(R.id.emergency_list_recyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityEmergencyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEmergencyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 3 local fields, matching the ids 0, 1 and 2 handled in onFieldChange; each cast
        // reads the slot assigned in the static block, e.g. bindings[4] is the loading layout.
        super(bindingComponent, root, 3
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[2]
            , (com.evdebex.databinding.RowEmptyLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.evdebex.databinding.RowLoadingLayoutBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding makes this binding the container of each child, so a rebind that a
        // child requests is carried out in this binding's pass through executeBindingsOn.
        setContainedBinding(this.commonToolbar);
        setContainedBinding(this.emergencyEmptyView);
        setContainedBinding(this.visitorIncLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, the layout itself; the children are invalidated separately
                // below.
                mDirtyFlags = 0x8L;
        }
        // Each child marks itself dirty as well, so this binding's next rebind pass also refreshes
        // its views.
        commonToolbar.invalidateAll();
        emergencyEmptyView.invalidateAll();
        visitorIncLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child counts as pending for the whole screen, even when this binding's own
        // flags are clear.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (emergencyEmptyView.hasPendingBindings()) {
            return true;
        }
        if (visitorIncLoading.hasPendingBindings()) {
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
        // Passes the same owner down, so observers in the included layouts follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        emergencyEmptyView.setLifecycleOwner(lifecycleOwner);
        visitorIncLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects which child changed; any other id returns false and leaves
        // the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeEmergencyEmptyView((com.evdebex.databinding.RowEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
            case 2 :
                return onChangeVisitorIncLoading((com.evdebex.databinding.RowLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmergencyEmptyView(RowEmptyLayoutBinding EmergencyEmptyView, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning the whole child changed, sets a bit; a change to a single
            // property returns false.
            case BR._all: {
                synchronized(this) {
                    // Bit 0x1L is flag 0, emergencyEmptyView in the mapping below, just as 0x2L
                    // and 0x4L mark the toolbar and the loading view.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCommonToolbar(CommonToolbarBinding CommonToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisitorIncLoading(RowLoadingLayoutBinding VisitorIncLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first; the children are then refreshed in the order toolbar,
            // empty view and loading view.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings within this pass.
        executeBindingsOn(commonToolbar);
        executeBindingsOn(emergencyEmptyView);
        executeBindingsOn(visitorIncLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emergencyEmptyView
        flag 1 (0x2L): commonToolbar
        flag 2 (0x4L): visitorIncLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
