/*
 * Gives typed access to every view with an id in the act_add_visitor layout, and to the
 * AddVisitorViewModel bound to that layout. The static inflate and bind methods are the entry
 * points. Each passes the layout id to ViewDataBinding, which builds or attaches the view tree and
 * returns an instance of a concrete subclass. That subclass's constructor hands every view to this
 * constructor, which stores each one in its final field. setVisitorModel is abstract, so the
 * subclass supplies how a model is stored and applied, while getVisitorModel only reads
 * mVisitorModel.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evdebex.R;
import com.evdebex.viewmodel.AddVisitorViewModel;

public abstract class ActAddVisitorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText cardNumberEdttext;

  /**
   * Binding of an included layout, so the toolbar's own views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView invisibleText;

  @NonNull
  public final LinearLayout leftTopLnrlayout;

  @NonNull
  public final AppCompatTextView personFive;

  @NonNull
  public final AppCompatTextView personFour;

  @NonNull
  public final AppCompatTextView personOne;

  @NonNull
  public final AppCompatTextView personThree;

  @NonNull
  public final AppCompatTextView personTwo;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final RelativeLayout rightTopLnrlayout;

  @NonNull
  public final LinearLayout rootlayout;

  @NonNull
  public final AppCompatEditText totalVisitorText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final AppCompatButton userImageCaptureButton;

  /**
   * CameraX PreviewView; this field and userVehicalCameraview are separate surfaces, one beside
   * each capture button.
   */
  @NonNull
  public final PreviewView userPhotoCameraview;

  @NonNull
  public final PreviewView userVehicalCameraview;

  @NonNull
  public final AppCompatButton userVehicalCaptureButton;

  @NonNull
  public final ImageView userVehicalImage;

  /**
   * The spinner's items come from an adapter set elsewhere; this field only exposes the widget.
   */
  @NonNull
  public final AppCompatSpinner vehicalDropDown;

  @NonNull
  public final AppCompatAutoCompleteTextView visitorMemberName;

  @NonNull
  public final AppCompatEditText visitorMobileNo;

  @NonNull
  public final AppCompatEditText visitorName;

  @NonNull
  public final AppCompatEditText visitorPurpose;

  @NonNull
  public final AppCompatEditText visitorReferenceNo;

  @NonNull
  public final TextInputLayout visitorReferenceNoLayout;

  @NonNull
  public final AppCompatEditText visitorVehicalNo;

  @Bindable
  protected AddVisitorViewModel mVisitorModel;

  /**
   * Arguments arrive in the same order as the fields, and each one is stored unchanged;
   * _localFieldCount is the number of observed fields, passed straight to ViewDataBinding.
   */
  protected ActAddVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText cardNumberEdttext, CommonToolbarBinding commonToolbar, ImageButton fab,
      ImageView imageView, AppCompatTextView invisibleText, LinearLayout leftTopLnrlayout,
      AppCompatTextView personFive, AppCompatTextView personFour, AppCompatTextView personOne,
      AppCompatTextView personThree, AppCompatTextView personTwo, TextView referenceText,
      RelativeLayout rightTopLnrlayout, LinearLayout rootlayout,
      AppCompatEditText totalVisitorText, ImageView userImage,
      AppCompatButton userImageCaptureButton, PreviewView userPhotoCameraview,
      PreviewView userVehicalCameraview, AppCompatButton userVehicalCaptureButton,
      ImageView userVehicalImage, AppCompatSpinner vehicalDropDown,
      AppCompatAutoCompleteTextView visitorMemberName, AppCompatEditText visitorMobileNo,
      AppCompatEditText visitorName, AppCompatEditText visitorPurpose,
      AppCompatEditText visitorReferenceNo, TextInputLayout visitorReferenceNoLayout,
      AppCompatEditText visitorVehicalNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEdttext = cardNumberEdttext;
    this.commonToolbar = commonToolbar;
    this.fab = fab;
    this.imageView = imageView;
    this.invisibleText = invisibleText;
    this.leftTopLnrlayout = leftTopLnrlayout;
    this.personFive = personFive;
    this.personFour = personFour;
    this.personOne = personOne;
    this.personThree = personThree;
    this.personTwo = personTwo;
    this.referenceText = referenceText;
    this.rightTopLnrlayout = rightTopLnrlayout;
    this.rootlayout = rootlayout;
    this.totalVisitorText = totalVisitorText;
    this.userImage = userImage;
    this.userImageCaptureButton = userImageCaptureButton;
    this.userPhotoCameraview = userPhotoCameraview;
    this.userVehicalCameraview = userVehicalCameraview;
    this.userVehicalCaptureButton = userVehicalCaptureButton;
    this.userVehicalImage = userVehicalImage;
    this.vehicalDropDown = vehicalDropDown;
    this.visitorMemberName = visitorMemberName;
    this.visitorMobileNo = visitorMobileNo;
    this.visitorName = visitorName;
    this.visitorPurpose = visitorPurpose;
    this.visitorReferenceNo = visitorReferenceNo;
    this.visitorReferenceNoLayout = visitorReferenceNoLayout;
    this.visitorVehicalNo = visitorVehicalNo;
  }

  /**
   * Takes null to clear the model; the concrete subclass decides how the layout reacts to the new
   * value.
   */
  public abstract void setVisitorModel(@Nullable AddVisitorViewModel visitorModel);

  @Nullable
  public AddVisitorViewModel getVisitorModel() {
    return mVisitorModel;
  }

  @NonNull
  public static ActAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters and the caller adds the views.
    return ViewDataBinding.<ActAddVisitorBinding>inflateInternal(inflater, R.layout.act_add_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned views are detached and carry no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActAddVisitorBinding>inflateInternal(inflater, R.layout.act_add_visitor, null, false, component);
  }

  @NonNull
  public static ActAddVisitorBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, such as one set by setContentView, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAddVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns ViewDataBinding, so the cast recovers this layout's type;
    // R.layout.act_add_visitor tells it which layout the view came from.
    return (ActAddVisitorBinding)bind(component, view, R.layout.act_add_visitor);
  }
}
