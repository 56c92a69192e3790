/*
 * Holds the concrete view binding for the add-family-member layout. A static table gives each view
 * with an id a slot, and the constructor has the data binding library fill a 32-slot array from
 * the inflated tree. It then hands those views, cast to their widget types, to the superclass. The
 * layout has no variables or observable fields, so binding state is a single dirty-flag word:
 * construction marks it and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.R;

public class ActivityAddNewFamilyBindingImpl extends ActivityAddNewFamilyBinding {

    /**
     * Null because the layout pulls in no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is kept for the root view; the 31 entries here plus the
        // root give the array size of 32 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_visitor_appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backActivity, 3);
        sViewsWithIds.put(R.id.visitorTitle, 4);
        sViewsWithIds.put(R.id.gateName, 5);
        sViewsWithIds.put(R.id.layAllOtherInfo, 6);
        sViewsWithIds.put(R.id.epTxtSelectUnit, 7);
        sViewsWithIds.put(R.id.radioSearch, 8);
        sViewsWithIds.put(R.id.radioUnit, 9);
        sViewsWithIds.put(R.id.radioName, 10);
        sViewsWithIds.put(R.id.radioMobileNumber, 11);
        sViewsWithIds.put(R.id.layNameOrNumber, 12);
        sViewsWithIds.put(R.id.autocompleteCard, 13);
        sViewsWithIds.put(R.id.editAutoCompleteTextViewUnit, 14);
        sViewsWithIds.put(R.id.laySelectUnit, 15);
        sViewsWithIds.put(R.id.epTowerSpinner, 16);
        sViewsWithIds.put(R.id.autocompleteCardSelectUnit, 17);
        sViewsWithIds.put(R.id.editAutoCompleteTextViewSelectUnit, 18);
        sViewsWithIds.put(R.id.recyclerUnitList, 19);
        sViewsWithIds.put(R.id.txtFamilyMemberSpinner, 20);
        sViewsWithIds.put(R.id.cardFamilyMemberSpinner, 21);
        sViewsWithIds.put(R.id.epFamilyMemberSpinner, 22);
        sViewsWithIds.put(R.id.epTxtSelectOwnerName, 23);
        sViewsWithIds.put(R.id.layOwnerName, 24);
        sViewsWithIds.put(R.id.autocompleteCardNameOwner, 25);
        sViewsWithIds.put(R.id.edtOwnerName, 26);
        sViewsWithIds.put(R.id.epTxtMaterialPhotosDialog, 27);
        sViewsWithIds.put(R.id.epFamilyMemberOtherDialog, 28);
        sViewsWithIds.put(R.id.imgFamilyMember, 29);
        sViewsWithIds.put(R.id.btnIn, 30);
        sViewsWithIds.put(R.id.btnOut, 31);
    }
    /**
     * Root of the layout; the cast in the constructor throws ClassCastException if the layout's
     * root is not a CoordinatorLayout.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // starts with every flag set so the first pass binds everything
    private long mDirtyFlags = -1L;

    public ActivityAddNewFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and stores each view whose id appears in
        // sViewsWithIds at its slot, so the size must exceed the largest slot, here 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast picks the
        // slot of the view the superclass expects at that argument position, so a changed index
        // can hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping has used it; setRootTag then ties this binding to
        // the root so later lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags go through this lock, so callers on different
        // threads see one consistent value.
        synchronized(this) {
                // One flag bit is enough because the layout declares no variables; any nonzero
                // value means a pass is pending.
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
        // Accepts any id and value without storing them and reports true, since the layout has no
        // variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flags is the whole pass, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
