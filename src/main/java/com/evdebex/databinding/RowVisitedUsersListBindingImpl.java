/*
 * Writes a MemberModel's unit and identity name into the two TextViews of a visited-user row.
 * Setter calls and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, calls both getters once and writes the
 * results. The model is not registered for observation, so changes inside it show only after the
 * setter or invalidateAll runs again.
 */
package com.evdebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.retrofit.responseModel.MemberModel;

public class RowVisitedUsersListBindingImpl extends RowVisitedUsersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public RowVisitedUsersListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name view and 2 the flat-number view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowVisitedUsersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds visitedUserFlatNumber and slot 1 feeds visitedUserName, in the order the
        // base constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Index 0 is the row root. It is kept in a private field because no public field exposes
        // it, and no data is bound to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.visitedUserFlatNumber.setTag(null);
        this.visitedUserName.setTag(null);
        // The locating tags are cleared first, leaving setRootTag to tag the root with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x2 alone; that bit passes the 0x3 mask, so both texts are
                // rewritten.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Other ids return false. A value that is not a MemberModel under this id throws
        // ClassCastException.
        if (BR.memberModel == variableId) {
            setMemberModel((MemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks 0x1, notifies property listeners and then schedules executeBindings.
     * Null is accepted.
     */
    public void setMemberModel(@Nullable MemberModel MemberModel) {
        this.mMemberModel = MemberModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdebex.retrofit.responseModel.MemberModel memberModel = mMemberModel;
        java.lang.String memberModelIdentityName = null;
        java.lang.String memberModelUnit = null;

        // Example: flags of 0x1 after a setter give 0x1 & 0x3 = 0x1, which is nonzero, so both
        // getters run. With a null model both strings stay null and are written as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (memberModel != null) {
                    // read memberModel.identityName
                    memberModelIdentityName = memberModel.getIdentityName();
                    // read memberModel.unit
                    memberModelUnit = memberModel.getUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The flat-number view shows getUnit(), and the name view shows getIdentityName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitedUserFlatNumber, memberModelUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitedUserName, memberModelIdentityName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): memberModel
        flag 1 (0x2L): null
    flag mapping end*/
}
