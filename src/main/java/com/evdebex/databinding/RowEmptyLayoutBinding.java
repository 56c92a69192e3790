/*
 * Declares the row_empty_layout binding: its root LinearLayout and the TextView inside it, with no
 * variables to set. The subclass supplies both views. The static inflate overloads build a new
 * instance, and the bind overloads wrap a view already inflated from this layout. Each uses
 * DataBindingUtil's default component unless one is passed.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the row_empty_layout layout: the empty-state row that list screens show when there
 * is nothing to list.
 */
public abstract class RowEmptyLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass fills from binding slot 0.
   */
  @NonNull
  public final LinearLayout emptyLnrmain;

  /**
   * Found by id into slot 1; the binding never writes to it.
   */
  @NonNull
  public final TextView emptyTv;

  protected RowEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLnrmain,
      TextView emptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLnrmain = emptyLnrmain;
    this.emptyTv = emptyTv;
  }

  @NonNull
  public static RowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated layout to root; otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<RowEmptyLayoutBinding>inflateInternal(inflater, R.layout.row_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the result is a detached view without parent layout
    // parameters.
    return ViewDataBinding.<RowEmptyLayoutBinding>inflateInternal(inflater, R.layout.row_empty_layout, null, false, component);
  }

  public static RowEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated row_empty_layout for this cast to succeed.
    return (RowEmptyLayoutBinding)bind(component, view, R.layout.row_empty_layout);
  }
}
