/*
 * Declares the binding contract for the row_visited_users_list layout: two TextView handles and
 * one MemberModel variable. The inflate factories inflate that layout through the data binding
 * library, and bind wraps a view already inflated from it; both return the concrete subclass.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants that take one.
 */
package com.evdebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdebex.R;
import com.evdebex.retrofit.responseModel.MemberModel;

public abstract class RowVisitedUsersListBinding extends ViewDataBinding {
  /**
   * The concrete class fills this view from the member's getUnit() string.
   */
  @NonNull
  public final TextView visitedUserFlatNumber;

  /**
   * The concrete class fills this view from the member's getIdentityName().
   */
  @NonNull
  public final TextView visitedUserName;

  /**
   * The last value given to setMemberModel, which may be null.
   */
  @Bindable
  protected MemberModel mMemberModel;

  /**
   * The first TextView argument must be the flat-number view and the second the name view, to
   * match the casts in the concrete constructor.
   */
  protected RowVisitedUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView visitedUserFlatNumber, TextView visitedUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visitedUserFlatNumber = visitedUserFlatNumber;
    this.visitedUserName = visitedUserName;
  }

  public abstract void setMemberModel(@Nullable MemberModel memberModel);

  @Nullable
  public MemberModel getMemberModel() {
    return mMemberModel;
  }

  @NonNull
  public static RowVisitedUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVisitedUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVisitedUsersListBinding>inflateInternal(inflater, R.layout.row_visited_users_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowVisitedUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVisitedUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVisitedUsersListBinding>inflateInternal(inflater, R.layout.row_visited_users_list, null, false, component);
  }

  /**
   * Uses the default component, as the inflate factories do, and casts the library's result to
   * this type.
   */
  public static RowVisitedUsersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVisitedUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVisitedUsersListBinding)bind(component, view, R.layout.row_visited_users_list);
  }
}
