/*
 * Declares the binding contract for the row_vehicle_name layout: a single TextView handle and one
 * VehicleTypeList variable held in mVehicleModel. The static inflate and bind factories return the
 * concrete binding that the data binding library builds for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;
import com.evdebex.retrofit.responseModel.VehicleTypeList;

public abstract class RowVehicleNameBinding extends ViewDataBinding {
  /**
   * The concrete class fills this view from the model's getVehicleTypeName().
   */
  @NonNull
  public final TextView vehicalIdentifier;

  /**
   * Typed VehicleTypeList although the variable id is vehicleModel; null until the setter runs.
   */
  @Bindable
  protected VehicleTypeList mVehicleModel;

  protected RowVehicleNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vehicalIdentifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicalIdentifier = vehicalIdentifier;
  }

  public abstract void setVehicleModel(@Nullable VehicleTypeList vehicleModel);

  @Nullable
  public VehicleTypeList getVehicleModel() {
    return mVehicleModel;
  }

  @NonNull
  public static RowVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVehicleNameBinding>inflateInternal(inflater, R.layout.row_vehicle_name, root, attachToRoot, component);
  }

  @NonNull
  public static RowVehicleNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVehicleNameBinding>inflateInternal(inflater, R.layout.row_vehicle_name, null, false, component);
  }

  /**
   * Expects a view inflated from row_vehicle_name and casts the library's result to this type.
   */
  public static RowVehicleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVehicleNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVehicleNameBinding)bind(component, view, R.layout.row_vehicle_name);
  }
}
