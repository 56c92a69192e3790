/*
 * Gives act_stepper_veiw a typed binding exposing three TextViews. The static inflate and bind
 * overloads pass R.layout.act_stepper_veiw to the library, and the short overloads add
 * DataBindingUtil's default component.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the act_stepper_veiw layout: one QR scan history row.
 */
public abstract class ActStepperVeiwBinding extends ViewDataBinding {
  @NonNull
  public final TextView towerDate;

  @NonNull
  public final TextView towerName;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field names alphabetically, not layout order, and the implementing class
   * casts its slots to match: towerDate receives slot 2 and towerName slot 1.
   */
  protected ActStepperVeiwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView towerDate,
      TextView towerName,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.towerDate = towerDate;
    this.towerName = towerName;
    this.userName = userName;
  }

  @NonNull
  public static ActStepperVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStepperVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ActStepperVeiwBinding>inflateInternal(inflater, R.layout.act_stepper_veiw, root, attachToRoot, component);
  }

  @NonNull
  public static ActStepperVeiwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStepperVeiwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return ViewDataBinding.<ActStepperVeiwBinding>inflateInternal(inflater, R.layout.act_stepper_veiw, null, false, component);
  }

  public static ActStepperVeiwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStepperVeiwBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding of this type only for a view that came from act_stepper_veiw.
    return (ActStepperVeiwBinding)bind(component, view, R.layout.act_stepper_veiw);
  }
}
