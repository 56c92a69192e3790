/*
 * Declares the binding type for the dialog_language_change layout and its static inflate and bind
 * entry points. It exposes no view fields, so a caller works from the inherited getRoot. Each
 * overload ends in inflateInternal or bind with R.layout.dialog_language_change, and the ones
 * without a component pass DataBindingUtil's default.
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
 * Binding for the dialog_language_change layout. The dialog that shows it finds its views by id,
 * so the binding holds none.
 */
public abstract class DialogLanguageChangeBinding extends ViewDataBinding {
  /**
   * Only the runtime state is set up; there are no view references to keep.
   */
  protected DialogLanguageChangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated root to root; false uses root only for layout
    // params.
    return ViewDataBinding.<DialogLanguageChangeBinding>inflateInternal(inflater, R.layout.dialog_language_change, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller adds the returned view where it is shown.
    return ViewDataBinding.<DialogLanguageChangeBinding>inflateInternal(inflater, R.layout.dialog_language_change, null, false, component);
  }

  public static DialogLanguageChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLanguageChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to create; the cast assumes it is this
    // one.
    return (DialogLanguageChangeBinding)bind(component, view, R.layout.dialog_language_change);
  }
}
