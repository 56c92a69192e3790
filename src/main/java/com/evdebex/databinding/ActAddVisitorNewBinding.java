/*
 * Declares the binding for the act_add_visitor_new layout: final references to its views, a
 * bindable AddVisitorNewViewModel slot, and static factories that inflate the layout or bind an
 * existing view. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.act_add_visitor_new, which return the concrete subclass. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass's setVisitorModel
 * supplies the model, which is read back through getVisitorModel.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evdebex.R;
import com.evdebex.utils.KcsFlowLayout;
import com.evdebex.viewmodel.AddVisitorNewViewModel;

/**
 * Abstract because setVisitorModel and the rebind logic come from a subclass; this class holds the
 * view references and the model field.
 */
public abstract class ActAddVisitorNewBinding extends ViewDataBinding {

    /**
     * Each public final field is assigned once in the constructor, refers to a view inside the
     * inflated layout, and is never reassigned.
     */
    public final AppBarLayout addVisitorAppbarlayout;

    public final TextView btnAddUnit;

    public final ImageButton fab;

    public final TextView floorAndUnitText;

    public final RecyclerView floorSelectorRecyclerview;

    public final AppCompatTextView gateName;

    public final AppCompatTextView invisibleText;

    public final LinearLayout leftLnrlayout;

    public final AppCompatTextView personFive;

    public final AppCompatTextView personFour;

    public final AppCompatTextView personOne;

    public final AppCompatTextView personThree;

    public final AppCompatTextView personTwo;

    public final KcsFlowLayout purposeRadioGroup;

    public final AppCompatEditText referenceNumber;

    public final RelativeLayout rightLnrlayout;

    public final FrameLayout selectedUnitAddButton;

    public final FrameLayout selectedUnitFl;

    public final TextView selectedUnits;

    public final RecyclerView selectedUnitsRecyclerView;

    public final Toolbar toolbar;

    public final AppCompatEditText totalVisitorText;

    public final KcsFlowLayout towerSelectorRadioGroup;

    public final TextView towerText;

    public final View unitDivider;

    public final TextView unitNoRecordFound;

    public final RecyclerView unitSelectorRecyclerview;

    public final ImageView userImage;

    public final AppCompatButton userImageCaptureButton;

    public final KcsFlowLayout vehicleSelectorFlowLayout;

    public final TextureView viewFinder;

    public final AppCompatEditText visitorMemberCardNo;

    public final AppCompatEditText visitorMemberKenyaid;

    public final AppCompatEditText visitorMemberMobilenumber;

    public final AppCompatEditText visitorMemberName;

    public final AppCompatEditText visitorMemberReferencename;

    public final AppCompatEditText visitorMemberVehicalnumber;

    @Bindable
    protected AddVisitorNewViewModel mVisitorModel;

