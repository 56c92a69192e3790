/*
 * Declares typed references to the views of the add-alert layout, plus the static entry points
 * that inflate or bind it. A concrete subclass maps the inflated views and passes them to the
 * constructor, which stores each one once in a public final field. addAlertToolbar is a nested
 * binding for the included toolbar layout, and the other fields are plain views. Every overload
 * without a component substitutes DataBindingUtil's default component and ends in inflateInternal
 * or bind with R.layout.activity_add_alert.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

public abstract class ActivityAddAlertBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the toolbar's own views are reached through it.
   */
  public final CommonToolbarBinding addAlertToolbar;

  public final HorizontalScrollView alertTypeScroll;

  public final CardView autocompleteCardName;

  public final AppCompatEditText edtDescription;

  public final AppCompatButton epBtnCancel;

  public final AppCompatButton epBtnSubmit;

  public final TextView epTxtAlertType;

  public final TextView epTxtDescription;

  public final AppCompatImageView imgSpeakDescription;

  public final LinearLayout layDesc;

  public final AppCompatRadioButton radioAnimalThreat;

  public final AppCompatRadioButton radioFireAlarm;

  /**
   * The four radio buttons are held individually as well as through this group.
   */
  public final RadioGroup radioGroupAlertType;

  public final AppCompatRadioButton radioTheft;

  public final AppCompatRadioButton radioVisitorThreat;

  /**
   * The base constructor receives the component, the root and the local field count. The view
   * arguments are then assigned in declaration order, without checks.
   */
  protected ActivityAddAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding addAlertToolbar, HorizontalScrollView alertTypeScroll,
      CardView autocompleteCardName, AppCompatEditText edtDescription, AppCompatButton epBtnCancel,
      AppCompatButton epBtnSubmit, TextView epTxtAlertType, TextView epTxtDescription,
      AppCompatImageView imgSpeakDescription, LinearLayout layDesc,
      AppCompatRadioButton radioAnimalThreat, AppCompatRadioButton radioFireAlarm,
      RadioGroup radioGroupAlertType, AppCompatRadioButton radioTheft,
      AppCompatRadioButton radioVisitorThreat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlertToolbar = addAlertToolbar;
    this.alertTypeScroll = alertTypeScroll;
    this.autocompleteCardName = autocompleteCardName;
    this.edtDescription = edtDescription;
    this.epBtnCancel = epBtnCancel;
    this.epBtnSubmit = epBtnSubmit;
    this.epTxtAlertType = epTxtAlertType;
    this.epTxtDescription = epTxtDescription;
    this.imgSpeakDescription = imgSpeakDescription;
    this.layDesc = layDesc;
    this.radioAnimalThreat = radioAnimalThreat;
    this.radioFireAlarm = radioFireAlarm;
    this.radioGroupAlertType = radioGroupAlertType;
    this.radioTheft = radioTheft;
    this.radioVisitorThreat = radioVisitorThreat;
  }

  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload the same as the four-argument one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the new tree is added to the parent.
    return ViewDataBinding.<ActivityAddAlertBinding>inflateInternal(inflater, R.layout.activity_add_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, as with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_add_alert and returns the binding created for it.
    return ViewDataBinding.<ActivityAddAlertBinding>inflateInternal(inflater, R.layout.activity_add_alert, null, false, component);
  }

  public static ActivityAddAlertBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created over view, and the result is cast to
    // this type.
    return (ActivityAddAlertBinding)bind(component, view, R.layout.activity_add_alert);
  }
}
