/*
 * Gives activity_maps a typed binding whose only field is the included toolbar's binding. The
 * static inflate and bind overloads route to the library with R.layout.activity_maps, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the activity_maps layout: the toolbar above the map fragment. The fragment is found
 * through the fragment manager, not through this binding.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
  /**
   * This is a binding for the included toolbar, not a view; the toolbar's widgets are reached
   * through its fields.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  /**
   * Only the toolbar binding is stored; no other view of the layout gets a field here.
   */
  protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root itself.
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, null, false, component);
  }

  public static ActivityMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only for a view inflated from activity_maps.
    return (ActivityMapsBinding)bind(component, view, R.layout.activity_maps);
  }
}
