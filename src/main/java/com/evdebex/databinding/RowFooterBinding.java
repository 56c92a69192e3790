/*
 * Gives typed access to the three views of the footer row and creates bindings for
 * R.layout.row_footer. Every inflate overload ends in inflateInternal with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * bind wraps a view that was already inflated from the same layout. RowFooterBindingImpl passes
 * the views it maps into the protected constructor, which is the only place the final fields are
 * set.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the row_footer layout: the last list row, showing either loading or an error with a
 * reload button.
 */
public abstract class RowFooterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final Button reloadBtn;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields;
   * RowFooterBindingImpl passes 0.
   */
  protected RowFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout errorRl,
      FrameLayout loadingFl,
      Button reloadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRl = errorRl;
    this.loadingFl = loadingFl;
    this.reloadBtn = reloadBtn;
  }

  @NonNull
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once. With false, root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFooterBinding>inflateInternal(inflater, R.layout.row_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so LayoutInflater does not apply the layout parameters of the row's root
    // element, and the caller must add the returned view itself.
    return ViewDataBinding.<RowFooterBinding>inflateInternal(inflater, R.layout.row_footer, null, false, component);
  }

  public static RowFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from row_footer and casts it to this
    // type. Unlike inflate, this is not marked NonNull.
    return (RowFooterBinding)bind(component, view, R.layout.row_footer);
  }
}
