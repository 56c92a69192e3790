/*
 * Declares the four row_emergency_list views that callers reach directly, plus the emergencyModel
 * variable of type EmergencyModel. The subclass resolves the views in its constructor and supplies
 * setEmergencyModel. getEmergencyModel returns the last stored model, or null. The static inflate
 * and bind overloads produce an instance for a new or an existing row_emergency_list view, and
 * take the binding component from DataBindingUtil when none is given.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;
import com.evdebex.models.EmergencyModel;

/**
 * Binding for the row_emergency_list layout: one emergency contact with its name, address and
 * number, and the call and map buttons.
 */
public abstract class RowEmergencyListBinding extends ViewDataBinding {
  /**
   * Of these four fields, imgMap, imgPhone and txtIconsText receive no bound value; the binding
   * only exposes them.
   */
  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgPhone;

  /**
   * The only public view that the subclass also writes, filling it with the model's address.
   */
  @NonNull
  public final TextView txtEmergencyAddress;

  @NonNull
  public final TextView txtIconsText;

  @Bindable
  protected EmergencyModel mEmergencyModel;

  /**
   * The subclass passes its cast views in exactly this parameter order; a mismatch would assign
   * the wrong view to a field or fail a cast.
   */
  protected RowEmergencyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMap,
      ImageView imgPhone,
      TextView txtEmergencyAddress,
      TextView txtIconsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMap = imgMap;
    this.imgPhone = imgPhone;
    this.txtEmergencyAddress = txtEmergencyAddress;
    this.txtIconsText = txtIconsText;
  }

  public abstract void setEmergencyModel(@Nullable EmergencyModel emergencyModel);

  @Nullable
  public EmergencyModel getEmergencyModel() {
    return mEmergencyModel;
  }

  @NonNull
  public static RowEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the row to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RowEmergencyListBinding>inflateInternal(inflater, R.layout.row_emergency_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmergencyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the row comes back detached, without parent layout parameters.
    return ViewDataBinding.<RowEmergencyListBinding>inflateInternal(inflater, R.layout.row_emergency_list, null, false, component);
  }

  public static RowEmergencyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmergencyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of an inflated row_emergency_list layout.
    return (RowEmergencyListBinding)bind(component, view, R.layout.row_emergency_list);
  }
}
