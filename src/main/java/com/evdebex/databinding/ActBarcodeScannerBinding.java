/*
 * Abstract binding for the act_barcode_scanner layout, holding typed references to the history
 * button and the scanner view. Each static inflate and bind form ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The forms without a component
 * argument supply DataBindingUtil's default component.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.evdebex.R;

public abstract class ActBarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton history;

  @NonNull
  public final CodeScannerView scanner;

  /**
   * A subclass calls this after locating the views; both fields are final and fixed from here on.
   */
  protected ActBarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton history, CodeScannerView scanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.scanner = scanner;
  }

  @NonNull
  public static ActBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_barcode_scanner into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActBarcodeScannerBinding>inflateInternal(inflater, R.layout.act_barcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<ActBarcodeScannerBinding>inflateInternal(inflater, R.layout.act_barcode_scanner, null, false, component);
  }

  public static ActBarcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBarcodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind for this layout id to this type.
    return (ActBarcodeScannerBinding)bind(component, view, R.layout.act_barcode_scanner);
  }
}
