/*
 * Abstract binding for the act_code_scan layout, exposing its root CoordinatorLayout, the barcode
 * scanner view and commonToolbar, a nested binding for an included toolbar layout. The static
 * inflate and bind forms all pass the act_code_scan layout id to ViewDataBinding.inflateInternal
 * or bind. The forms without a component argument pass DataBindingUtil's default component. The
 * subclass constructor fills the three final fields.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.evdebex.R;

public abstract class ActCodeScanBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  protected ActCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonToolbar, CoordinatorLayout coordinatorLayout,
      CompoundBarcodeView zxingBarcodeScanner) {
    // The local field count comes from the subclass, which uses one slot to observe commonToolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @NonNull
  public static ActCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_code_scan into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActCodeScanBinding>inflateInternal(inflater, R.layout.act_code_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return ViewDataBinding.<ActCodeScanBinding>inflateInternal(inflater, R.layout.act_code_scan, null, false, component);
  }

  public static ActCodeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind for this layout id to this type.
    return (ActCodeScanBinding)bind(component, view, R.layout.act_code_scan);
  }
}
