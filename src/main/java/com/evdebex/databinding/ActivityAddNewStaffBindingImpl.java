/*
 * Holds the concrete view binding for the add-staff layout. A static table gives each view with an
 * id a slot from 1 to 32, and the constructor lets the data binding library fill a 33-slot array
 * from the inflated tree. It then passes the views, cast to their widget types, to
 * ActivityAddNewStaffBinding in that class's parameter order. The layout has no variables or
 * observable fields, so binding state is one dirty-flag word: construction marks it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.R;

public class ActivityAddNewStaffBindingImpl extends ActivityAddNewStaffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 32 entries here plus the root make the 33 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_visitor_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backActivity, 3);
        sViewsWithIds.put(R.id.visitorTitle, 4);
        sViewsWithIds.put(R.id.gateName, 5);
        sViewsWithIds.put(R.id.layStaffCode, 6);
        sViewsWithIds.put(R.id.epTxtStaffCode, 7);
        sViewsWithIds.put(R.id.reference_numberCard, 8);
        sViewsWithIds.put(R.id.epTxtSLable, 9);
        sViewsWithIds.put(R.id.reference_number, 10);
        sViewsWithIds.put(R.id.layAllOtherInfoStaff, 11);
        sViewsWithIds.put(R.id.right_lnrlayout_visitor_photo, 12);
        sViewsWithIds.put(R.id.user_image_visitor_photo, 13);
        sViewsWithIds.put(R.id.view_finder_visitor_photo, 14);
        sViewsWithIds.put(R.id.user_image_capture_button_visitor_photo, 15);
        sViewsWithIds.put(R.id.epTxtSelectUnit, 16);
        sViewsWithIds.put(R.id.recyclerUnitList, 17);
        sViewsWithIds.put(R.id.epTxtSelectVisitorName, 18);
        sViewsWithIds.put(R.id.recyclerVisitorList, 19);
        sViewsWithIds.put(R.id.edtVisitorMobileNumber, 20);
        sViewsWithIds.put(R.id.walking_vehicle_button_view, 21);
        sViewsWithIds.put(R.id.radioWalking, 22);
        sViewsWithIds.put(R.id.radioVehicle, 23);
        sViewsWithIds.put(R.id.radioAddGatePass, 24);
        sViewsWithIds.put(R.id.txtVehicleType, 25);
        sViewsWithIds.put(R.id.cardVehicleType, 26);
        sViewsWithIds.put(R.id.epVehicleTypeSpinner, 27);
        sViewsWithIds.put(R.id.epTxtVehicleNo, 28);
        sViewsWithIds.put(R.id.cardVehicleNo, 29);
        sViewsWithIds.put(R.id.edtVisitorVehicleNo, 30);
        sViewsWithIds.put(R.id.btnSubmit, 31);
        sViewsWithIds.put(R.id.btnCancel, 32);
    }
    /**
     * The layout's root view; the cast in the constructor fails with ClassCastException if that
     * root is not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // starts with every flag set so the first pass binds everything
    private long mDirtyFlags = -1L;

    public ActivityAddNewStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id is in sViewsWithIds at its slot, so the size must
        // be greater than the largest slot, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, while slots follow the
        // table, so each cast looks up its slot by id. For example, btnCancel, the third
        // parameter, is R.id.btnCancel at slot 32, and btnSubmit, the fourth, is slot 31. Swapping
        // those two indices would still compile and run, with the buttons crossed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.camera.view.PreviewView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioGroup) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping used it; setRootTag then attaches this binding
        // to the root so a later bind on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags happens under this lock, so threads that request and run
        // rebinds agree on its value.
        synchronized(this) {
                // A single bit is enough with no variables; requestRebind then schedules a pass.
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
        // There are no layout variables, so any id and value are accepted and discarded, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is the whole pass, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
