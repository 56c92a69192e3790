/*
 * Gives typed access to the activity_emergency_list layout: a RecyclerView, a SwipeRefreshLayout
 * and three nested bindings for the included toolbar, empty-state and loading layouts. The inflate
 * and bind factories follow the same pattern as the other layout bindings, passing the default
 * component to the deprecated overloads.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;

public abstract class ActivityEmergencyListBinding extends ViewDataBinding {
  /**
   * Nested bindings are bindings of their own, so their inner views are reached through their
   * fields, e.g. commonToolbar's fields, not as fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final RowEmptyLayoutBinding emergencyEmptyView;

  @NonNull
  public final RecyclerView emergencyListRecyclerview;

  /**
   * The SwipeRefreshLayout and the RecyclerView are plain views with ids; the refresh listener and
   * the adapter are set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayEmergency;

  @NonNull
  public final RowLoadingLayoutBinding visitorIncLoading;

  /**
   * The argument order must match the casts the subclass applies to its bindings array;
   * _localFieldCount is 3 there, one for each nested binding.
   */
  protected ActivityEmergencyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar, RowEmptyLayoutBinding emergencyEmptyView,
      RecyclerView emergencyListRecyclerview, SwipeRefreshLayout swipeRefreshLayEmergency,
      RowLoadingLayoutBinding visitorIncLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.emergencyEmptyView = emergencyEmptyView;
    this.emergencyListRecyclerview = emergencyListRecyclerview;
    this.swipeRefreshLayEmergency = swipeRefreshLayEmergency;
    this.visitorIncLoading = visitorIncLoading;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyListBinding>inflateInternal(inflater, R.layout.activity_emergency_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to the screen.
   */
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyListBinding>inflateInternal(inflater, R.layout.activity_emergency_list, null, false, component);
  }

  public static ActivityEmergencyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmergencyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was not inflated from
    // activity_emergency_list.
    return (ActivityEmergencyListBinding)bind(component, view, R.layout.activity_emergency_list);
  }
}
