/*
 * Builds the concrete binding for the add-visitor layout. A static table maps each view id to a
 * slot index. The public constructor has mapBindings walk the root view and fill a 44-slot array
 * from that table. The private constructor casts each slot to its field type and hands it to the
 * abstract parent. The layout has no variables or observed fields, so setVariable, onFieldChange
 * and executeBindings update no views, and mDirtyFlags only records whether a rebind is still
 * pending.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.R;

public class ActivityAddNewVisitorBindingImpl extends ActivityAddNewVisitorBinding {

    /**
     * Null because this layout contains no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 43 hold the views that carry ids, and slot 0 is reserved for the root;
        // any new view with an id needs a new slot here, a matching cast in the private
        // constructor and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_visitor_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backActivity, 3);
        sViewsWithIds.put(R.id.visitorTitle, 4);
        sViewsWithIds.put(R.id.gateName, 5);
        sViewsWithIds.put(R.id.layPrevistiorCode, 6);
        sViewsWithIds.put(R.id.epTxtPreVisitorCode, 7);
        sViewsWithIds.put(R.id.reference_numberCard, 8);
        sViewsWithIds.put(R.id.reference_number, 9);
        sViewsWithIds.put(R.id.layAllOtherInfo, 10);
        sViewsWithIds.put(R.id.right_lnrlayout_visitor_photo, 11);
        sViewsWithIds.put(R.id.user_image_visitor_photo, 12);
        sViewsWithIds.put(R.id.view_finder_visitor_photo, 13);
        sViewsWithIds.put(R.id.user_image_capture_button_visitor_photo, 14);
        sViewsWithIds.put(R.id.epTxtSelectUnit, 15);
        sViewsWithIds.put(R.id.layNameOrNumber, 16);
        sViewsWithIds.put(R.id.autocompleteCard, 17);
        sViewsWithIds.put(R.id.editAutoCompleteTextViewUnit, 18);
        sViewsWithIds.put(R.id.recyclerUnitList, 19);
        sViewsWithIds.put(R.id.edtVisitorMobileNumber, 20);
        sViewsWithIds.put(R.id.imgMobileSearch, 21);
        sViewsWithIds.put(R.id.epTxtSelectVisitorName, 22);
        sViewsWithIds.put(R.id.autocompleteCardName, 23);
        sViewsWithIds.put(R.id.edtVisitorName, 24);
        sViewsWithIds.put(R.id.imgSpeakVisitorName, 25);
        sViewsWithIds.put(R.id.epTxtSelectNoOfVisitors, 26);
        sViewsWithIds.put(R.id.cvNoOfVisitors, 27);
        sViewsWithIds.put(R.id.edtNoOfVisitors, 28);
        sViewsWithIds.put(R.id.epPurposeSpinner, 29);
        sViewsWithIds.put(R.id.epTxtSelectTemperature, 30);
        sViewsWithIds.put(R.id.autocompleteCardTemperature, 31);
        sViewsWithIds.put(R.id.edtTemperature, 32);
        sViewsWithIds.put(R.id.walking_vehicle_button_view, 33);
        sViewsWithIds.put(R.id.radioWalking, 34);
        sViewsWithIds.put(R.id.radioVehicle, 35);
        sViewsWithIds.put(R.id.txtVehicleType, 36);
        sViewsWithIds.put(R.id.cardVehicleType, 37);
        sViewsWithIds.put(R.id.epVehicleTypeSpinner, 38);
        sViewsWithIds.put(R.id.epTxtVehicleNo, 39);
        sViewsWithIds.put(R.id.cardVehicleNo, 40);
        sViewsWithIds.put(R.id.edtVisitorVehicleNo, 41);
        sViewsWithIds.put(R.id.btnSubmit, 42);
        sViewsWithIds.put(R.id.btnCancel, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Public entry point used when the library creates this binding for the layout's root view.
     */
    public ActivityAddNewVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size: slot 0 for the root plus the 43 id slots in sViewsWithIds, so
        // indexes 0 to 43 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed; each cast takes the
        // slot whose id matches the parameter, e.g. bindings[1] is the AppBarLayout and
        // bindings[43] is btnCancel.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[41]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.camera.view.PreviewView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioGroup) bindings[33]
            );
        // Slot 0 is the CoordinatorLayout root; it is kept privately and is not exposed as a
        // public field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried from the layout file, so the only tag left on it
        // afterwards is the one setRootTag sets.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag (flag 0 in the mapping below) and marks the layout itself
                // as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between invalidateAll and the next executeBindings, since only
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the method reports true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is no local field whose change could
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind pass only clears the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
