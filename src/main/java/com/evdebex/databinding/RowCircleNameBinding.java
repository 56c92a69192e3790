/*
 * Exposes the row_circle_name layout's single TextView and its towermodel variable, of type
 * TowerList; the subclass fills both. Callers create the binding with an inflate overload, or
 * attach it to an inflated view with bind, and then pass a TowerList to setTowermodel.
 * getTowermodel returns the model stored last, or null before the first set. Overloads without a
 * component use DataBindingUtil's default one.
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
import com.evdebex.retrofit.responseModel.TowerList;

/**
 * Binding for the row_circle_name layout: one tower chip that shows the initial of its TowerList.
 */
public abstract class RowCircleNameBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from binding slot 0, which is the root view itself.
   */
  @NonNull
  public final TextView towerIdentifier;

  @Bindable
  protected TowerList mTowermodel;

  protected RowCircleNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView towerIdentifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.towerIdentifier = towerIdentifier;
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and schedule a rebind when the model
   * changes.
   */
  public abstract void setTowermodel(@Nullable TowerList towermodel);

  @Nullable
  public TowerList getTowermodel() {
    return mTowermodel;
  }

  @NonNull
  public static RowCircleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCircleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the chip is added to root; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<RowCircleNameBinding>inflateInternal(inflater, R.layout.row_circle_name, root, attachToRoot, component);
  }

  @NonNull
  public static RowCircleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCircleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach yields a detached chip without parent layout parameters.
    return ViewDataBinding.<RowCircleNameBinding>inflateInternal(inflater, R.layout.row_circle_name, null, false, component);
  }

  public static RowCircleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCircleNameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_circle_name layout for this cast to hold.
    return (RowCircleNameBinding)bind(component, view, R.layout.row_circle_name);
  }
}
