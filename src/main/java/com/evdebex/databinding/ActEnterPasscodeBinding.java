/*
 * Holds typed references to the views of the passcode screen: eight dot images, the passcode
 * container and eleven text views, ten named for digits plus a cancel label. It exposes no
 * bindable variables. Its static inflate and bind factories either inflate
 * R.layout.act_enter_passcode or bind an existing view of it, and each overload without a
 * component passes DataBindingUtil's default component on to the deprecated overload that takes
 * one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

public abstract class ActEnterPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotImage1;

  @NonNull
  public final ImageView dotImage2;

  @NonNull
  public final ImageView dotImage3;

  @NonNull
  public final ImageView dotImage4;

  @NonNull
  public final ImageView dotImageUp1;

  @NonNull
  public final ImageView dotImageUp2;

  @NonNull
  public final ImageView dotImageUp3;

  @NonNull
  public final ImageView dotImageUp4;

  @NonNull
  public final LinearLayout passcodeLayout;

  @NonNull
  public final TextView textCacel;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textZero;

  /**
   * Receives the views already cast by the subclass and stores each one unchanged;
   * _localFieldCount goes to ViewDataBinding, which uses it to size the set of observed fields.
   */
  protected ActEnterPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotImage1, ImageView dotImage2, ImageView dotImage3, ImageView dotImage4,
      ImageView dotImageUp1, ImageView dotImageUp2, ImageView dotImageUp3, ImageView dotImageUp4,
      LinearLayout passcodeLayout, TextView textCacel, TextView textEight, TextView textFive,
      TextView textFour, TextView textNine, TextView textOne, TextView textSeven, TextView textSix,
      TextView textThree, TextView textTwo, TextView textZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImage1 = dotImage1;
    this.dotImage2 = dotImage2;
    this.dotImage3 = dotImage3;
    this.dotImage4 = dotImage4;
    this.dotImageUp1 = dotImageUp1;
    this.dotImageUp2 = dotImageUp2;
    this.dotImageUp3 = dotImageUp3;
    this.dotImageUp4 = dotImageUp4;
    this.passcodeLayout = passcodeLayout;
    this.textCacel = textCacel;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textZero = textZero;
  }

  @NonNull
  public static ActEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the root view's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActEnterPasscodeBinding>inflateInternal(inflater, R.layout.act_enter_passcode, null, false, component);
  }

  @NonNull
  public static ActEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as above, but it keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the inflated view to root before the binding is
    // returned.
    return ViewDataBinding.<ActEnterPasscodeBinding>inflateInternal(inflater, R.layout.act_enter_passcode, root, attachToRoot, component);
  }

  public static ActEnterPasscodeBinding bind(@NonNull View view) {
    // view should be the root of an inflated act_enter_passcode layout, because the lookup below
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEnterPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type; the layout id selects which binding
    // class is built.
    return (ActEnterPasscodeBinding)bind(component, view, R.layout.act_enter_passcode);
  }
}
