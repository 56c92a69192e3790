/*
 * Binds the family-list screen, which has no data variables. It observes three included bindings
 * as local fields: the toolbar, the loading row and the empty row. Layout mapping fills a 9-slot
 * array, and the constructor hands the views to the base class and registers each include as
 * contained. Invalidation, pending checks, lifecycle owner and rebinds are fanned out to all
 * three, and a change in any include sets that include's bit in one shared dirty word, which the
 * next pass clears before rebinding the includes.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;

public class ActFamilyListBindingImpl extends ActFamilyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two include points: slot 1 holds the toolbar, with its binding in slot 3. The
        // FrameLayout in slot 2 holds the empty row and the loading row, in slots 4 and 5, and
        // plain views with ids take slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {com.evdebex.R.layout.common_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"row_empty_layout", "row_loading_layout"},
            new int[] {4, 5},
            new int[] {com.evdebex.R.layout.row_empty_layout,
                com.evdebex.R.layout.row_loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdebex.R.id.swipeRefreshLay, 6);
        sViewsWithIds.put(com.evdebex.R.id.family_list_recyclerview, 7);
        sViewsWithIds.put(com.evdebex.R.id.addFamilyFloating, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 gives local fields 0 to 2 in the order toolbar, loading, empty. This differs
        // from the constructor argument order, so read onFieldChange against this mapping and not
        // against the field list.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[3]
            , (com.evdebex.databinding.RowEmptyLayoutBinding) bindings[4]
            , (com.evdebex.databinding.RowLoadingLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Each include is registered as contained so that its changes are reported back to this
        // binding.
        setContainedBinding(this.commonToolbar);
        setContainedBinding(this.familyEmptyView);
        setContainedBinding(this.familyIncLoading);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The FrameLayout that hosts the empty and loading rows; it is kept only so its tag can be
        // cleared.
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, one above the three include bits 0x1, 0x2 and
                // 0x4.
                mDirtyFlags = 0x8L;
        }
        commonToolbar.invalidateAll();
        familyEmptyView.invalidateAll();
        familyIncLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn; the first one with
        // work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (familyEmptyView.hasPendingBindings()) {
            return true;
        }
        if (familyIncLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        familyEmptyView.setLifecycleOwner(lifecycleOwner);
        familyIncLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change on the loading row arrives as field 1 and sets 0x2, while
        // one on the empty row arrives as field 2 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFamilyIncLoading((com.evdebex.databinding.RowLoadingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFamilyEmptyView((com.evdebex.databinding.RowEmptyLayoutBinding) object, fieldId);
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
    private boolean onChangeFamilyIncLoading(com.evdebex.databinding.RowLoadingLayoutBinding FamilyIncLoading, int fieldId) {
        // Only a BR._all notification marks the include dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFamilyEmptyView(com.evdebex.databinding.RowEmptyLayoutBinding FamilyEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without checking which include changed, and all three includes are
        // rebound on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
        executeBindingsOn(familyEmptyView);
        executeBindingsOn(familyIncLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): familyIncLoading
        flag 2 (0x4L): familyEmptyView
        flag 3 (0x8L): null
    flag mapping end*/
}
