/*
 * Binds the add-visitor screen's layout to an AddVisitorViewModel. It copies model strings into
 * edit and text views, attaches the model's text watchers, and forwards lifecycle and rebind work
 * to an included toolbar binding. Changes arrive through setVisitorModel, invalidateAll or
 * onFieldChange. Each sets bits in mDirtyFlags (invalidateAll assigns, the others OR) and requests
 * a rebind. executeBindings later takes and clears the flags under the object lock and updates
 * only the views whose masks match. Bit 0x1 stands for the model itself, 0x2 for the toolbar, 0x4
 * through 0x200 for one model property each, and 0x400 for a full refresh.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdebex.BR;

/**
 * Holds only the CoordinatorLayout root and the dirty-flag word itself. The other view references
 * are handed to the ActAddVisitorBinding constructor and read back through its fields, such as
 * cardNumberEdttext.
 */
public class ActAddVisitorBindingImpl extends ActAddVisitorBinding {

    /**
     * Describes the include: the view at binding index 1 contains the common_toolbar layout, and
     * the toolbar's binding is stored at index 10 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 11 to 29, so mapBindings can still
     * find and cache those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        // The 30 must equal the count passed to mapBindings in the public constructor, because it
        // sizes the array covering slots 0 to 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1,
                new String[]{"common_toolbar"},
                new int[]{10},
                new int[]{com.evdebex.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdebex.R.id.left_top_lnrlayout, 11);
        sViewsWithIds.put(com.evdebex.R.id.person_one, 12);
        sViewsWithIds.put(com.evdebex.R.id.person_two, 13);
        sViewsWithIds.put(com.evdebex.R.id.person_three, 14);
        sViewsWithIds.put(com.evdebex.R.id.person_four, 15);
        sViewsWithIds.put(com.evdebex.R.id.person_five, 16);
        sViewsWithIds.put(com.evdebex.R.id.right_top_lnrlayout, 17);
        sViewsWithIds.put(com.evdebex.R.id.reference_text, 18);
        sViewsWithIds.put(com.evdebex.R.id.visitor_reference_no_layout, 19);
        sViewsWithIds.put(com.evdebex.R.id.user_image, 20);
        sViewsWithIds.put(com.evdebex.R.id.user_photo_cameraview, 21);
        sViewsWithIds.put(com.evdebex.R.id.user_image_capture_button, 22);
        sViewsWithIds.put(com.evdebex.R.id.invisible_text, 23);
        sViewsWithIds.put(com.evdebex.R.id.vehical_drop_down, 24);
        sViewsWithIds.put(com.evdebex.R.id.user_vehical_image, 25);
        sViewsWithIds.put(com.evdebex.R.id.user_vehical_cameraview, 26);
        sViewsWithIds.put(com.evdebex.R.id.user_vehical_capture_button, 27);
        sViewsWithIds.put(com.evdebex.R.id.imageView, 28);
        sViewsWithIds.put(com.evdebex.R.id.fab, 29);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x400, so a new binding always begins with a full pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 30-element array. Tagged views sit in
     * slots 0 to 9, the included toolbar binding in slot 10, and id-only views in slots 11 to 29.
     */
    public ActAddVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActAddVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the view model and 1 for the toolbar
        // binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (com.evdebex.databinding.CommonToolbarBinding) bindings[10]
                , (android.widget.ImageButton) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (android.widget.ImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatButton) bindings[22]
                , (androidx.camera.view.PreviewView) bindings[21]
                , (androidx.camera.view.PreviewView) bindings[26]
                , (androidx.appcompat.widget.AppCompatButton) bindings[27]
                , (android.widget.ImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        );
        // These tags only served as markers for mapBindings to find the views with binding
        // expressions, so they are cleared once the array is built.
        this.cardNumberEdttext.setTag(null);
        // Attaches the included toolbar binding to this binding as its container.
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootlayout.setTag(null);
        this.totalVisitorText.setTag(null);
        this.visitorMemberName.setTag(null);
        this.visitorMobileNo.setTag(null);
        this.visitorName.setTag(null);
        this.visitorPurpose.setTag(null);
        this.visitorReferenceNo.setTag(null);
        this.visitorVehicalNo.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x400. Every view mask in
     * executeBindings contains 0x400, so all texts refresh and all watchers are added again. The
     * toolbar is invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags or the toolbar's are non-zero. The flag read
     * is locked because the setters and change callbacks write the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the BR.visitorModel id and returns false for any other id. A non-null value
     * that is not an AddVisitorViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visitorModel == variableId) {
            setVisitorModel((com.evdebex.viewmodel.AddVisitorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in observable slot 0 so its property notifications reach
     * onFieldChange, then stores it, sets bit 0x1 and requests a rebind. Every mask in
     * executeBindings includes 0x1, so setting a model, or null, refreshes all texts and re-adds
     * the watchers.
     */
    @Override
    public void setVisitorModel(@Nullable com.evdebex.viewmodel.AddVisitorViewModel VisitorModel) {
        updateRegistration(0, VisitorModel);
        this.mVisitorModel = VisitorModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visitorModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included toolbar so its bindings observe with that owner too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observable slot. Returning true tells the base class that a rebind is needed;
     * any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisitorModel((com.evdebex.viewmodel.AddVisitorViewModel) object, fieldId);
            case 1:
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each changed property id to its own bit, and BR._all sets 0x1 for the whole model. For
     * example, a memberName notification sets 0x4, which only the 0x405 mask matches, so only the
     * visitorMemberName text is reset. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeVisitorModel(com.evdebex.viewmodel.AddVisitorViewModel VisitorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.memberName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.visitorName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.visitorNumber) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.visitorPurpose) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.referenceNumber) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.noofPerson) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.vehicalNumber) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.cardNumber) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toolbar changes set 0x2. That bit is outside 0x7fd, so it skips all model reads and leads
     * only to executeBindingsOn for the toolbar.
     */
    private boolean onChangeCommonToolbar(com.evdebex.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives while the views are
     * being updated then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null and stay null when the model is null or when their bit is not
        // set.
        java.lang.String visitorModelReferenceNumber = null;
        android.text.TextWatcher visitorModelCardNumberWatcher = null;
        java.lang.String visitorModelVisitorPurpose = null;
        java.lang.String visitorModelCardNumber = null;
        java.lang.String visitorModelVehicalNumber = null;
        android.text.TextWatcher visitorModelVisitorNameWatcher = null;
        android.text.TextWatcher visitorModelReferenceNoWatcher = null;
        com.evdebex.viewmodel.AddVisitorViewModel visitorModel = mVisitorModel;
        java.lang.String visitorModelNoofPerson = null;
        java.lang.String visitorModelMemberName = null;
        java.lang.String visitorModelVisitorNumber = null;
        android.text.TextWatcher visitorModelPurposeWatcher = null;
        android.text.TextWatcher visitorModelMemberNumberWatcher = null;
        java.lang.String visitorModelVisitorName = null;
        android.text.TextWatcher visitorModelVehicalNumberWatcher = null;

        // 0x7fd is every bit except the toolbar's 0x2, so a change that touches only the toolbar
        // skips every model read.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Each property mask is 0x400, plus 0x1, plus that property's own bit. For example,
            // 0x441 fires on a full refresh, a new model, or a referenceNumber change (0x40).
            if (((dirtyFlags & 0x441L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.referenceNumber
                    visitorModelReferenceNumber = visitorModel.getReferenceNumber();
                }
            }
            if (((dirtyFlags & 0x421L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.visitorPurpose
                    visitorModelVisitorPurpose = visitorModel.getVisitorPurpose();
                }
            }
            // Watchers are read only on a full refresh or a new model (mask 0x401); a single
            // property change never re-reads them.
            if (((dirtyFlags & 0x401L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.getCardNumberWatcher()
                    visitorModelCardNumberWatcher = visitorModel.getCardNumberWatcher();
                    // read visitorModel.getVisitorNameWatcher()
                    visitorModelVisitorNameWatcher = visitorModel.getVisitorNameWatcher();
                    // read visitorModel.getVehicalNumberWatcher()
                    visitorModelVehicalNumberWatcher = visitorModel.getVehicalNumberWatcher();
                    // read visitorModel.getMemberNumberWatcher()
                    visitorModelMemberNumberWatcher = visitorModel.getMemberNumberWatcher();
                    // read visitorModel.getPurposeWatcher()
                    visitorModelPurposeWatcher = visitorModel.getPurposeWatcher();
                    // read visitorModel.getReferenceNoWatcher()
                    visitorModelReferenceNoWatcher = visitorModel.getReferenceNoWatcher();
                }
            }
            if (((dirtyFlags & 0x601L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.cardNumber
                    visitorModelCardNumber = visitorModel.getCardNumber();
                }
            }
            if (((dirtyFlags & 0x501L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.vehicalNumber
                    visitorModelVehicalNumber = visitorModel.getVehicalNumber();
                }
            }
            if (((dirtyFlags & 0x405L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.memberName
                    visitorModelMemberName = visitorModel.getMemberName();
                }
            }
            if (((dirtyFlags & 0x481L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.noofPerson
                    visitorModelNoofPerson = visitorModel.getNoofPerson();
                }
            }
            if (((dirtyFlags & 0x411L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.visitorNumber
                    visitorModelVisitorNumber = visitorModel.getVisitorNumber();
                }
            }
            if (((dirtyFlags & 0x409L) != 0)) {
                if (visitorModel != null) {
                    // read visitorModel.visitorName
                    visitorModelVisitorName = visitorModel.getVisitorName();
                }
            }
        }
        // Uses the same 0x401 condition as the watcher reads, so each field receives the watcher
        // read in this pass.
        if ((dirtyFlags & 0x401L) != 0) {
            this.cardNumberEdttext.addTextChangedListener(visitorModelCardNumberWatcher);
            this.visitorMobileNo.addTextChangedListener(visitorModelMemberNumberWatcher);
            this.visitorName.addTextChangedListener(visitorModelVisitorNameWatcher);
            this.visitorPurpose.addTextChangedListener(visitorModelPurposeWatcher);
            this.visitorReferenceNo.addTextChangedListener(visitorModelReferenceNoWatcher);
            this.visitorVehicalNo.addTextChangedListener(visitorModelVehicalNumberWatcher);
        }
        // Each view is updated under the same mask that read its string, so a view is touched only
        // when its value was fetched. With a null model the view is given null.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdttext, visitorModelCardNumber);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalVisitorText, visitorModelNoofPerson);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorMemberName, visitorModelMemberName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorMobileNo, visitorModelVisitorNumber);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, visitorModelVisitorName);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorPurpose, visitorModelVisitorPurpose);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorReferenceNo, visitorModelReferenceNumber);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorVehicalNo, visitorModelVehicalNumber);
        }
        // Runs the included toolbar's pending bindings after this layout's views, whatever the
        // flags were.
        executeBindingsOn(commonToolbar);
    }
}
