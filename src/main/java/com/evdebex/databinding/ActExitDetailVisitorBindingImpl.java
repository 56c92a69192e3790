/*
 * Binds a visitor's exit-detail screen. The layout is mapped once into a 17-slot array, the views
 * are handed to the base class, and each VisitorModel change sets a dirty bit that the next
 * executeBindings pass turns into text, image, list and spinner updates. An included toolbar
 * binding is observed as a second local field, so its invalidation, pending state, lifecycle owner
 * and rebinds are all forwarded to it. Dirty bits are read and cleared under the instance lock,
 * while the model reads and view updates happen outside it.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;

public class ActExitDetailVisitorBindingImpl extends ActExitDetailVisitorBinding {

    /**
     * Describes the single include: the view in slot 1 holds a common_toolbar layout, and that
     * layout's binding goes into slot 13 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 14 to 16, so mapBindings can pass
     * those views to the base constructor as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {13},
            new int[] {com.evdebex.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdebex.R.id.left_top_lnrlayout, 14);
        sViewsWithIds.put(com.evdebex.R.id.right_top_lnrlayout, 15);
        sViewsWithIds.put(com.evdebex.R.id.fab, 16);
    }
    /**
     * The root coordinator layout and the inner linear layout, taken from slots 0 and 1; they have
     * no public field and are kept here only so their tags can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills a 17-element array, indexed as the static
     * block sets up, which the private constructor then unpacks.
     */
    public ActExitDetailVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActExitDetailVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the visitor model and 1 is the
        // included toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.evdebex.databinding.CommonToolbarBinding) bindings[13]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it, once
        // the view has been stored.
        this.cardNumberEdttext.setTag(null);
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.totalVisitorText.setTag(null);
        this.userImage.setTag(null);
        this.userListRecyclerView.setTag(null);
        this.userVehicalImage.setTag(null);
        this.vehicalDropDown.setTag(null);
        this.visitorMobileNo.setTag(null);
        this.visitorName.setTag(null);
        this.visitorPurpose.setTag(null);
        this.visitorReferencename.setTag(null);
        this.visitorVehicalNo.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind, so the views are filled even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and replaces any pending bits; because
                // executeBindings tests the mask 0x41, it forces the model-driven views to be
                // rebound even when the model is null.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately.
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the toolbar still has work;
        // the initial all-ones value counts as pending.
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
        // Dispatches on BR ids. An unlisted id returns false, and a value of the wrong type for a
        // listed id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.visitorModel == variableId) {
            setVisitorModel((com.evdebex.models.VisitorModel) variable);
        }
        else if (BR.IdentityId == variableId) {
            setIdentityId((Integer) variable);
        }
        else if (BR.userPhoto == variableId) {
            setUserPhoto((String) variable);
        }
        else if (BR.unitId == variableId) {
            setUnitId((Integer) variable);
        }
        else if (BR.carPhoto == variableId) {
            setCarPhoto((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisitorModel(@Nullable com.evdebex.models.VisitorModel VisitorModel) {
        // Registers a listener under local field 0 for the new model, so that model's later
        // notifications reach onFieldChange case 0.
        updateRegistration(0, VisitorModel);
        this.mVisitorModel = VisitorModel;
        synchronized(this) {
            // Sets the visitorModel bit; executeBindings then sees 0x1 & 0x41 as non-zero and
            // rebinds every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visitorModel);
        super.requestRebind();
    }
    /**
     * This setter and the three after it only store the value; they set no dirty bit and request
     * no rebind.
     */
    public void setIdentityId(@Nullable Integer IdentityId) {
        this.mIdentityId = IdentityId;
    }
    public void setUserPhoto(@Nullable String UserPhoto) {
        this.mUserPhoto = UserPhoto;
    }
    public void setUnitId(@Nullable Integer UnitId) {
        this.mUnitId = UnitId;
    }
    public void setCarPhoto(@Nullable String CarPhoto) {
        this.mCarPhoto = CarPhoto;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar is a separate binding, so it needs the same lifecycle owner set on it
        // explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration slots. Any other id returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVisitorModel((com.evdebex.models.VisitorModel) object, fieldId);
            case 1 :
                return onChangeCommonToolbar((com.evdebex.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitorModel(com.evdebex.models.VisitorModel VisitorModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification for a single
        // property returns false and leaves the views unchanged.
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
                    // Bit 0x2 lies outside the 0x41 mask, so a toolbar change alone skips the
                    // model views and only reaches executeBindingsOn(commonToolbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a change that arrives during the
        // view updates sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vehicleTypeId = null;
        java.lang.String visitorPhoto = null;
        java.lang.Integer id = null;
        int androidxDatabindingViewDataBindingSafeUnboxVehicleTypeId = 0;
        java.util.ArrayList<com.evdebex.retrofit.responseModel.MemberModel> memberModel = null;
        java.lang.String totalVisitor = null;
        com.evdebex.models.VisitorModel visitorModel = mVisitorModel;
        java.lang.String visitorReferenceName = null;
        java.lang.String carPhoto = null;
        java.lang.String purpose = null;
        java.lang.String visitorName = null;
        java.lang.String mobileNo = null;
        java.lang.String cardNo = null;
        java.lang.String vehicleNo = null;
        int androidxDatabindingViewDataBindingSafeUnboxId = 0;

        // Example: setVisitorModel leaves 0x1 and invalidateAll leaves 0x40, and both give a
        // non-zero result against 0x41. The toolbar-only value 0x2 gives zero and skips this
        // block.
        if ((dirtyFlags & 0x41L) != 0) {



                // With a null model every local stays null, so the views below get null strings, a
                // null member list and null photo paths.
                if (visitorModel != null) {
                    // read visitorModel.memberModel
                    memberModel = visitorModel.getMemberModel();
                    // read visitorModel.vehicleTypeId
                    vehicleTypeId = visitorModel.getVehicleTypeId();
                    // read visitorModel.visitorPhoto
                    visitorPhoto = visitorModel.getVisitorPhoto();
                    // read visitorModel.vehicleNo
                    vehicleNo = visitorModel.getVehicleNo();
                    // read visitorModel.purpose
                    purpose = visitorModel.getPurpose();
                    // read visitorModel.visitorReferenceName
                    visitorReferenceName = visitorModel.getVisitorReferenceName();
                    // read visitorModel.carPhoto
                    carPhoto = visitorModel.getCarPhoto();
                    // read visitorModel.visitorName
                    visitorName = visitorModel.getVisitorName();
                    // read visitorModel.mobileNo
                    mobileNo = visitorModel.getMobileNo();
                    // read visitorModel.cardNo
                    cardNo = visitorModel.getCardNo();
                    // read visitorModel.id
                    id = visitorModel.getId();
                    // read visitorModel.totalVisitor
                    totalVisitor = visitorModel.getTotalVisitor();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(visitorModel.id)
                androidxDatabindingViewDataBindingSafeUnboxId = androidx.databinding.ViewDataBinding.safeUnbox(id);
                // read androidx.databinding.ViewDataBinding.safeUnbox(visitorModel.vehicleTypeId)
                androidxDatabindingViewDataBindingSafeUnboxVehicleTypeId = androidx.databinding.ViewDataBinding.safeUnbox(vehicleTypeId);
        }
        // The safeUnbox calls above turn a null id or vehicle type into 0, so the
        // card-or-reference setter and the spinner setter always receive a primitive int.
        if ((dirtyFlags & 0x41L) != 0) {

            // The card field, photos, member list and spinner are filled through static methods on
            // VisitorModel; only the plain text fields use TextViewBindingAdapter.
            com.evdebex.models.VisitorModel.setCardOrReferenceNumber(this.cardNumberEdttext, cardNo, androidxDatabindingViewDataBindingSafeUnboxId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalVisitorText, totalVisitor);
            com.evdebex.models.VisitorModel.imageUrl(this.userImage, visitorPhoto);
            com.evdebex.models.VisitorModel.setVisitedUsersList(this.userListRecyclerView, memberModel);
            com.evdebex.models.VisitorModel.imageCarUrl(this.userVehicalImage, carPhoto);
            com.evdebex.models.VisitorModel.setvehicalTypeId(this.vehicalDropDown, androidxDatabindingViewDataBindingSafeUnboxVehicleTypeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorMobileNo, mobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, visitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorPurpose, purpose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorReferencename, visitorReferenceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorVehicalNo, vehicleNo);
        }
        // The toolbar is rebound on every pass, whatever bits were set, after this binding's own
        // views.
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitorModel
        flag 1 (0x2L): commonToolbar
        flag 6 (0x40L): null
    flag mapping end*/
}
