/*
 * Fills ActivityVehicleListBinding from the inflated view tree and keeps its two included
 * bindings, toolbar and empty row, in step with it. mapBindings walks the tree into a seven-slot
 * array using the include table and the id-to-slot table built in the static block; the private
 * constructor passes the slots to the superclass and registers both includes as contained. A
 * change raised by an include sets that include's bit in mDirtyFlags, and invalidateAll sets the
 * full-rebind bit and invalidates both includes. executeBindings clears the flags and then rebinds
 * each include, with no expressions of its own to evaluate.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Maps the activity_vehicle_list views.
 */
public class ActivityVehicleListBindingImpl extends ActivityVehicleListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 the root, 1 the toolbar, 2 the empty row, and 3 to 6 the views listed by
        // id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes hang off the root in slot 0; index 0 of each array describes the toolbar
        // and index 1 the empty row.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar", "row_empty_layout"},
            new int[] {1, 2},
            new int[] {R.layout.common_toolbar, R.layout.row_empty_layout});
        // These views are found by id, each mapped to its slot in the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicleNo, 3);
        sViewsWithIds.put(R.id.imgMobileSearch, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayVehicle, 5);
        sViewsWithIds.put(R.id.vehicleListRecyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All ones until invalidateAll narrows it: bit 0 toolbar, bit 1 empty row, bit 2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityVehicleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVehicleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: imgMobileSearch comes
        // from slot 4, while vehicleNo from slot 3 is passed last. Local field count 2 gives the
        // includes observer ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.evdebex.databinding.RowEmptyLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        setContainedBinding(this.commonToolbar);
        // Registering both includes routes their rebind requests through this binding.
        setContainedBinding(this.vehicleEmptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: after construction the flags read 0x4; a toolbar change ORs in 0x1 to give
            // 0x5, and the next executeBindings returns them to 0.
            mDirtyFlags = 0x4L;
        }
        commonToolbar.invalidateAll();
        // Both includes are invalidated too, so their own flags mark them for the coming pass.
        vehicleEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        // Pending work in either include counts; the toolbar is checked first and a true result
        // returns at once.
        if (vehicleEmptyView.hasPendingBindings()) {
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
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner as the outer binding.
        vehicleEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer id 0 is the toolbar and 1 the empty row; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVehicleEmptyView((com.evdebex.databinding.RowEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.evdebex.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleEmptyView(com.evdebex.databinding.RowEmptyLayoutBinding VehicleEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 belongs to the empty row, apart from the toolbar's bit 0.
                mDirtyFlags |= 0x2L;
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
        // Includes rebind in the order they were registered, toolbar then empty row, after the
        // flags are cleared.
        executeBindingsOn(commonToolbar);
        executeBindingsOn(vehicleEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): vehicleEmptyView
        flag 2 (0x4L): null
    flag mapping end*/
}
