/*
 * Declares the view fields of the act_exit_visitor layout and the static entry points that create
 * or attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind ends in the library's bind lookup. Callers get a binding whose final
 * fields point at the scan, clear and card-number views, plus an included toolbar binding.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

public abstract class ActExitVisitorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCardLayout;

  @NonNull
  public final AppCompatEditText cardNumberEdttext;

  @NonNull
  public final AppCompatButton codeClearButton;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final AppCompatButton scanCodeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userCardDisplay;

  /**
   * Only subclasses call this. It passes the observed-field count to ViewDataBinding and stores
   * each view it is given without checks, so the argument order must match the subclass's slot
   * unpacking.
   */
  protected ActExitVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCardLayout, AppCompatEditText cardNumberEdttext,
      AppCompatButton codeClearButton, CommonToolbarBinding commonToolbar, ImageButton fab,
      AppCompatButton scanCodeButton, TextView titleText, ImageView userCardDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCardLayout = bottomCardLayout;
    this.cardNumberEdttext = cardNumberEdttext;
    this.codeClearButton = codeClearButton;
    this.commonToolbar = commonToolbar;
    this.fab = fab;
    this.scanCodeButton = scanCodeButton;
    this.titleText = titleText;
    this.userCardDisplay = userCardDisplay;
  }

  @NonNull
  public static ActExitVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which DataBindingUtil returns as null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActExitVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; the binding returned is the same
    // either way.
    return ViewDataBinding.<ActExitVisitorBinding>inflateInternal(inflater, R.layout.act_exit_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActExitVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActExitVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActExitVisitorBinding>inflateInternal(inflater, R.layout.act_exit_visitor, null, false, component);
  }

  public static ActExitVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActExitVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from act_exit_visitor, rather than inflating new views.
    return (ActExitVisitorBinding)bind(component, view, R.layout.act_exit_visitor);
  }
}
