/*
 * Gives typed access to the views of the activity_add_new_visitor layout, so callers reach each
 * widget through a final field instead of a findViewById lookup. The protected constructor
 * receives every view reference once and stores it; the concrete subclass supplies those
 * references in the same positional order. The static inflate overloads build the layout from
 * R.layout.activity_add_new_visitor through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view tree that is already inflated. The one-argument and three-argument forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, so every path ends in either
 * inflateInternal or the library's bind call.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evdebex.R;

/**
 * Abstract, so instances come only from the inflate and bind factories below or from a concrete
 * subclass that maps the view tree and passes the views to the constructor.
 */
public abstract class ActivityAddNewVisitorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout addVisitorAppbarlayout;

  @NonNull
  public final CardView autocompleteCard;

  @NonNull
  public final CardView autocompleteCardName;

  @NonNull
  public final CardView autocompleteCardTemperature;

  @NonNull
  public final ImageView backActivity;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardVehicleNo;

  @NonNull
  public final CardView cardVehicleType;

  @NonNull
  public final CardView cvNoOfVisitors;

  /**
   * An auto-complete field; together with recyclerUnitList and autocompleteCard it is one of the
   * views shown for the unit selection label epTxtSelectUnit.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView editAutoCompleteTextViewUnit;

  @NonNull
  public final AppCompatEditText edtNoOfVisitors;

  @NonNull
  public final AppCompatEditText edtTemperature;

  @NonNull
  public final AppCompatEditText edtVisitorMobileNumber;

  @NonNull
  public final AppCompatEditText edtVisitorName;

  @NonNull
  public final AppCompatEditText edtVisitorVehicleNo;

  /**
   * Two spinners on the form, this one and epVehicleTypeSpinner; their adapters and selection
   * handling are set by whoever owns the binding, because this class attaches no listeners.
   */
  @NonNull
  public final AppCompatSpinner epPurposeSpinner;

  @NonNull
  public final AppCompatTextView epTxtPreVisitorCode;

  @NonNull
  public final AppCompatTextView epTxtSelectNoOfVisitors;

  @NonNull
  public final AppCompatTextView epTxtSelectTemperature;

  @NonNull
  public final AppCompatTextView epTxtSelectUnit;

  @NonNull
  public final AppCompatTextView epTxtSelectVisitorName;

  @NonNull
  public final AppCompatTextView epTxtVehicleNo;

  @NonNull
  public final AppCompatSpinner epVehicleTypeSpinner;

  @NonNull
  public final AppCompatTextView gateName;

  @NonNull
  public final AppCompatImageView imgMobileSearch;

  @NonNull
  public final AppCompatImageView imgSpeakVisitorName;

  @NonNull
  public final LinearLayout layAllOtherInfo;

  @NonNull
  public final LinearLayout layNameOrNumber;

  @NonNull
  public final LinearLayout layPrevistiorCode;

  /**
   * radioVehicle and radioWalking are separate fields next to the RadioGroup
   * walkingVehicleButtonView, so callers can check or listen to either button directly.
   */
  @NonNull
  public final AppCompatRadioButton radioVehicle;

  @NonNull
  public final AppCompatRadioButton radioWalking;

  @NonNull
  public final RecyclerView recyclerUnitList;

  @NonNull
  public final AppCompatAutoCompleteTextView referenceNumber;

  @NonNull
  public final CardView referenceNumberCard;

  @NonNull
  public final RelativeLayout rightLnrlayoutVisitorPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtVehicleType;

  /**
   * Photo views come in a group: a CameraX PreviewView for the live camera image, an ImageView for
   * the captured picture and the capture button, all sharing the VisitorPhoto suffix.
   */
  @NonNull
  public final AppCompatButton userImageCaptureButtonVisitorPhoto;

  @NonNull
  public final ImageView userImageVisitorPhoto;

  /**
   * A CameraX PreviewView; a camera use case must be bound to its surface provider before it shows
   * anything.
   */
  @NonNull
  public final PreviewView viewFinderVisitorPhoto;

  @NonNull
  public final AppCompatTextView visitorTitle;

  @NonNull
  public final RadioGroup walkingVehicleButtonView;

  /**
   * The parameter order is a contract with the subclass, which passes views cast from fixed slots
   * of its bindings array; reordering these parameters without changing those casts would assign
   * views to the wrong fields or throw ClassCastException. _localFieldCount tells the base class
   * how many observable local fields to track.
   */
  protected ActivityAddNewVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addVisitorAppbarlayout, CardView autocompleteCard, CardView autocompleteCardName,
      CardView autocompleteCardTemperature, ImageView backActivity, AppCompatButton btnCancel,
      AppCompatButton btnSubmit, CardView cardVehicleNo, CardView cardVehicleType,
      CardView cvNoOfVisitors, AppCompatAutoCompleteTextView editAutoCompleteTextViewUnit,
      AppCompatEditText edtNoOfVisitors, AppCompatEditText edtTemperature,
      AppCompatEditText edtVisitorMobileNumber, AppCompatEditText edtVisitorName,
      AppCompatEditText edtVisitorVehicleNo, AppCompatSpinner epPurposeSpinner,
      AppCompatTextView epTxtPreVisitorCode, AppCompatTextView epTxtSelectNoOfVisitors,
      AppCompatTextView epTxtSelectTemperature, AppCompatTextView epTxtSelectUnit,
      AppCompatTextView epTxtSelectVisitorName, AppCompatTextView epTxtVehicleNo,
      AppCompatSpinner epVehicleTypeSpinner, AppCompatTextView gateName,
      AppCompatImageView imgMobileSearch, AppCompatImageView imgSpeakVisitorName,
      LinearLayout layAllOtherInfo, LinearLayout layNameOrNumber, LinearLayout layPrevistiorCode,
      AppCompatRadioButton radioVehicle, AppCompatRadioButton radioWalking,
      RecyclerView recyclerUnitList, AppCompatAutoCompleteTextView referenceNumber,
      CardView referenceNumberCard, RelativeLayout rightLnrlayoutVisitorPhoto, Toolbar toolbar,
      AppCompatTextView txtVehicleType, AppCompatButton userImageCaptureButtonVisitorPhoto,
      ImageView userImageVisitorPhoto, PreviewView viewFinderVisitorPhoto,
      AppCompatTextView visitorTitle, RadioGroup walkingVehicleButtonView) {
    // The base class stores the root view and the binding component; the view fields are then
    // assigned one-to-one from the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVisitorAppbarlayout = addVisitorAppbarlayout;
    this.autocompleteCard = autocompleteCard;
    this.autocompleteCardName = autocompleteCardName;
    this.autocompleteCardTemperature = autocompleteCardTemperature;
    this.backActivity = backActivity;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardVehicleNo = cardVehicleNo;
    this.cardVehicleType = cardVehicleType;
    this.cvNoOfVisitors = cvNoOfVisitors;
    this.editAutoCompleteTextViewUnit = editAutoCompleteTextViewUnit;
    this.edtNoOfVisitors = edtNoOfVisitors;
    this.edtTemperature = edtTemperature;
    this.edtVisitorMobileNumber = edtVisitorMobileNumber;
    this.edtVisitorName = edtVisitorName;
    this.edtVisitorVehicleNo = edtVisitorVehicleNo;
    this.epPurposeSpinner = epPurposeSpinner;
    this.epTxtPreVisitorCode = epTxtPreVisitorCode;
    this.epTxtSelectNoOfVisitors = epTxtSelectNoOfVisitors;
    this.epTxtSelectTemperature = epTxtSelectTemperature;
    this.epTxtSelectUnit = epTxtSelectUnit;
    this.epTxtSelectVisitorName = epTxtSelectVisitorName;
    this.epTxtVehicleNo = epTxtVehicleNo;
    this.epVehicleTypeSpinner = epVehicleTypeSpinner;
    this.gateName = gateName;
    this.imgMobileSearch = imgMobileSearch;
    this.imgSpeakVisitorName = imgSpeakVisitorName;
    this.layAllOtherInfo = layAllOtherInfo;
    this.layNameOrNumber = layNameOrNumber;
    this.layPrevistiorCode = layPrevistiorCode;
    this.radioVehicle = radioVehicle;
    this.radioWalking = radioWalking;
    this.recyclerUnitList = recyclerUnitList;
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

  /**
   * root provides the layout parameters for the inflated tree; with attachToRoot true the tree is
   * also added to root, otherwise the caller must add it.
   */
  @NonNull
  public static ActivityAddNewVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which supplies custom binding adapters; a null component
   * means none are supplied for this inflation.
   */
  @Deprecated
  @NonNull
  public static ActivityAddNewVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewVisitorBinding>inflateInternal(inflater, R.layout.activity_add_new_visitor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place binding.getRoot() into
   * a hierarchy, for example through Activity.setContentView.
   */
  @NonNull
  public static ActivityAddNewVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewVisitorBinding>inflateInternal(inflater, R.layout.activity_add_new_visitor, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_add_new_visitor, using the default
   * component.
   */
  public static ActivityAddNewVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding keyed by the layout id; the cast throws
    // ClassCastException if the view was inflated from a different layout.
    return (ActivityAddNewVisitorBinding)bind(component, view, R.layout.activity_add_new_visitor);
  }
}
