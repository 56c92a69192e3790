/*
 * Binds the exit-visitor screen, which has no data variables; its only observed field is the
 * included toolbar binding. Layout mapping fills a 10-slot array and the constructor passes the
 * views up. Every later invalidation, pending check, lifecycle owner and rebind is forwarded to
 * the toolbar, while this class tracks only a single dirty word.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;

public class ActExitVisitorBindingImpl extends ActExitVisitorBinding {

    /**
     * Slot 1 holds the included common_toolbar, whose binding lands in slot 2; the ids below place
     * the plain views in slots 3 to 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {com.evdebex.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdebex.R.id.title_text, 3);
        sViewsWithIds.put(com.evdebex.R.id.user_card_display, 4);
        sViewsWithIds.put(com.evdebex.R.id.scan_code_button, 5);
        sViewsWithIds.put(com.evdebex.R.id.code_clear_button, 6);
        sViewsWithIds.put(com.evdebex.R.id.bottom_card_layout, 7);
        sViewsWithIds.put(com.evdebex.R.id.card_number_edttext, 8);
        sViewsWithIds.put(com.evdebex.R.id.fab, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActExitVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActExitVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 covers only the toolbar binding, so local field 0 in onFieldChange is
        // the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit so the first pass runs, even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It matters only through mDirtyFlags being
                // non-zero, since executeBindings tests no individual bit.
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
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as handled and nothing is stored.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Setting bit 0x1 makes hasPendingBindings report true, so the toolbar change
                    // is picked up on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read: whatever bits were set, the only work in the
        // pass is rebinding the toolbar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
