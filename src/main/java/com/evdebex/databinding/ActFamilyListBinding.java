/*
 * Declares the fields of the family-list screen: a floating add button, a swipe-to-refresh
 * container around a recycler view, and three included bindings for the toolbar, the empty state
 * and the loading state. The static inflate and bind overloads all resolve to the act_family_list
 * layout, through ViewDataBinding.inflateInternal or the library's bind call. They use the default
 * DataBindingComponent unless one is passed.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdebex.R;

public abstract class ActFamilyListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFamilyFloating;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  /**
   * Included layouts are exposed as their own binding objects, so their inner views are reached
   * through these fields rather than through this class.
   */
  @NonNull
  public final RowEmptyLayoutBinding familyEmptyView;

  @NonNull
  public final RowLoadingLayoutBinding familyIncLoading;

  @NonNull
  public final RecyclerView familyListRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLay;

  /**
   * Assigns each argument to its field without checks; the subclass decides which mapped slot
   * feeds which argument.
   */
  protected ActFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFamilyFloating, CommonToolbarBinding commonToolbar,
      RowEmptyLayoutBinding familyEmptyView, RowLoadingLayoutBinding familyIncLoading,
      RecyclerView familyListRecyclerview, SwipeRefreshLayout swipeRefreshLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFamilyFloating = addFamilyFloating;
    this.commonToolbar = commonToolbar;
    this.familyEmptyView = familyEmptyView;
    this.familyIncLoading = familyIncLoading;
    this.familyListRecyclerview = familyListRecyclerview;
    this.swipeRefreshLay = swipeRefreshLay;
  }

  @NonNull
  public static ActFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; the binding returned is the same
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActFamilyListBinding>inflateInternal(inflater, R.layout.act_family_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view.
    return ViewDataBinding.<ActFamilyListBinding>inflateInternal(inflater, R.layout.act_family_list, null, false, component);
  }

  public static ActFamilyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from act_family_list instead of creating new views.
    return (ActFamilyListBinding)bind(component, view, R.layout.act_family_list);
  }
}
