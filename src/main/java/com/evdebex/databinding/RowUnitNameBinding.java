/*
 * Declares the binding contract for the row_unit_name layout: one TextView handle and one UnitList
 * variable, plus static factories that either inflate the layout or attach to a view already
 * inflated from it. The factories without a component argument forward to the deprecated overloads
 * with DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to the data
 * binding library, which returns the concrete subclass. Row data goes in through setUnitModel,
 * which subclasses implement.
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
import com.evdebex.retrofit.responseModel.UnitList;

public abstract class RowUnitNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView towerIdentifier;

  /**
   * Written only by the concrete setter and returned unchanged by getUnitModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected UnitList mUnitModel;

  protected RowUnitNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView towerIdentifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.towerIdentifier = towerIdentifier;
  }

  public abstract void setUnitModel(@Nullable UnitList unitModel);

  @Nullable
  public UnitList getUnitModel() {
    return mUnitModel;
  }

  @NonNull
  public static RowUnitNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnitNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUnitNameBinding>inflateInternal(inflater, R.layout.row_unit_name, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnitNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnitNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowUnitNameBinding>inflateInternal(inflater, R.layout.row_unit_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_unit_name and casts the library's result to this type.
   */
  public static RowUnitNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnitNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUnitNameBinding)bind(component, view, R.layout.row_unit_name);
  }
}
