/*
 * Connects a visitor-entry screen to an AddVisitorNewViewModel by attaching the model's
 * TextWatcher objects to seven edit-text fields. The constructor maps the inflated view tree into
 * a 38-slot array, passes the typed views to the superclass and schedules a first pass.
 * setVisitorModel, reached directly or through setVariable, registers the model as observed field
 * 0, marks bit 0x1 and requests a rebind. A whole-object change notice from the model reaches
 * onFieldChange and sets the same bit. executeBindings then reads the watchers and attaches them.
 * mDirtyFlags is the state these methods share, and every access to it is guarded by synchronizing
 * on this.
 */
package com.evdebex.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdebex.BR;
import com.evdebex.R;

public class ActAddVisitorNewBindingImpl extends ActAddVisitorNewBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id resources to their slots in the bindings array, 8 through 37; slots 0 to 7 (the
     * root and the seven edit texts) are not listed here and are found by their tags, which the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_visitor_appbarlayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.gateName, 10);
        sViewsWithIds.put(R.id.towerText, 11);
        sViewsWithIds.put(R.id.tower_selector_radio_group, 12);
        sViewsWithIds.put(R.id.floorAndUnitText, 13);
        sViewsWithIds.put(R.id.floor_selector_recyclerview, 14);
        sViewsWithIds.put(R.id.unitDivider, 15);
        sViewsWithIds.put(R.id.selected_unit_fl, 16);
        sViewsWithIds.put(R.id.unit_selector_recyclerview, 17);
        sViewsWithIds.put(R.id.unit_no_record_found, 18);
        sViewsWithIds.put(R.id.selected_unit_add_button, 19);
        sViewsWithIds.put(R.id.btn_add_unit, 20);
        sViewsWithIds.put(R.id.selected_units, 21);
        sViewsWithIds.put(R.id.selected_units_recycler_view, 22);
        sViewsWithIds.put(R.id.left_lnrlayout, 23);
        sViewsWithIds.put(R.id.person_one, 24);
        sViewsWithIds.put(R.id.person_two, 25);
        sViewsWithIds.put(R.id.person_three, 26);
        sViewsWithIds.put(R.id.person_four, 27);
        sViewsWithIds.put(R.id.person_five, 28);
        sViewsWithIds.put(R.id.purpose_radio_group, 29);
        sViewsWithIds.put(R.id.right_lnrlayout, 30);
        sViewsWithIds.put(R.id.invisible_text, 31);
        sViewsWithIds.put(R.id.total_visitor_text, 32);
        sViewsWithIds.put(R.id.user_image, 33);
        sViewsWithIds.put(R.id.view_finder, 34);
        sViewsWithIds.put(R.id.user_image_capture_button, 35);
        sViewsWithIds.put(R.id.vehicle_selector_flow_layout, 36);
        sViewsWithIds.put(R.id.fab, 37);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll; bit 0x1 stands for the model and bit 0x2 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActAddVisitorNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, covering indices 0 through 37 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ActAddVisitorNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setVisitorModel fills
        // as field 0; the casts must follow the superclass parameter order, each taking its view
        // from the slot given in sViewsWithIds or one of the tagged slots 1 to 7.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageButton) bindings[37]
                , (android.widget.TextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (com.evdebex.utils.KcsFlowLayout) bindings[29]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
                , (com.evdebex.utils.KcsFlowLayout) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.ImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatButton) bindings[35]
                , (com.evdebex.utils.KcsFlowLayout) bindings[36]
                , (android.view.TextureView) bindings[34]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags on the root and the seven fields removes the markers mapBindings used
        // to locate them.
        this.mboundView0.setTag(null);
        this.referenceNumber.setTag(null);
        this.visitorMemberCardNo.setTag(null);
        this.visitorMemberKenyaid.setTag(null);
        this.visitorMemberMobilenumber.setTag(null);
        this.visitorMemberName.setTag(null);
        this.visitorMemberReferencename.setTag(null);
        this.visitorMemberVehicalnumber.setTag(null);
        // Stores this binding on the root view so later bind lookups on that view find it.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings passes the 0x3 check even when no model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are replaced by the full-refresh
            // bit, which executeBindings handles the same way as a model change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.visitorModel is accepted; any other id leaves state untouched and returns false,
        // and a value of the wrong type fails at the cast.
        if (BR.visitorModel == variableId) {
            setVisitorModel((com.evdebex.viewmodel.AddVisitorNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisitorModel(@Nullable com.evdebex.viewmodel.AddVisitorNewViewModel VisitorModel) {
        // Registering first moves change callbacks to the new model, so they arrive at
        // onFieldChange as field 0 and the old model's notices no longer mark this binding dirty.
        updateRegistration(0, VisitorModel);
        this.mVisitorModel = VisitorModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its visitorModel property changed, then schedules
        // executeBindings to pick up the new watchers.
        notifyPropertyChanged(BR.visitorModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the only registered slot: the model set in setVisitorModel.
                return onChangeVisitorModel((com.evdebex.viewmodel.AddVisitorNewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisitorModel(com.evdebex.viewmodel.AddVisitorNewViewModel VisitorModel, int fieldId) {
        // Only a whole-object notice marks the binding dirty; a notice naming a single property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdebex.viewmodel.AddVisitorNewViewModel visitorModel = mVisitorModel;
        TextWatcher visitorModelReferenceNoWatcher = null;
        TextWatcher visitorModelVehicleNumberWatcher = null;
        TextWatcher visitorModelCardNumberWatcher = null;
        TextWatcher visitorModelVisitorNameWatcher = null;
        TextWatcher visitorModelReferenceNameWatcher = null;
        TextWatcher visitorModelMemberNumberWatcher = null;
        TextWatcher visitorModelKenyanIdWatcher = null;

        // 0x3 combines the model bit and the full-refresh bit. With a null model, all seven
        // watchers stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visitorModel != null) {
                    // read VisitorModel.vehicleNumberWatcher
                    visitorModelVehicleNumberWatcher = visitorModel.getVehicleNumberWatcher();
                    // read VisitorModel.kenyanIdWatcher
                    visitorModelKenyanIdWatcher = visitorModel.getkenyanIdWatcher();
                    // read VisitorModel.referenceNameWatcher
                    visitorModelReferenceNameWatcher = visitorModel.getReferenceNameWatcher();
                    // read VisitorModel.referenceNoWatcher
                    visitorModelReferenceNoWatcher = visitorModel.getReferenceNoWatcher();
                    // read VisitorModel.cardNumberWatcher
                    visitorModelCardNumberWatcher = visitorModel.getCardNumberWatcher();
                    // read VisitorModel.visitorNameWatcher
                    visitorModelVisitorNameWatcher = visitorModel.getVisitorNameWatcher();
                    // read VisitorModel.memberNumberWatcher
                    visitorModelMemberNumberWatcher = visitorModel.getMemberNumberWatcher();
                }
        }
        // Uses the same mask as the reads above, so each field receives the watcher read in this
        // pass, or null when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.referenceNumber.addTextChangedListener(visitorModelReferenceNoWatcher);
            this.visitorMemberCardNo.addTextChangedListener(visitorModelCardNumberWatcher);
            this.visitorMemberKenyaid.addTextChangedListener(visitorModelKenyanIdWatcher);
            this.visitorMemberMobilenumber.addTextChangedListener(visitorModelMemberNumberWatcher);
            this.visitorMemberName.addTextChangedListener(visitorModelVisitorNameWatcher);
            this.visitorMemberReferencename.addTextChangedListener(visitorModelReferenceNameWatcher);
            this.visitorMemberVehicalnumber.addTextChangedListener(visitorModelVehicleNumberWatcher);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visitorModel
        flag 1 (0x2L): null
    flag mapping end*/
}
