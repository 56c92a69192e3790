/*
 * Declares the views of the activity_add_new_family layout as public final fields and supplies
 * static inflate and bind factories for R.layout.activity_add_new_family. Unlike the gate-pass
 * binding, it holds no nested binding: the app bar, toolbar, back image and title are plain views.
 * Factories without a component argument fetch the default component, then inflateInternal or bind
 * creates the concrete binding. That binding's constructor passes each mapped view into the
 * protected constructor here, after which the fields stay fixed.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evdebex.R;

public abstract class ActivityAddNewFamilyBinding extends ViewDataBinding {
  /**
   * AppBarLayout from the Material library; this layout carries its own app bar instead of
   * including the shared toolbar layout.
   */
  @NonNull
  public final AppBarLayout addVisitorAppbarlayout;

  @NonNull
  public final CardView autocompleteCard;

  @NonNull
  public final CardView autocompleteCardNameOwner;

  @NonNull
  public final CardView autocompleteCardSelectUnit;

  @NonNull
  public final ImageView backActivity;

  @NonNull
  public final AppCompatButton btnIn;

  @NonNull
  public final AppCompatButton btnOut;

  @NonNull
  public final CardView cardFamilyMemberSpinner;

  @NonNull
  public final AppCompatAutoCompleteTextView editAutoCompleteTextViewSelectUnit;

  @NonNull
  public final AppCompatAutoCompleteTextView editAutoCompleteTextViewUnit;

  @NonNull
  public final AppCompatEditText edtOwnerName;

  @NonNull
  public final FrameLayout epFamilyMemberOtherDialog;

  /**
   * The binding only holds the spinner reference; its adapter and items must be set by the caller.
   */
  @NonNull
  public final AppCompatSpinner epFamilyMemberSpinner;

  /**
   * Like the spinner above, it shows nothing until the caller sets an adapter.
   */
  @NonNull
  public final AppCompatSpinner epTowerSpinner;

  @NonNull
  public final TextView epTxtMaterialPhotosDialog;

  @NonNull
  public final AppCompatTextView epTxtSelectOwnerName;

  @NonNull
  public final AppCompatTextView epTxtSelectUnit;

  @NonNull
  public final AppCompatTextView gateName;

  @NonNull
  public final AppCompatImageView imgFamilyMember;

  @NonNull
  public final LinearLayout layAllOtherInfo;

  @NonNull
  public final LinearLayout layNameOrNumber;

  @NonNull
  public final LinearLayout layOwnerName;

  @NonNull
  public final LinearLayout laySelectUnit;

  @NonNull
  public final RadioButton radioMobileNumber;

  @NonNull
  public final RadioButton radioName;

  /**
   * Typed as a plain RadioGroup, so the caller reads the checked button through the group's own
   * methods.
   */
  @NonNull
  public final RadioGroup radioSearch;

  @NonNull
  public final RadioButton radioUnit;

  /**
   * The binding sets neither an adapter nor a layout manager, and a RecyclerView without them
   * draws no items.
   */
  @NonNull
  public final RecyclerView recyclerUnitList;

  /**
   * This is an androidx Toolbar view, not a CommonToolbarBinding. It acts as the action bar only
   * if the activity passes it to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtFamilyMemberSpinner;

  @NonNull
  public final AppCompatTextView visitorTitle;

  /**
   * Thirty-one views arrive in the same order as the fields above, and _localFieldCount goes to
   * the superclass to size its observed-field table.
   */
  protected ActivityAddNewFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addVisitorAppbarlayout, CardView autocompleteCard,
      CardView autocompleteCardNameOwner, CardView autocompleteCardSelectUnit,
      ImageView backActivity, AppCompatButton btnIn, AppCompatButton btnOut,
      CardView cardFamilyMemberSpinner,
      AppCompatAutoCompleteTextView editAutoCompleteTextViewSelectUnit,
      AppCompatAutoCompleteTextView editAutoCompleteTextViewUnit, AppCompatEditText edtOwnerName,
      FrameLayout epFamilyMemberOtherDialog, AppCompatSpinner epFamilyMemberSpinner,
      AppCompatSpinner epTowerSpinner, TextView epTxtMaterialPhotosDialog,
      AppCompatTextView epTxtSelectOwnerName, AppCompatTextView epTxtSelectUnit,
      AppCompatTextView gateName, AppCompatImageView imgFamilyMember, LinearLayout layAllOtherInfo,
      LinearLayout layNameOrNumber, LinearLayout layOwnerName, LinearLayout laySelectUnit,
      RadioButton radioMobileNumber, RadioButton radioName, RadioGroup radioSearch,
      RadioButton radioUnit, RecyclerView recyclerUnitList, Toolbar toolbar,
      AppCompatTextView txtFamilyMemberSpinner, AppCompatTextView visitorTitle) {
    // super() must run first in Java; after it, each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVisitorAppbarlayout = addVisitorAppbarlayout;
    this.autocompleteCard = autocompleteCard;
    this.autocompleteCardNameOwner = autocompleteCardNameOwner;
    this.autocompleteCardSelectUnit = autocompleteCardSelectUnit;
    this.backActivity = backActivity;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.cardFamilyMemberSpinner = cardFamilyMemberSpinner;
    this.editAutoCompleteTextViewSelectUnit = editAutoCompleteTextViewSelectUnit;
    this.editAutoCompleteTextViewUnit = editAutoCompleteTextViewUnit;
    this.edtOwnerName = edtOwnerName;
    this.epFamilyMemberOtherDialog = epFamilyMemberOtherDialog;
    this.epFamilyMemberSpinner = epFamilyMemberSpinner;
    this.epTowerSpinner = epTowerSpinner;
    this.epTxtMaterialPhotosDialog = epTxtMaterialPhotosDialog;
    this.epTxtSelectOwnerName = epTxtSelectOwnerName;
    this.epTxtSelectUnit = epTxtSelectUnit;
    this.gateName = gateName;
    this.imgFamilyMember = imgFamilyMember;
    this.layAllOtherInfo = layAllOtherInfo;
    this.layNameOrNumber = layNameOrNumber;
    this.layOwnerName = layOwnerName;
    this.laySelectUnit = laySelectUnit;
    this.radioMobileNumber = radioMobileNumber;
    this.radioName = radioName;
    this.radioSearch = radioSearch;
    this.radioUnit = radioUnit;
    this.recyclerUnitList = recyclerUnitList;
    this.toolbar = toolbar;
    this.txtFamilyMemberSpinner = txtFamilyMemberSpinner;
    this.visitorTitle = visitorTitle;
  }

  @NonNull
  public static ActivityAddNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default-component path, with the same attach rules as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_add_new_family and returns the binding the library creates
    // for it, typed by the type argument.
    return ViewDataBinding.<ActivityAddNewFamilyBinding>inflateInternal(inflater, R.layout.activity_add_new_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with a null root and attachToRoot false, so the caller attaches the returned root
    // view itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewFamilyBinding>inflateInternal(inflater, R.layout.activity_add_new_family, null, false, component);
  }

  /**
   * Binds views that are already inflated, so nothing is created here.
   */
  public static ActivityAddNewFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddNewFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding the library returns for layout id
    // activity_add_new_family.
    return (ActivityAddNewFamilyBinding)bind(component, view, R.layout.activity_add_new_family);
  }
}
