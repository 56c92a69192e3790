/*
 * Declares the typed view handles of the activity_vehicle_list layout and the static ways to
 * obtain them. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_vehicle_list, while the bind overloads attach to a view that is already
 * inflated; overloads without a component pass DataBindingUtil's default one. The constructor only
 * stores the references ActivityVehicleListBindingImpl pulls out of the view tree, so each field
 * is final and set once.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;

/**
 * Binding for the activity_vehicle_list layout: vehicle number search, the result list and its
 * empty-state row.
 */
public abstract class ActivityVehicleListBinding extends ViewDataBinding {
  /**
   * The included toolbar layout, held as its own binding rather than as a bare view.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ImageView imgMobileSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayVehicle;

  /**
   * The included empty-state row, likewise a nested binding with its own dirty state.
   */
  @NonNull
  public final RowEmptyLayoutBinding vehicleEmptyView;

  @NonNull
  public final RecyclerView vehicleListRecyclerview;

  @NonNull
  public final AppCompatEditText vehicleNo;

  protected ActivityVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar,
      ImageView imgMobileSearch,
      SwipeRefreshLayout swipeRefreshLayVehicle,
      RowEmptyLayoutBinding vehicleEmptyView,
      RecyclerView vehicleListRecyclerview,
      AppCompatEditText vehicleNo) {
    // The local field count sizes the observer slots the runtime keeps;
    // ActivityVehicleListBindingImpl passes 2, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.imgMobileSearch = imgMobileSearch;
    this.swipeRefreshLayVehicle = swipeRefreshLayVehicle;
    this.vehicleEmptyView = vehicleEmptyView;
    this.vehicleListRecyclerview = vehicleListRecyclerview;
    this.vehicleNo = vehicleNo;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; true also adds the new root
    // to it.
    return ViewDataBinding.<ActivityVehicleListBinding>inflateInternal(inflater, R.layout.activity_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return ViewDataBinding.<ActivityVehicleListBinding>inflateInternal(inflater, R.layout.activity_vehicle_list, null, false, component);
  }

  public static ActivityVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime choose the binding class for the view; the cast assumes it
    // chose this one.
    return (ActivityVehicleListBinding)bind(component, view, R.layout.activity_vehicle_list);
  }
}
