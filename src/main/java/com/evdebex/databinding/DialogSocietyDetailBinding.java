/*
 * Provides the ways to get a binding for the dialog_society_detail layout, either by inflating it
 * or by wrapping a view that is already inflated. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload hands R.layout.dialog_society_detail to the base class. The constructor only forwards
 * to ViewDataBinding and leaves the view lookup to the subclass.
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
 * Binding for the dialog_society_detail layout. The dialog that shows it finds its views by id, so
 * the binding holds none.
 */
public abstract class DialogSocietyDetailBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
   */
  protected DialogSocietyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSocietyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSocietyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSocietyDetailBinding>inflateInternal(inflater, R.layout.dialog_society_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSocietyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSocietyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<DialogSocietyDetailBinding>inflateInternal(inflater, R.layout.dialog_society_detail, null, false, component);
  }

  public static DialogSocietyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSocietyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an inflated dialog_society_detail layout; the
    // layout id tells the base class which binding to build.
    return (DialogSocietyDetailBinding)bind(component, view, R.layout.dialog_society_detail);
  }
}
