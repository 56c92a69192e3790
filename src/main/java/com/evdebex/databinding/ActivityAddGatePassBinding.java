/*
 * Declares the views of the activity_add_gate_pass layout as public final fields, including a
 * nested binding for the shared toolbar, and offers static inflate and bind entry points. Each
 * entry point without a component argument fetches the default component and falls through to a
 * variant that names R.layout.activity_add_gate_pass. The library then builds the concrete
 * subclass, whose constructor fills these fields from the mapped view tree.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

public abstract class ActivityAddGatePassBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final CommonToolbarBinding addGatePassToolbar;

  @NonNull
  public final AppCompatEditText edtMaterialNameCardOtherDialog;

  @NonNull
  public final AppCompatEditText edtRemarksCardOtherDialog;

  @NonNull
  public final AppCompatButton epBtnCloseOtherDialogEditGatePass;

  @NonNull
  public final AppCompatButton epBtnSubmitOtherDialogGatePass;

  @NonNull
  public final FrameLayout epMaterialPhotosOtherDialogGatePass;

  @NonNull
  public final TextView epTxtMaterialNameDialogGatePass;

  @NonNull
  public final TextView epTxtMaterialPhotosDialog;

  @NonNull
  public final TextView epTxtRemarksDialog;

  @NonNull
  public final TextView epTxtUnitDialogGatePass;

  @NonNull
  public final AppCompatSpinner epUnitSpinner;

  @NonNull
  public final AppCompatImageView imgGatePass;

  @NonNull
  public final CardView unitCard;

  /**
   * _localFieldCount sizes the superclass's table of observed fields, and the subclass passes 1
   * for the toolbar. Each view arrives already cast and is stored once, so the fields never change
   * after construction.
   */
  protected ActivityAddGatePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding addGatePassToolbar, AppCompatEditText edtMaterialNameCardOtherDialog,
      AppCompatEditText edtRemarksCardOtherDialog, AppCompatButton epBtnCloseOtherDialogEditGatePass,
      AppCompatButton epBtnSubmitOtherDialogGatePass,
      FrameLayout epMaterialPhotosOtherDialogGatePass, TextView epTxtMaterialNameDialogGatePass,
      TextView epTxtMaterialPhotosDialog, TextView epTxtRemarksDialog,
      TextView epTxtUnitDialogGatePass, AppCompatSpinner epUnitSpinner,
      AppCompatImageView imgGatePass, CardView unitCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGatePassToolbar = addGatePassToolbar;
    this.edtMaterialNameCardOtherDialog = edtMaterialNameCardOtherDialog;
    this.edtRemarksCardOtherDialog = edtRemarksCardOtherDialog;
    this.epBtnCloseOtherDialogEditGatePass = epBtnCloseOtherDialogEditGatePass;
    this.epBtnSubmitOtherDialogGatePass = epBtnSubmitOtherDialogGatePass;
    this.epMaterialPhotosOtherDialogGatePass = epMaterialPhotosOtherDialogGatePass;
    this.epTxtMaterialNameDialogGatePass = epTxtMaterialNameDialogGatePass;
    this.epTxtMaterialPhotosDialog = epTxtMaterialPhotosDialog;
    this.epTxtRemarksDialog = epTxtRemarksDialog;
    this.epTxtUnitDialogGatePass = epTxtUnitDialogGatePass;
    this.epUnitSpinner = epUnitSpinner;
    this.imgGatePass = imgGatePass;
    this.unitCard = unitCard;
  }

  @NonNull
  public static ActivityAddGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters. The binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and creates the matching binding with the given
    // component. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityAddGatePassBinding>inflateInternal(inflater, R.layout.activity_add_gate_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGatePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false, so no parent layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddGatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGatePassBinding>inflateInternal(inflater, R.layout.activity_add_gate_pass, null, false, component);
  }

  /**
   * Used for a view that was already inflated from this layout; no inflation happens here.
   */
  public static ActivityAddGatePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddGatePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the cast narrows
    // its ViewDataBinding result.
    return (ActivityAddGatePassBinding)bind(component, view, R.layout.activity_add_gate_pass);
  }
}
