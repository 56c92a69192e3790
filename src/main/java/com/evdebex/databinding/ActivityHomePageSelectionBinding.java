/*
 * Gives activity_home_page_selection a typed binding exposing the included toolbar's binding,
 * eight tile LinearLayouts and the CoordinatorLayout root. The static inflate and bind overloads
 * route to ViewDataBinding.inflateInternal or DataBindingUtil.bind with
 * R.layout.activity_home_page_selection. The overloads without a component supply
 * DataBindingUtil's default one.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the activity_home_page_selection layout: the home screen with its toolbar and the
 * tiles that open the other screens.
 */
public abstract class ActivityHomePageSelectionBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included common_toolbar layout, so its pending work runs
   * through this binding, not on its own.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final LinearLayout layBarcode;

  @NonNull
  public final LinearLayout layEmergency;

  @NonNull
  public final LinearLayout layFamilyMember;

  @NonNull
  public final LinearLayout layPanicAlert;

  @NonNull
  public final LinearLayout layPrevisitorEntry;

  @NonNull
  public final LinearLayout layStaffEntry;

  @NonNull
  public final LinearLayout layVehicleSearch;

  @NonNull
  public final LinearLayout layVisitorEntry;

  /**
   * This is the layout's root view, the same one getRoot() returns, held here with its concrete
   * type.
   */
  @NonNull
  public final CoordinatorLayout rootlayouthome;

  /**
   * Parameters follow the field names alphabetically, not slot order; the implementing class
   * casts, for example, slot 10 into layBarcode and slot 3 into layVisitorEntry.
   */
  protected ActivityHomePageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar,
      LinearLayout layBarcode,
      LinearLayout layEmergency,
      LinearLayout layFamilyMember,
      LinearLayout layPanicAlert,
      LinearLayout layPrevisitorEntry,
      LinearLayout layStaffEntry,
      LinearLayout layVehicleSearch,
      LinearLayout layVisitorEntry,
      CoordinatorLayout rootlayouthome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.layBarcode = layBarcode;
    this.layEmergency = layEmergency;
    this.layFamilyMember = layFamilyMember;
    this.layPanicAlert = layPanicAlert;
    this.layPrevisitorEntry = layPrevisitorEntry;
    this.layStaffEntry = layStaffEntry;
    this.layVehicleSearch = layVehicleSearch;
    this.layVisitorEntry = layVisitorEntry;
    this.rootlayouthome = rootlayouthome;
  }

  @NonNull
  public static ActivityHomePageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root still supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePageSelectionBinding>inflateInternal(inflater, R.layout.activity_home_page_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root gets no layout params from a container until one is added.
    return ViewDataBinding.<ActivityHomePageSelectionBinding>inflateInternal(inflater, R.layout.activity_home_page_selection, null, false, component);
  }

  public static ActivityHomePageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_home_page_selection inflation for the library to
    // produce this type.
    return (ActivityHomePageSelectionBinding)bind(component, view, R.layout.activity_home_page_selection);
  }
}
