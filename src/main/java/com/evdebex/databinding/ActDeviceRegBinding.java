/*
 * Abstract binding for the act_device_reg layout, a registration form with user name, password and
 * township fields, their TextInputLayout wrappers, a register button, a logo and a prompt text. It
 * holds final references to those ten views and a bindable DeviceRegisterViewModel in
 * mDeviceRegister. The subclass supplies setDeviceRegister, and getDeviceRegister reads the field
 * back. The static inflate and bind forms all resolve to ViewDataBinding.inflateInternal or bind
 * with the act_device_reg layout id. The forms without a component argument use DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evdebex.R;
import com.evdebex.viewmodel.DeviceRegisterViewModel;

public abstract class ActDeviceRegBinding extends ViewDataBinding {
  @NonNull
  public final TextView kindlyRegisterText;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final AppCompatEditText loginPassword;

  /**
   * Each edit text has a matching TextInputLayout field, the wrapper that holds its hint and error
   * display.
   */
  @NonNull
  public final TextInputLayout loginPasswordTextInput;

  @NonNull
  public final AppCompatEditText loginTownshipname;

  @NonNull
  public final TextInputLayout loginTownshipnameTextInput;

  @NonNull
  public final AppCompatEditText loginUserName;

  @NonNull
  public final TextInputLayout loginUserNameTextInput;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final LinearLayout splashLnrview;

  @Bindable
  protected DeviceRegisterViewModel mDeviceRegister;

  protected ActDeviceRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kindlyRegisterText, ImageView loginLogo, AppCompatEditText loginPassword,
      TextInputLayout loginPasswordTextInput, AppCompatEditText loginTownshipname,
      TextInputLayout loginTownshipnameTextInput, AppCompatEditText loginUserName,
      TextInputLayout loginUserNameTextInput, AppCompatButton registerButton,
      LinearLayout splashLnrview) {
    // Passes the subclass's local field count to ViewDataBinding, then stores the ten views, which
    // stay fixed afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.kindlyRegisterText = kindlyRegisterText;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginPasswordTextInput = loginPasswordTextInput;
    this.loginTownshipname = loginTownshipname;
    this.loginTownshipnameTextInput = loginTownshipnameTextInput;
    this.loginUserName = loginUserName;
    this.loginUserNameTextInput = loginUserNameTextInput;
    this.registerButton = registerButton;
    this.splashLnrview = splashLnrview;
  }

  /**
   * Implemented by the subclass; getDeviceRegister only reads mDeviceRegister, so whatever this
   * setter stores there is what callers get back.
   */
  public abstract void setDeviceRegister(@Nullable DeviceRegisterViewModel deviceRegister);

  @Nullable
  public DeviceRegisterViewModel getDeviceRegister() {
    // Null until a model has been stored in mDeviceRegister.
    return mDeviceRegister;
  }

  @NonNull
  public static ActDeviceRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDeviceRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_device_reg into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActDeviceRegBinding>inflateInternal(inflater, R.layout.act_device_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ActDeviceRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDeviceRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return ViewDataBinding.<ActDeviceRegBinding>inflateInternal(inflater, R.layout.act_device_reg, null, false, component);
  }

  public static ActDeviceRegBinding bind(@NonNull View view) {
    // Binds an existing act_device_reg view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDeviceRegBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind for this layout id to this type.
    return (ActDeviceRegBinding)bind(component, view, R.layout.act_device_reg);
  }
}
