/*
 * Gives act_steper_listview a typed binding for its back button, title, divider and included
 * empty-row binding. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or DataBindingUtil.bind with R.layout.act_steper_listview, and
 * the short overloads supply DataBindingUtil's default component.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;

/**
 * Binding for the act_steper_listview layout: the QR scan history screen with its header and
 * empty-state row.
 */
public abstract class ActSteperListviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backActivity;

  /**
   * This is an included layout's binding rather than a view; its root view comes from getRoot().
   */
  @NonNull
  public final RowEmptyLayoutBinding norecord;

  @NonNull
  public final TextView scantitle;

  @NonNull
  public final View verticalDivider;

  /**
   * Argument order is fixed: the implementing class casts each slot of its bindings array into
   * this position.
   */
  protected ActSteperListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backActivity,
      RowEmptyLayoutBinding norecord,
      TextView scantitle,
      View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backActivity = backActivity;
    this.norecord = norecord;
    this.scantitle = scantitle;
    this.verticalDivider = verticalDivider;
  }

  @NonNull
  public static ActSteperListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSteperListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSteperListviewBinding>inflateInternal(inflater, R.layout.act_steper_listview, root, attachToRoot, component);
  }

  @NonNull
  public static ActSteperListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSteperListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<ActSteperListviewBinding>inflateInternal(inflater, R.layout.act_steper_listview, null, false, component);
  }

  public static ActSteperListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSteperListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from act_steper_listview for the library to return a binding of this
    // type.
    return (ActSteperListviewBinding)bind(component, view, R.layout.act_steper_listview);
  }
}
