/*
 * Declares the handle for the common_toolbar layout, a single Toolbar, and the static inflate and
 * bind paths for it. The activity bindings in this package hold it as a nested binding, and it can
 * also be inflated or bound on its own. Every overload ends in inflateInternal or bind with
 * R.layout.common_toolbar, using DataBindingUtil's default component when none is given.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the common_toolbar layout: an app bar holding the Toolbar that the activities set as
 * their action bar.
 */
public abstract class CommonToolbarBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, where CommonToolbarBindingImpl places the view with id toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated app bar to root.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller places the returned view.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, null, false, component);
  }

  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (CommonToolbarBinding)bind(component, view, R.layout.common_toolbar);
  }
}
