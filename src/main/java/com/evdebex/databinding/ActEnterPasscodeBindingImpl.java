/*
 * Implements the passcode screen binding as a holder for views only: the layout has no variables,
 * so there is nothing to observe or copy into views. The constructor maps 21 slots of the view
 * tree, hands the typed views to the base class and marks the binding dirty with one flag.
 * executeBindings then only clears that flag, and hasPendingBindings reports whether the flag is
 * still set.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

public class ActEnterPasscodeBindingImpl extends ActEnterPasscodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, and each id below takes one of slots 1 to 20, in the
        // order the views are passed to the base constructor.
        sViewsWithIds.put(R.id.passcode_layout, 1);
        sViewsWithIds.put(R.id.dot_image_up1, 2);
        sViewsWithIds.put(R.id.dot_image1, 3);
        sViewsWithIds.put(R.id.dot_image_up2, 4);
        sViewsWithIds.put(R.id.dot_image2, 5);
        sViewsWithIds.put(R.id.dot_image_up3, 6);
        sViewsWithIds.put(R.id.dot_image3, 7);
        sViewsWithIds.put(R.id.dot_image_up4, 8);
        sViewsWithIds.put(R.id.dot_image4, 9);
        sViewsWithIds.put(R.id.text_one, 10);
        sViewsWithIds.put(R.id.text_two, 11);
        sViewsWithIds.put(R.id.text_three, 12);
        sViewsWithIds.put(R.id.text_four, 13);
        sViewsWithIds.put(R.id.text_five, 14);
        sViewsWithIds.put(R.id.text_six, 15);
        sViewsWithIds.put(R.id.text_seven, 16);
        sViewsWithIds.put(R.id.text_eight, 17);
        sViewsWithIds.put(R.id.text_nine, 18);
        sViewsWithIds.put(R.id.text_zero, 19);
        sViewsWithIds.put(R.id.text_cacel, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActEnterPasscodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus the twenty ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActEnterPasscodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the binding has no variables. The slots are reordered here to
        // match the base parameters; for example, slot 3, dot_image1, becomes dotImage1, and slot
        // 20, text_cacel, becomes textCacel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, although nothing is stored, because this binding
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view values to write, so a pass only clears the mask, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
