/*
 * Declares the binding for the dialog_image_zoom layout, whose one exposed view is an ImageView,
 * together with the static inflate and bind entry points. All overloads end in inflateInternal or
 * bind with R.layout.dialog_image_zoom, and those without a component use DataBindingUtil's
 * default. The constructor only stores the view DialogImageZoomBindingImpl finds by id.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the dialog_image_zoom layout: the full-screen image of a visitor.
 */
public abstract class DialogImageZoomBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, where DialogImageZoomBindingImpl places the view with id dialogUserImage.
   */
  @NonNull
  public final ImageView dialogUserImage;

  protected DialogImageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogUserImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogUserImage = dialogUserImage;
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated FrameLayout to root.
    return ViewDataBinding.<DialogImageZoomBinding>inflateInternal(inflater, R.layout.dialog_image_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller places the view itself.
    return ViewDataBinding.<DialogImageZoomBinding>inflateInternal(inflater, R.layout.dialog_image_zoom, null, false, component);
  }

  public static DialogImageZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast assumes it is this one.
    return (DialogImageZoomBinding)bind(component, view, R.layout.dialog_image_zoom);
  }
}
