/*
 * Declares typed references to the views of the visitor-list layout, plus the static entry points
 * that inflate or bind it. Each overload without a component fills in DataBindingUtil's default
 * component. Every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.act_visitor_list, which returns the concrete subclass; that subclass's constructor
 * fills these final fields once. Three of the fields hold nested bindings for included layouts
 * rather than plain views.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdebex.R;

public abstract class ActVisitorListBinding extends ViewDataBinding {
  public final FloatingActionButton addVisitorFloating;

  /**
   * A nested binding for the included toolbar layout; its views are reached through this object.
   */
  public final CommonToolbarBinding commonToolbar;

  public final AppCompatTextView epTxtExitCode;

  public final AppCompatAutoCompleteTextView exitCode;

  public final LinearLayout layExitCode;

  public final SwipeRefreshLayout swipeRefreshLay;

  public final AppCompatTextView txtExitCode;

  public final CardView vehicleNoCard;

  /**
   * This field and visitorIncLoading are nested bindings for the included empty and loading
   * layouts, not views.
   */
  public final RowEmptyLayoutBinding visitorEmptyView;

  public final RowLoadingLayoutBinding visitorIncLoading;

  public final RecyclerView visitorListRecyclerview;

  /**
   * _localFieldCount sizes the base class's table of observed objects. Each view argument is
   * stored as given, without checks.
   */
  protected ActVisitorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addVisitorFloating, CommonToolbarBinding commonToolbar,
      AppCompatTextView epTxtExitCode, AppCompatAutoCompleteTextView exitCode,
      LinearLayout layExitCode, SwipeRefreshLayout swipeRefreshLay, AppCompatTextView txtExitCode,
      CardView vehicleNoCard, RowEmptyLayoutBinding visitorEmptyView,
      RowLoadingLayoutBinding visitorIncLoading, RecyclerView visitorListRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVisitorFloating = addVisitorFloating;
    this.commonToolbar = commonToolbar;
    this.epTxtExitCode = epTxtExitCode;
    this.exitCode = exitCode;
    this.layExitCode = layExitCode;
    this.swipeRefreshLay = swipeRefreshLay;
    this.txtExitCode = txtExitCode;
    this.vehicleNoCard = vehicleNoCard;
    this.visitorEmptyView = visitorEmptyView;
    this.visitorIncLoading = visitorIncLoading;
    this.visitorListRecyclerview = visitorListRecyclerview;
  }

  @NonNull
  public static ActVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged; when attachToRoot is true, the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_visitor_list and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActVisitorListBinding>inflateInternal(inflater, R.layout.act_visitor_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached, the same as passing null and false to
    // the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActVisitorListBinding>inflateInternal(inflater, R.layout.act_visitor_list, null, false, component);
  }

  public static ActVisitorListBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActVisitorListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the binding for act_visitor_list be created over the given view.
    return (ActVisitorListBinding)bind(component, view, R.layout.act_visitor_list);
  }
}
