/*
 * Declares the typed binding for the add-staff layout: one public final reference per view with an
 * id, set once by the constructor, plus static factories that inflate or attach that layout.
 * Callers use inflate, which inflates R.layout.activity_add_new_staff with the default component
 * or one they pass, or bind for a view tree that is already inflated. The data binding library
 * resolves the layout to its concrete subclass, which collects the views and calls this
 * constructor. The class is abstract and holds no binding state, so dirty tracking and rebinding
 * live in that subclass.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * The suppression covers the inflateInternal calls below, whose result is taken as this type
 * without a runtime check of the generic argument.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddNewStaffBinding extends ViewDataBinding {
    /**
     * Every field is final and marked non-null, which assumes the layout gives each of these ids
     * to a view of the declared type.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout addVisitorAppbarlayout;

    @NonNull
    public final android.widget.ImageView backActivity;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;

    @NonNull
    public final androidx.cardview.widget.CardView cardVehicleNo;

    @NonNull
    public final androidx.cardview.widget.CardView cardVehicleType;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtVisitorMobileNumber;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtVisitorVehicleNo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView epTxtSLable;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView epTxtSelectUnit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView epTxtSelectVisitorName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView epTxtStaffCode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView epTxtVehicleNo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner epVehicleTypeSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView gateName;

    @NonNull
    public final android.widget.LinearLayout layAllOtherInfoStaff;

    @NonNull
    public final android.widget.LinearLayout layStaffCode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioAddGatePass;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioVehicle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioWalking;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerUnitList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerVisitorList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView referenceNumber;

    @NonNull
    public final androidx.cardview.widget.CardView referenceNumberCard;

    @NonNull
    public final android.widget.RelativeLayout rightLnrlayoutVisitorPhoto;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtVehicleType;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton userImageCaptureButtonVisitorPhoto;

    @NonNull
    public final android.widget.ImageView userImageVisitorPhoto;

    /**
     * A CameraX preview surface; nothing in this class connects a camera to it, so frames appear
     * only once other code binds a preview use case.
     */
    @NonNull
    public final androidx.camera.view.PreviewView viewFinderVisitorPhoto;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView visitorTitle;

    @NonNull
    public final android.widget.RadioGroup walkingVehicleButtonView;

    /**
     * Parameters follow the field names in alphabetical order, not layout order, and subclasses
     * must pass views in exactly this sequence. Neighbouring parameters of the same type, such as
     * btnCancel and btnSubmit, would swap silently if passed out of order. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ActivityAddNewStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout addVisitorAppbarlayout
        , android.widget.ImageView backActivity
        , androidx.appcompat.widget.AppCompatButton btnCancel
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.cardview.widget.CardView cardVehicleNo
        , androidx.cardview.widget.CardView cardVehicleType
        , androidx.appcompat.widget.AppCompatEditText edtVisitorMobileNumber
        , androidx.appcompat.widget.AppCompatEditText edtVisitorVehicleNo
        , androidx.appcompat.widget.AppCompatTextView epTxtSLable
        , androidx.appcompat.widget.AppCompatTextView epTxtSelectUnit
        , androidx.appcompat.widget.AppCompatTextView epTxtSelectVisitorName
        , androidx.appcompat.widget.AppCompatTextView epTxtStaffCode
        , androidx.appcompat.widget.AppCompatTextView epTxtVehicleNo
        , androidx.appcompat.widget.AppCompatSpinner epVehicleTypeSpinner
        , androidx.appcompat.widget.AppCompatTextView gateName
        , android.widget.LinearLayout layAllOtherInfoStaff
        , android.widget.LinearLayout layStaffCode
        , androidx.appcompat.widget.AppCompatRadioButton radioAddGatePass
        , androidx.appcompat.widget.AppCompatRadioButton radioVehicle
        , androidx.appcompat.widget.AppCompatRadioButton radioWalking
        , androidx.recyclerview.widget.RecyclerView recyclerUnitList
        , androidx.recyclerview.widget.RecyclerView recyclerVisitorList
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView referenceNumber
        , androidx.cardview.widget.CardView referenceNumberCard
        , android.widget.RelativeLayout rightLnrlayoutVisitorPhoto
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView txtVehicleType
        , androidx.appcompat.widget.AppCompatButton userImageCaptureButtonVisitorPhoto
        , android.widget.ImageView userImageVisitorPhoto
        , androidx.camera.view.PreviewView viewFinderVisitorPhoto
        , androidx.appcompat.widget.AppCompatTextView visitorTitle
        , android.widget.RadioGroup walkingVehicleButtonView
    ) {
        // The base records the component, the root and the field count; the assignments after it
        // only store references and look nothing up.
        super(_bindingComponent, _root, _localFieldCount);
        this.addVisitorAppbarlayout = addVisitorAppbarlayout;
        this.backActivity = backActivity;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.cardVehicleNo = cardVehicleNo;
        this.cardVehicleType = cardVehicleType;
        this.edtVisitorMobileNumber = edtVisitorMobileNumber;
        this.edtVisitorVehicleNo = edtVisitorVehicleNo;
        this.epTxtSLable = epTxtSLable;
        this.epTxtSelectUnit = epTxtSelectUnit;
        this.epTxtSelectVisitorName = epTxtSelectVisitorName;
        this.epTxtStaffCode = epTxtStaffCode;
        this.epTxtVehicleNo = epTxtVehicleNo;
        this.epVehicleTypeSpinner = epVehicleTypeSpinner;
        this.gateName = gateName;
        this.layAllOtherInfoStaff = layAllOtherInfoStaff;
        this.layStaffCode = layStaffCode;
        this.radioAddGatePass = radioAddGatePass;
        this.radioVehicle = radioVehicle;
        this.radioWalking = radioWalking;
        this.recyclerUnitList = recyclerUnitList;
        this.recyclerVisitorList = recyclerVisitorList;
        this.referenceNumber = referenceNumber;
        this.referenceNumberCard = referenceNumberCard;
        this.rightLnrlayoutVisitorPhoto = rightLnrlayoutVisitorPhoto;
        this.toolbar = toolbar;
        this.txtVehicleType = txtVehicleType;
        this.userImageCaptureButtonVisitorPhoto = userImageCaptureButtonVisitorPhoto;
        this.userImageVisitorPhoto = userImageVisitorPhoto;
        this.viewFinderVisitorPhoto = viewFinderVisitorPhoto;
        this.visitorTitle = visitorTitle;
        this.walkingVehicleButtonView = walkingVehicleButtonView;
    }

    @NonNull
    public static ActivityAddNewStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddNewStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.<ActivityAddNewStaffBinding>inflateInternal(inflater, R.layout.activity_add_new_staff, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddNewStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddNewStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attaching, so the returned root must be placed by the caller,
        // for example with setContentView.
        return ViewDataBinding.<ActivityAddNewStaffBinding>inflateInternal(inflater, R.layout.activity_add_new_staff, null, false, component);
    }

    public static ActivityAddNewStaffBinding bind(@NonNull View view) {
        // For a view tree already inflated from activity_add_new_staff, returns its binding using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddNewStaffBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build, and the result is cast to
        // this type.
        return (ActivityAddNewStaffBinding)bind(component, view, R.layout.activity_add_new_staff);
    }
}
