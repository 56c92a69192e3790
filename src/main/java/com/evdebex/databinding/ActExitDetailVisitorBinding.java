/*
 * Holds the views of the visitor exit detail screen, including the included toolbar binding,
 * together with five bindable values: the visitor model, unit and identity ids and two photo
 * strings. The setters are abstract, and each getter returns the protected field of the same name.
 * Static inflate and bind factories create or attach the binding for
 * R.layout.act_exit_detail_visitor, and each overload without a component passes DataBindingUtil's
 * default component on.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.models.VisitorModel;

public abstract class ActExitDetailVisitorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText cardNumberEdttext;

  /**
   * This is the binding object of an included layout, not a View, so its own views are reached
   * through its fields.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final LinearLayout leftTopLnrlayout;

  @NonNull
  public final LinearLayout rightTopLnrlayout;

  @NonNull
  public final AppCompatEditText totalVisitorText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RecyclerView userListRecyclerView;

  @NonNull
  public final ImageView userVehicalImage;

  @NonNull
  public final AppCompatSpinner vehicalDropDown;

  @NonNull
  public final AppCompatEditText visitorMobileNo;

  @NonNull
  public final AppCompatEditText visitorName;

  @NonNull
  public final AppCompatEditText visitorPurpose;

  @NonNull
  public final AppCompatEditText visitorReferencename;

  @NonNull
  public final AppCompatEditText visitorVehicalNo;

  @Bindable
  protected VisitorModel mVisitorModel;

  /**
   * The ids are boxed Integer, so null is a legal "not set" value, separate from 0.
   */
  @Bindable
  protected Integer mUnitId;

  @Bindable
  protected Integer mIdentityId;

  /**
   * The two photos are kept as plain strings; this class does not load or check them.
   */
  @Bindable
  protected String mCarPhoto;

  @Bindable
  protected String mUserPhoto;

  /**
   * Stores each view reference unchanged; commonToolbar is the binding of the included toolbar
   * layout, resolved before this constructor runs.
   */
  protected ActExitDetailVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText cardNumberEdttext, CommonToolbarBinding commonToolbar, ImageButton fab,
      LinearLayout leftTopLnrlayout, LinearLayout rightTopLnrlayout,
      AppCompatEditText totalVisitorText, ImageView userImage, RecyclerView userListRecyclerView,
      ImageView userVehicalImage, AppCompatSpinner vehicalDropDown,
      AppCompatEditText visitorMobileNo, AppCompatEditText visitorName,
      AppCompatEditText visitorPurpose, AppCompatEditText visitorReferencename,
      AppCompatEditText visitorVehicalNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEdttext = cardNumberEdttext;
    this.commonToolbar = commonToolbar;
    this.fab = fab;
    this.leftTopLnrlayout = leftTopLnrlayout;
    this.rightTopLnrlayout = rightTopLnrlayout;
    this.totalVisitorText = totalVisitorText;
    this.userImage = userImage;
    this.userListRecyclerView = userListRecyclerView;
    this.userVehicalImage = userVehicalImage;
    this.vehicalDropDown = vehicalDropDown;
    this.visitorMobileNo = visitorMobileNo;
    this.visitorName = visitorName;
    this.visitorPurpose = visitorPurpose;
    this.visitorReferencename = visitorReferencename;
    this.visitorVehicalNo = visitorVehicalNo;
  }

  /**
   * Abstract so that a concrete binding can store the value, record it as dirty and schedule a
   * rebind; the value may be null.
   */
  public abstract void setVisitorModel(@Nullable VisitorModel visitorModel);

  @Nullable
  public VisitorModel getVisitorModel() {
    // Returns whatever the last setter stored, which is null until one is called.
    return mVisitorModel;
  }

  public abstract void setUnitId(@Nullable Integer unitId);

  @Nullable
  public Integer getUnitId() {
    return mUnitId;
  }

  public abstract void setIdentityId(@Nullable Integer identityId);

  @Nullable
  public Integer getIdentityId() {
    return mIdentityId;
  }

  public abstract void setCarPhoto(@Nullable String carPhoto);

  @Nullable
  public String getCarPhoto() {
    return mCarPhoto;
  }

  public abstract void setUserPhoto(@Nullable String userPhoto);

  @Nullable
  public String getUserPhoto() {
    return mUserPhoto;
  }

  @NonNull
  public static ActExitDetailVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActExitDetailVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActExitDetailVisitorBinding>inflateInternal(inflater, R.layout.act_exit_detail_visitor, null, false, component);
  }

  @NonNull
  public static ActExitDetailVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActExitDetailVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActExitDetailVisitorBinding>inflateInternal(inflater, R.layout.act_exit_detail_visitor, root, attachToRoot, component);
  }

  public static ActExitDetailVisitorBinding bind(@NonNull View view) {
    // view should be the root of an inflated act_exit_detail_visitor layout, because the lookup in
    // the overload below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActExitDetailVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding class, and the result is cast to this abstract
    // type.
    return (ActExitDetailVisitorBinding)bind(component, view, R.layout.act_exit_detail_visitor);
  }
}
