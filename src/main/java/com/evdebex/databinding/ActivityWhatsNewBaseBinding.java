/*
 * Declares the typed handles of activity_whats_new_base, a text view and an included toolbar
 * binding, along with the static inflate and bind entry points for that layout. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_whats_new_base, and overloads
 * without a component use DataBindingUtil's default. The constructor only stores what
 * ActivityWhatsNewBaseBindingImpl extracts from the view tree.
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
 * Binding for the activity_whats_new_base layout: the toolbar and the what's-new description.
 */
public abstract class ActivityWhatsNewBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDescription;

  /**
   * The toolbar arrives as a nested binding; its Toolbar view is reached through
   * whatsNewToolbar.toolbar.
   */
  @NonNull
  public final CommonToolbarBinding whatsNewToolbar;

  protected ActivityWhatsNewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDescription,
      CommonToolbarBinding whatsNewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
    this.whatsNewToolbar = whatsNewToolbar;
  }

  @NonNull
  public static ActivityWhatsNewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as passing DataBindingUtil's default component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsNewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated root to root; false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityWhatsNewBaseBinding>inflateInternal(inflater, R.layout.activity_whats_new_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatsNewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsNewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller adds the returned root itself.
    return ViewDataBinding.<ActivityWhatsNewBaseBinding>inflateInternal(inflater, R.layout.activity_whats_new_base, null, false, component);
  }

  public static ActivityWhatsNewBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatsNewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for the view.
    return (ActivityWhatsNewBaseBinding)bind(component, view, R.layout.activity_whats_new_base);
  }
}
