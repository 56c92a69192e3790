/*
 * Binds the add-alert layout's views to fields. A static table assigns fourteen views with ids and
 * one included toolbar layout to slots in an array, mapBindings fills that array by walking the
 * inflated tree, and the private constructor hands the slots to the superclass. The layout has no
 * variables, so the only state is a dirty-flag word: bit 0 follows the toolbar binding and bit 1
 * forces a full rebind. Invalidation, change callbacks and executeBindings each update this word
 * and then pass the call on to the toolbar binding.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.R;

public class ActivityAddAlertBindingImpl extends ActivityAddAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root layout, 1 is the included toolbar and 2 to 15 are the views
        // with ids. setIncludes says the common_toolbar include inside slot 0 goes to slot 1 and
        // uses the common_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // Maps each view id to its slot. For example, radioFireAlarm lands in slot 5, which the
        // private constructor reads back as bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epTxtAlertType, 2);
        sViewsWithIds.put(R.id.alertTypeScroll, 3);
        sViewsWithIds.put(R.id.radioGroupAlertType, 4);
        sViewsWithIds.put(R.id.radioFireAlarm, 5);
        sViewsWithIds.put(R.id.radioTheft, 6);
        sViewsWithIds.put(R.id.radioVisitorThreat, 7);
        sViewsWithIds.put(R.id.radioAnimalThreat, 8);
        sViewsWithIds.put(R.id.epTxtDescription, 9);
        sViewsWithIds.put(R.id.layDesc, 10);
        sViewsWithIds.put(R.id.autocompleteCardName, 11);
        sViewsWithIds.put(R.id.edtDescription, 12);
        sViewsWithIds.put(R.id.imgSpeakDescription, 13);
        sViewsWithIds.put(R.id.epBtnSubmit, 14);
        sViewsWithIds.put(R.id.epBtnCancel, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by slot; the count 16 matches the IncludedLayouts
        // size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, with the toolbar binding as local field 0. The
        // casts follow the superclass constructor's parameter order, not slot order, so
        // bindings[3] is passed second.
        super(bindingComponent, root, 1
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            );
        // Marks the toolbar binding as contained by this one, so its rebinds are driven from here.
        setContainedBinding(this.addAlertToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no variable behind it and only means rebind everything. The toolbar is
                // invalidated as well because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        addAlertToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or if the toolbar has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addAlertToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this one.
        addAlertToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddAlertToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddAlertToolbar(com.evdebex.databinding.CommonToolbarBinding AddAlertToolbar, int fieldId) {
        // Only a whole-binding change of the toolbar (BR._all) sets bit 0, and returning true
        // tells the caller a rebind is needed.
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
            // Flags are cleared before the work, so a change that arrives mid-bind sets them again
            // instead of being lost. With no expressions of its own, the only work is rebinding
            // the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addAlertToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addAlertToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
