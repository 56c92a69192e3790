/*
 * Declares the row_floor_circle_name binding, which exposes one TextView named towerIdentifier and
 * takes no variables. The inflate overloads create the layout with DataBindingUtil's default
 * component unless one is supplied, optionally attaching it to a parent. The bind overloads wrap a
 * view already inflated from this layout.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the row_floor_circle_name layout: one floor chip.
 */
public abstract class RowFloorCircleNameBinding extends ViewDataBinding {
  /**
   * Shares its field name with RowCircleNameBinding, but this binding has no model and writes
   * nothing to the view.
   */
  @NonNull
  public final TextView towerIdentifier;

  protected RowFloorCircleNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView towerIdentifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.towerIdentifier = towerIdentifier;
  }

  @NonNull
  public static RowFloorCircleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; with attachToRoot true and a non-null root the chip
    // is added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFloorCircleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFloorCircleNameBinding>inflateInternal(inflater, R.layout.row_floor_circle_name, root, attachToRoot, component);
  }

  @NonNull
  public static RowFloorCircleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFloorCircleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives a detached chip that has no parent layout parameters.
    return ViewDataBinding.<RowFloorCircleNameBinding>inflateInternal(inflater, R.layout.row_floor_circle_name, null, false, component);
  }

  public static RowFloorCircleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFloorCircleNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated row_floor_circle_name layout.
    return (RowFloorCircleNameBinding)bind(component, view, R.layout.row_floor_circle_name);
  }
}
