/*
 * Gives the unit-list row's edit text and remove image as typed fields, and creates bindings for
 * R.layout.row_unit_list. A binding comes either from inflating the layout or from wrapping a view
 * already inflated from it. Every inflate path ends in inflateInternal with the layout id. The
 * component defaults to DataBindingUtil.getDefaultComponent().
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

import com.evdebex.R;

/**
 * Binding for the row_unit_list layout: a read-only unit field with its remove button.
 */
public abstract class RowUnitListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRemove;

  /**
   * Typed as AppCompatEditText, so the Impl casts slot 1 to that class. A different view type in
   * the layout would fail that cast.
   */
  @NonNull
  public final AppCompatEditText textout;

  /**
   * Called by RowUnitListBindingImpl with the views it found; the final fields cannot be
   * reassigned afterwards.
   */
  protected RowUnitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRemove,
      AppCompatEditText textout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemove = imgRemove;
    this.textout = textout;
  }

  @NonNull
  public static RowUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUnitListBinding>inflateInternal(inflater, R.layout.row_unit_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<RowUnitListBinding>inflateInternal(inflater, R.layout.row_unit_list, null, false, component);
  }

  public static RowUnitListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnitListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to that view, cast to this type.
    return (RowUnitListBinding)bind(component, view, R.layout.row_unit_list);
  }
}
