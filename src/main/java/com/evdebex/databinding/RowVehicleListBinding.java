/*
 * Declares the binding contract for the row_vehicle_list layout: public handles for two
 * ImageViews, six TextViews and the parent LinearLayout, plus one VehicleModel variable. The
 * static inflate and bind factories resolve the layout id through the data binding library and
 * return the concrete subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The abstract setVehicleModel is the entry point for row
 * data, and getVehicleModel reads back whatever was last set.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;
import com.evdebex.models.VehicleModel;

public abstract class RowVehicleListBinding extends ViewDataBinding {
  /**
   * Neither image receives model data when bindings run; each is reachable only through its field.
   */
  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgSMS;

  @NonNull
  public final TextView txtVehicleIdentityName;

  @NonNull
  public final TextView txtVehicleNumber;

  @NonNull
  public final TextView txtVehicleUnitName;

  @NonNull
  public final TextView txtVehicleUser;

  @NonNull
  public final TextView txtVisitor;

  @NonNull
  public final TextView txtVisitorType;

  /**
   * Root of the row layout; the concrete class clears its tag before tagging the root with the
   * binding.
   */
  @NonNull
  public final LinearLayout vehicleListParentView;

  /**
   * Null until setVehicleModel runs; the concrete setter also registers this object for change
   * observation.
   */
  @Bindable
  protected VehicleModel mVehicleModel;

  /**
   * The argument order must match the positional casts in the concrete constructor. Swapping two
   * TextView arguments still compiles but binds data to the wrong views.
   */
  protected RowVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhone, ImageView imgSMS, TextView txtVehicleIdentityName, TextView txtVehicleNumber,
      TextView txtVehicleUnitName, TextView txtVehicleUser, TextView txtVisitor,
      TextView txtVisitorType, LinearLayout vehicleListParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhone = imgPhone;
    this.imgSMS = imgSMS;
    this.txtVehicleIdentityName = txtVehicleIdentityName;
    this.txtVehicleNumber = txtVehicleNumber;
    this.txtVehicleUnitName = txtVehicleUnitName;
    this.txtVehicleUser = txtVehicleUser;
    this.txtVisitor = txtVisitor;
    this.txtVisitorType = txtVisitorType;
    this.vehicleListParentView = vehicleListParentView;
  }

  public abstract void setVehicleModel(@Nullable VehicleModel vehicleModel);

  @Nullable
  public VehicleModel getVehicleModel() {
    return mVehicleModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * view itself.
   */
  @NonNull
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVehicleListBinding>inflateInternal(inflater, R.layout.row_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVehicleListBinding>inflateInternal(inflater, R.layout.row_vehicle_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_vehicle_list, using the default component, and casts
   * the library's result to this type.
   */
  public static RowVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVehicleListBinding)bind(component, view, R.layout.row_vehicle_list);
  }
}
