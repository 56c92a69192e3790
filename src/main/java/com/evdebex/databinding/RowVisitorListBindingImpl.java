/*
 * Binds a visitor row: it finds the row's views, watches one VisitorModel, and writes that model's
 * in date, out date and status into two TextViews. Changes are tracked as bits in mDirtyFlags:
 * setting the model, or a change to all its properties, sets 0x1, and invalidateAll sets 0x2.
 * requestRebind schedules executeBindings, which snapshots and clears the bits and refreshes the
 * views if either bit is set. Every read and write of the flags happens under the object's lock,
 * so a setter racing with executeBindings cannot lose a bit.
 */
package com.evdebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.BR;
import com.evdebex.R;
import com.evdebex.models.VisitorModel;

public class RowVisitorListBindingImpl extends RowVisitorListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view that has no expression to its slot in the 15-entry bindings
        // array; slots 0 to 2 are left for the root and the two date views, which are found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtVisitor, 3);
        sViewsWithIds.put(R.id.imgPhoneVisitor, 4);
        sViewsWithIds.put(R.id.txtMember, 5);
        sViewsWithIds.put(R.id.imgIdentityPhone, 6);
        sViewsWithIds.put(R.id.imgIdentityVideo, 7);
        sViewsWithIds.put(R.id.layDetail, 8);
        sViewsWithIds.put(R.id.imgArrow, 9);
        sViewsWithIds.put(R.id.txtUnitNo, 10);
        sViewsWithIds.put(R.id.txtVisitorStatus, 11);
        sViewsWithIds.put(R.id.layStatusIn, 12);
        sViewsWithIds.put(R.id.inImage, 13);
        sViewsWithIds.put(R.id.inText, 14);
    }

    public RowVisitorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowVisitorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 holds the VisitorModel registered in
        // setVisitorModel; each array entry is cast to its view type, e.g. bindings[9] becomes
        // imgArrow and bindings[0] the parent layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that marked these views for mapping; setRootTag then links the root view
        // to this binding.
        this.txtInDate.setTag(null);
        this.txtOutDate.setTag(null);
        this.visitorListParentView.setTag(null);
        setRootTag(root);
        // Forces a first bind even though no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the all-ones initial value; bit 0x2
                // alone is enough because executeBindings tests 0x3.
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
        // Returns false for any id other than BR.visitorModel, so a caller setting variables
        // generically can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.visitorModel == variableId) {
            setVisitorModel((VisitorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitorModel(@Nullable VisitorModel VisitorModel) {
        // Moves the change listener from the previous model to this one in observed slot 0; with
        // null, the old listener is only removed.
        updateRegistration(0, VisitorModel);
        this.mVisitorModel = VisitorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding itself, then asks for a rebind that will pick up the
        // 0x1 bit.
        notifyPropertyChanged(BR.visitorModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisitorModel((VisitorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitorModel(VisitorModel VisitorModel, int fieldId) {
        // Only a change to all properties (BR._all) marks the row dirty; a notification for one
        // named property returns false and leaves the views as they are.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change arriving during this
            // pass sets a fresh bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitorModelInDate = null;
        java.lang.String visitorModelOutDate = null;
        com.evdebex.models.VisitorModel visitorModel = mVisitorModel;
        java.lang.String visitorModelStatus = null;
        java.lang.String stringValueOfOut = null;
        java.lang.String stringValueOfIn = null;
        boolean visitorModelStatusEqualsJavaLangString1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null, so the texts become "In: null"
                // and "Out: null" and the out date stays visible.
                if (visitorModel != null) {
                    // read visitorModel.inDate
                    visitorModelInDate = visitorModel.getInDate();
                    // read visitorModel.outDate
                    visitorModelOutDate = visitorModel.getOutDate();
                    // read visitorModel.status
                    visitorModelStatus = visitorModel.getStatus();
                }


                // read ("In: ") + (visitorModel.inDate)
                stringValueOfIn = ("In: ") + (visitorModelInDate);
                // read ("Out: ") + (visitorModel.outDate)
                stringValueOfOut = ("Out: ") + (visitorModelOutDate);
                // read (visitorModel.status) equals ("1")
                visitorModelStatusEqualsJavaLangString1 = false;
                // equals is called only on a non-null status; e.g. "1" gives true, while "01" or
                // null gives false.
                if(visitorModelStatus!=null) {
                    visitorModelStatusEqualsJavaLangString1 = (visitorModelStatus).equals(("1"));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(visitorModelStatusEqualsJavaLangString1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInDate, stringValueOfIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOutDate, stringValueOfOut);
            // Status "1" hides the out date as GONE, so it takes no space; any other status shows
            // it.
            this.txtOutDate.setVisibility(visitorModelStatusEqualsJavaLangString1 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
