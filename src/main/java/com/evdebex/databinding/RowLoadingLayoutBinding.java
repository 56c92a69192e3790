/*
 * Holds the loading row's progress bar and creates bindings for R.layout.row_loading_layout. It
 * can inflate a new view or wrap one that is already inflated. The inflate overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call inflateInternal with the layout id.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the row_loading_layout layout: the progress indicator that list screens show while
 * a page loads.
 */
public abstract class RowLoadingLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, from the view that RowLoadingLayoutBindingImpl maps under
   * R.id.loadingIv.
   */
  @NonNull
  public final ProgressBar loadingIv;

  /**
   * Called by RowLoadingLayoutBindingImpl with a field count of 0 and the progress bar from slot
   * 1.
   */
  protected RowLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIv = loadingIv;
  }

  @NonNull
  public static RowLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoadingLayoutBinding>inflateInternal(inflater, R.layout.row_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false: the row comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<RowLoadingLayoutBinding>inflateInternal(inflater, R.layout.row_loading_layout, null, false, component);
  }

  public static RowLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and this layout id.
    return (RowLoadingLayoutBinding)bind(component, view, R.layout.row_loading_layout);
  }
}
