/*
 * Declares a typed handle on the row_visitor_list layout: one final field per view with an id,
 * plus a bindable VisitorModel slot whose value a concrete subclass pushes into those views.
 * Callers get an instance from the static inflate overloads, which build the view tree from the
 * layout, or from bind, which wraps a view tree that already exists. Each of these ends in
 * ViewDataBinding helpers that return the concrete subclass, and setVisitorModel then supplies the
 * data.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;
import com.evdebex.models.VisitorModel;

public abstract class RowVisitorListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIdentityPhone;

  @NonNull
  public final ImageView imgIdentityVideo;

  @NonNull
  public final ImageView imgPhoneVisitor;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView inText;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layStatusIn;

  @NonNull
  public final TextView txtInDate;

  @NonNull
  public final TextView txtMember;

  @NonNull
  public final TextView txtOutDate;

  @NonNull
  public final TextView txtUnitNo;

  @NonNull
  public final TextView txtVisitor;

  @NonNull
  public final TextView txtVisitorStatus;

  @NonNull
  public final LinearLayout visitorListParentView;

  /**
   * Stays null until setVisitorModel in the subclass assigns it, and getVisitorModel reads it from
   * here.
   */
  @Bindable
  protected VisitorModel mVisitorModel;

  /**
   * Receives views the subclass has already located and stores them; _localFieldCount is passed on
   * to ViewDataBinding, where it sizes the table of observed fields.
   */
  protected RowVisitorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgIdentityPhone, ImageView imgIdentityVideo,
      ImageView imgPhoneVisitor, ImageView inImage, TextView inText, LinearLayout layDetail,
      LinearLayout layStatusIn, TextView txtInDate, TextView txtMember, TextView txtOutDate,
      TextView txtUnitNo, TextView txtVisitor, TextView txtVisitorStatus,
      LinearLayout visitorListParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgIdentityPhone = imgIdentityPhone;
    this.imgIdentityVideo = imgIdentityVideo;
    this.imgPhoneVisitor = imgPhoneVisitor;
    this.inImage = inImage;
    this.inText = inText;
    this.layDetail = layDetail;
    this.layStatusIn = layStatusIn;
    this.txtInDate = txtInDate;
    this.txtMember = txtMember;
    this.txtOutDate = txtOutDate;
    this.txtUnitNo = txtUnitNo;
    this.txtVisitor = txtVisitor;
    this.txtVisitorStatus = txtVisitorStatus;
    this.visitorListParentView = visitorListParentView;
  }

  /**
   * Abstract so the subclass can both store the model and schedule the views to refresh from it.
   */
  public abstract void setVisitorModel(@Nullable VisitorModel visitorModel);

  @Nullable
  public VisitorModel getVisitorModel() {
    return mVisitorModel;
  }

  /**
   * Uses the app's default binding component; with attachToRoot false, root only supplies layout
   * parameters and the new row is not added to it.
   */
  @NonNull
  public static RowVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVisitorListBinding>inflateInternal(inflater, R.layout.row_visitor_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the row's root has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static RowVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVisitorListBinding>inflateInternal(inflater, R.layout.row_visitor_list, null, false, component);
  }

  /**
   * Wraps an existing view tree, looked up against the row_visitor_list layout id, so the view
   * should come from that layout.
   */
  public static RowVisitorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVisitorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVisitorListBinding)bind(component, view, R.layout.row_visitor_list);
  }
}
