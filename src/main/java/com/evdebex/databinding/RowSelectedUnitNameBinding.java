/*
 * Exposes the chosen-unit row's text view and remove image, and creates bindings for
 * R.layout.row_selected_unit_name. New rows come from the inflate overloads, which all end in
 * inflateInternal with that layout id. Views that are already inflated are wrapped through bind.
 * The fields are final and are set only in the protected constructor, which
 * RowSelectedUnitNameBindingImpl calls with the views it mapped.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the row_selected_unit_name layout: a chosen unit with its remove button.
 */
public abstract class RowSelectedUnitNameBinding extends ViewDataBinding {
  /**
   * Public and final, so callers attach their own listeners to this view directly.
   */
  @NonNull
  public final ImageView removeSelectedUnit;

  @NonNull
  public final TextView selectedUnit;

  protected RowSelectedUnitNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeSelectedUnit,
      TextView selectedUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeSelectedUnit = removeSelectedUnit;
    this.selectedUnit = selectedUnit;
  }

  @NonNull
  public static RowSelectedUnitNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root right away. With false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedUnitNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedUnitNameBinding>inflateInternal(inflater, R.layout.row_selected_unit_name, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedUnitNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedUnitNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root with attachToRoot false: the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<RowSelectedUnitNameBinding>inflateInternal(inflater, R.layout.row_selected_unit_name, null, false, component);
  }

  public static RowSelectedUnitNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedUnitNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type. It is not
    // marked NonNull.
    return (RowSelectedUnitNameBinding)bind(component, view, R.layout.row_selected_unit_name);
  }
}
