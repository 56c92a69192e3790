/*
 * Binds a VisitorModel's fields to the views of a visitor-exit layout and hands work on to an
 * included toolbar binding. The static tables tell mapBindings which slot of a 21-entry array each
 * view lands in, and the constructor casts those slots into the base class fields. A long of dirty
 * bits, guarded by synchronized(this), records what changed: setVisitorModel and observable
 * callbacks set bits, and invalidateAll sets the full-refresh bit. executeBindings takes a
 * snapshot, clears the flags and pushes model values into the views, then runs the toolbar's own
 * bindings.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evdebex.BR;
import com.evdebex.R;

/**
 * Local field 0 is the observed VisitorModel and local field 1 is the included toolbar, with dirty
 * bits 0x1 and 0x2; bit 0x40 means everything must be rebound.
 */
public class ActViewExitVisitorBindingImpl extends ActViewExitVisitorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 21 slots: 0 is the root, 1 is the LinearLayout that hosts the toolbar
        // include, 2 to 12 are views that receive model values, 13 is the toolbar binding, and 14
        // to 20 are views that only need an id lookup.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The toolbar layout is included inside the view in slot 1, and its binding is stored in
        // slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {13},
            new int[] {R.layout.common_toolbar});
        // These views have ids but no expressions, so they are found by id and placed in slots 14
        // to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_top_lnrlayout, 14);
        sViewsWithIds.put(R.id.visitor_member_name, 15);
        sViewsWithIds.put(R.id.txtInputPurpose, 16);
        sViewsWithIds.put(R.id.txtInTime, 17);
        sViewsWithIds.put(R.id.right_top_lnrlayout, 18);
        sViewsWithIds.put(R.id.fab, 19);
        sViewsWithIds.put(R.id.exit, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActViewExitVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 21 views and nested bindings that
        // the private constructor below casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActViewExitVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable local fields it tracks, which matches the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        // The layout tags that mapBindings used to find the views carrying values are cleared,
        // since those views are now held in fields.
        this.cardNumberEdttext.setTag(null);
        // Links the toolbar binding to this one as its container; executeBindingsOn at the end of
        // executeBindings then runs it.
        setContainedBinding(this.commonToolbar);
        this.edtInTime.setTag(null);
        this.edtOutTime.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtOutTime.setTag(null);
        this.userImage.setTag(null);
        this.userVehicalImage.setTag(null);
        this.vehicalDropDown.setTag(null);
        this.visitorMobileNo.setTag(null);
        this.visitorName.setTag(null);
        this.visitorPurpose.setTag(null);
        this.visitorVehicalNo.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind. Without it, no model value would reach the views until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. executeBindings tests it together with the model
                // bit through the mask 0x41.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or the included toolbar still has dirty bits.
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
        // Returns false for an id this layout does not declare. A value of the wrong type fails at
        // the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.visitorModel == variableId) {
            setVisitorModel((com.evdebex.models.VisitorModel) variable);
        }
        else if (BR.IdentityId == variableId) {
            setIdentityId((java.lang.Integer) variable);
        }
        else if (BR.userPhoto == variableId) {
            setUserPhoto((java.lang.String) variable);
        }
        else if (BR.unitId == variableId) {
            setUnitId((java.lang.Integer) variable);
        }
        else if (BR.carPhoto == variableId) {
            setCarPhoto((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitorModel(@Nullable com.evdebex.models.VisitorModel VisitorModel) {
        // Moves the observer registration for local field 0 to the new model, so that
        // notifications from it reach onChangeVisitorModel.
        updateRegistration(0, VisitorModel);
        this.mVisitorModel = VisitorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visitorModel);
        // Unlike the other four setters, this one sets a dirty bit and requests a rebind.
        super.requestRebind();
    }
    /**
     * This setter and the three after it only store their value. They set no dirty bit, and
     * executeBindings never reads these fields, so calling them leaves the views unchanged.
     */
    @Override
    public void setIdentityId(@Nullable java.lang.Integer IdentityId) {
        this.mIdentityId = IdentityId;
    }
    @Override
    public void setUserPhoto(@Nullable java.lang.String UserPhoto) {
        this.mUserPhoto = UserPhoto;
    }
    @Override
    public void setUnitId(@Nullable java.lang.Integer UnitId) {
        this.mUnitId = UnitId;
    }
    @Override
    public void setCarPhoto(@Nullable java.lang.String CarPhoto) {
        this.mCarPhoto = CarPhoto;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included toolbar observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration: 0 is the model and 1 is the toolbar.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisitorModel((com.evdebex.models.VisitorModel) object, fieldId);
            case 1 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitorModel(com.evdebex.models.VisitorModel VisitorModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. A notification about a
        // single named property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.evdebex.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This bit is not part of the 0x41 mask in executeBindings. The toolbar's
                    // bindings run on every pass anyway.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdebex.models.VisitorModel visitorModel = mVisitorModel;
        java.lang.String visitorModelEdtCardNo = null;
        java.lang.String visitorModelExitDateEdtOutTime = null;
        java.lang.String visitorModelVisitorPhoto = null;
        int visitorModelVehicleTypeIdVehicalDropDown = 0;
        java.lang.String visitorModelCarPhoto = null;
        java.lang.String visitorModelMobileNoVisitorMobileNo = null;
        java.lang.String visitorModelVisitorNameVisitorName = null;
        int visitorModelExitDateTxtOutTimeVisibility = 0;
        java.lang.String visitorModelPurposeVisitorPurpose = null;
        java.lang.String visitorModelVehicalNoVisitorVehicalNo = null;
        java.lang.String visitorModelVisitDateEdtInTime = null;

        // Runs when the model was replaced (0x1) or everything was invalidated (0x40).
        if ((dirtyFlags & 0x41L) != 0) {



                // With a null model, every local keeps its default: the strings stay null, the
                // vehicle type stays 0, and the out-time visibility stays 0, which equals
                // View.VISIBLE. safeUnbox turns a null vehicleTypeId into 0. The out-time label is
                // hidden only when exitDate is exactly "", which gives View.GONE. A null exitDate
                // becomes the string "null" through String.valueOf, so the label stays visible.
                if (visitorModel != null) {
                    // read visitorModel.cardNo
                    visitorModelEdtCardNo = visitorModel.getCardNo();
                    // read visitorModel.exitDate
                    visitorModelExitDateEdtOutTime = visitorModel.getExitDate();
                    // read visitorModel.vehicleTypeId
                    visitorModelVehicleTypeIdVehicalDropDown = androidx.databinding.ViewDataBinding.safeUnbox(visitorModel.getVehicleTypeId());
                    // read visitorModel.visitorPhoto
                    visitorModelVisitorPhoto = visitorModel.getVisitorPhoto();
                    // read visitorModel.vehicleNo
                    visitorModelVehicalNoVisitorVehicalNo = visitorModel.getVehicleNo();
                    // read visitorModel.purpose
                    visitorModelPurposeVisitorPurpose = visitorModel.getPurpose();
                    // read visitorModel.carPhoto
                    visitorModelCarPhoto = visitorModel.getCarPhoto();
                    // read visitorModel.visitorName
                    visitorModelVisitorNameVisitorName = visitorModel.getVisitorName();
                    // read visitorModel.mobileNo
                    visitorModelMobileNoVisitorMobileNo = visitorModel.getMobileNo();
                    // read visitorModel.visitDate
                    visitorModelVisitDateEdtInTime = visitorModel.getVisitDate();

                // read visitorModel.exitDate.equals("")
                visitorModelExitDateTxtOutTimeVisibility = java.lang.String.valueOf(visitorModelExitDateEdtOutTime).equals("")
                ? android.view.View.GONE
                : android.view.View.VISIBLE;
                }
            }
        // Uses the same mask as the read step, so the views are written only in passes where the
        // values were just read.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdttext, visitorModelEdtCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtInTime, visitorModelVisitDateEdtInTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOutTime, visitorModelExitDateEdtOutTime);
            this.txtOutTime.setVisibility(visitorModelExitDateTxtOutTimeVisibility);
            // The photo strings go to static helpers on VisitorModel, which receive the target
            // ImageView and the string as read, null included.
            com.evdebex.models.VisitorModel.imageUrl(this.userImage, visitorModelVisitorPhoto);


            com.evdebex.models.VisitorModel.imageCarUrl(this.userVehicalImage, visitorModelCarPhoto);

            // The unboxed vehicle type id, which is 0 when missing, is handed to a static helper
            // together with the spinner.
            com.evdebex.models.VisitorModel.setvehicalTypeId(this.vehicalDropDown, visitorModelVehicleTypeIdVehicalDropDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorMobileNo, visitorModelMobileNoVisitorMobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, visitorModelVisitorNameVisitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorPurpose, visitorModelPurposeVisitorPurpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorVehicalNo, visitorModelVehicalNoVisitorVehicalNo);
        }
        // Runs on every pass whatever the flags are, so pending toolbar changes are applied along
        // with this binding's.
        executeBindingsOn(commonToolbar);
    }
}
