/*
 * A concrete binding for the visitor-list layout. It maps the inflated views into a 14-slot array,
 * hands them to the abstract base, and manages three included bindings: toolbar, empty view and
 * loading row. The layout has no variables or expressions of its own. Its dirty bits therefore
 * record only invalidation and changes reported by the nested bindings, and executeBindings clears
 * them and runs each nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass the call on to the same three children, so the children stay in step with this binding.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evdebex.BR;
import com.evdebex.R;

public class ActVisitorListBindingImpl extends ActVisitorListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root coordinator, 1 is the LinearLayout hosting the toolbar, and 2 is the
        // FrameLayout hosting the empty and loading layouts. Slots 3 to 5 hold those three nested
        // bindings, and 6 to 13 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The toolbar include sits inside slot 1, and its binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {R.layout.common_toolbar});
        // Both includes sit inside the FrameLayout in slot 2. Names, slots and layout ids are
        // matched by position, so row_empty_layout goes to slot 4 and row_loading_layout to slot
        // 5.
        sIncludes.setIncludes(2, 
            new String[] {"row_empty_layout", "row_loading_layout"},
            new int[] {4, 5},
            new int[] {R.layout.row_empty_layout,
                R.layout.row_loading_layout});
        // These views have ids but no expressions, and they are placed in slots 6 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.epTxtExitCode, 6);
        sViewsWithIds.put(R.id.layExitCode, 7);
        sViewsWithIds.put(R.id.vehicleNoCard, 8);
        sViewsWithIds.put(R.id.exitCode, 9);
        sViewsWithIds.put(R.id.txtExitCode, 10);
        sViewsWithIds.put(R.id.swipeRefreshLay, 11);
        sViewsWithIds.put(R.id.visitor_list_recyclerview, 12);
        sViewsWithIds.put(R.id.addVisitorFloating, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActVisitorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActVisitorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.evdebex.databinding.RowEmptyLayoutBinding) bindings[4]
            , (com.evdebex.databinding.RowLoadingLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Each include is linked to this binding as its container, and executeBindings later runs
        // all three.
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.visitorEmptyView);
        setContainedBinding(this.visitorIncLoading);
        // Tags the root with this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three child bits 0x1, 0x2 and 0x4, and it marks a full
                // refresh.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so each one is invalidated as well.
        commonToolbar.invalidateAll();
        visitorEmptyView.invalidateAll();
        visitorIncLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit here or in any of the three children counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (visitorEmptyView.hasPendingBindings()) {
            return true;
        }
        if (visitorIncLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id gets true back and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all three children, so they observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
        visitorEmptyView.setLifecycleOwner(lifecycleOwner);
        visitorIncLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for the toolbar, 1 for the loading row and 2 for the empty view.
        // This order differs from the slot order of the includes, where the empty view comes
        // first.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVisitorIncLoading((com.evdebex.databinding.RowLoadingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVisitorEmptyView((com.evdebex.databinding.RowEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.evdebex.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        // Only a whole-binding notification (BR._all) sets a bit; the other two children follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitorIncLoading(com.evdebex.databinding.RowLoadingLayoutBinding VisitorIncLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitorEmptyView(com.evdebex.databinding.RowEmptyLayoutBinding VisitorEmptyView, int fieldId) {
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
        synchronized(this) {
            // There are no expressions to evaluate, so the flags are simply cleared. The children
            // then run on every pass, in the order toolbar, empty view, loading row.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
        executeBindingsOn(visitorEmptyView);
        executeBindingsOn(visitorIncLoading);
    }
}
