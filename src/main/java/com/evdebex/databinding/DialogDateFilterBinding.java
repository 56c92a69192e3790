/*
 * Declares the binding type for the dialog_date_filter layout and the static inflate and bind
 * entry points for it. It exposes no view fields, so a caller reaches views through the inherited
 * getRoot. Each overload ends in inflateInternal or bind with R.layout.dialog_date_filter,
 * substituting DataBindingUtil's default component when none is passed.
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
 * Binding for the dialog_date_filter layout. The dialog that shows it finds its views by id, so
 * the binding holds none.
 */
public abstract class DialogDateFilterBinding extends ViewDataBinding {
  /**
   * Only the runtime state is set up; there are no view references to store.
   */
  protected DialogDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated root to root; false uses root only for layout
    // params.
    return ViewDataBinding.<DialogDateFilterBinding>inflateInternal(inflater, R.layout.dialog_date_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller adds the view, for example as a dialog's content.
    return ViewDataBinding.<DialogDateFilterBinding>inflateInternal(inflater, R.layout.dialog_date_filter, null, false, component);
  }

  public static DialogDateFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds; the cast assumes this one.
    return (DialogDateFilterBinding)bind(component, view, R.layout.dialog_date_filter);
  }
}