    /**
     * Forwards the component, root view and observable-slot count to ViewDataBinding, then stores
     * the views in the order received. Many parameters share a type, so passing two of them in
     * swapped order still compiles and leaves the wrong views in the fields.
     */
    protected ActAddVisitorNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppBarLayout addVisitorAppbarlayout, TextView btnAddUnit, ImageButton fab,
                                      TextView floorAndUnitText, RecyclerView floorSelectorRecyclerview,
                                      AppCompatTextView gateName, AppCompatTextView invisibleText, LinearLayout leftLnrlayout,
                                      AppCompatTextView personFive, AppCompatTextView personFour, AppCompatTextView personOne,
                                      AppCompatTextView personThree, AppCompatTextView personTwo,
                                      KcsFlowLayout purposeRadioGroup, AppCompatEditText referenceNumber,
                                      RelativeLayout rightLnrlayout, FrameLayout selectedUnitAddButton,
                                      FrameLayout selectedUnitFl, TextView selectedUnits, RecyclerView selectedUnitsRecyclerView,
                                      Toolbar toolbar, AppCompatEditText totalVisitorText,
                                      KcsFlowLayout towerSelectorRadioGroup, TextView towerText, View unitDivider,
                                      TextView unitNoRecordFound, RecyclerView unitSelectorRecyclerview, ImageView userImage,
                                      AppCompatButton userImageCaptureButton, KcsFlowLayout vehicleSelectorFlowLayout,
                                      TextureView viewFinder, AppCompatEditText visitorMemberCardNo,
                                      AppCompatEditText visitorMemberKenyaid, AppCompatEditText visitorMemberMobilenumber,
                                      AppCompatEditText visitorMemberName, AppCompatEditText visitorMemberReferencename,
                                      AppCompatEditText visitorMemberVehicalnumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addVisitorAppbarlayout = addVisitorAppbarlayout;
        this.btnAddUnit = btnAddUnit;
        this.fab = fab;
        this.floorAndUnitText = floorAndUnitText;
        this.floorSelectorRecyclerview = floorSelectorRecyclerview;
        this.gateName = gateName;
        this.invisibleText = invisibleText;
        this.leftLnrlayout = leftLnrlayout;
        this.personFive = personFive;
        this.personFour = personFour;
        this.personOne = personOne;
        this.personThree = personThree;
        this.personTwo = personTwo;
        this.purposeRadioGroup = purposeRadioGroup;
        this.referenceNumber = referenceNumber;
        this.rightLnrlayout = rightLnrlayout;
        this.selectedUnitAddButton = selectedUnitAddButton;
        this.selectedUnitFl = selectedUnitFl;
        this.selectedUnits = selectedUnits;
        this.selectedUnitsRecyclerView = selectedUnitsRecyclerView;
        this.toolbar = toolbar;
        this.totalVisitorText = totalVisitorText;
        this.towerSelectorRadioGroup = towerSelectorRadioGroup;
        this.towerText = towerText;
        this.unitDivider = unitDivider;
        this.unitNoRecordFound = unitNoRecordFound;
        this.unitSelectorRecyclerview = unitSelectorRecyclerview;
        this.userImage = userImage;
        this.userImageCaptureButton = userImageCaptureButton;
        this.vehicleSelectorFlowLayout = vehicleSelectorFlowLayout;
        this.viewFinder = viewFinder;
        this.visitorMemberCardNo = visitorMemberCardNo;
        this.visitorMemberKenyaid = visitorMemberKenyaid;
        this.visitorMemberMobilenumber = visitorMemberMobilenumber;
        this.visitorMemberName = visitorMemberName;
        this.visitorMemberReferencename = visitorMemberReferencename;
        this.visitorMemberVehicalnumber = visitorMemberVehicalnumber;
    }

    /**
     * Left to the concrete binding. getVisitorModel returns mVisitorModel, so a model shows up
     * there only if the implementation stores it in that field.
     */
    public abstract void setVisitorModel(@Nullable AddVisitorNewViewModel visitorModel);

    /**
     * Returns the last model stored in mVisitorModel, or null if none has been set.
     */
    @Nullable
    public AddVisitorNewViewModel getVisitorModel() {
        return mVisitorModel;
    }

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * otherwise root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActAddVisitorNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component. The three-argument inflate ends
     * here with R.layout.act_add_visitor_new.
     */
    @NonNull
    @Deprecated
    public static ActAddVisitorNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActAddVisitorNewBinding>inflateInternal(inflater,
                R.layout.act_add_visitor_new, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the layout's root gets no layout parameters from a container.
     */
    @NonNull
    public static ActAddVisitorNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActAddVisitorNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Passes null as the parent and false for attaching, matching the single-argument form
        // above.
        return ViewDataBinding.<ActAddVisitorNewBinding>inflateInternal(inflater,
                R.layout.act_add_visitor_new, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    @NonNull
    public static ActAddVisitorNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the base bind returns for act_add_visitor_new, so the view is assumed
     * to come from that layout.
     */
    @Deprecated
    public static ActAddVisitorNewBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        return (ActAddVisitorNewBinding) bind(bindingComponent, view, R.layout.act_add_visitor_new);
    }
}
