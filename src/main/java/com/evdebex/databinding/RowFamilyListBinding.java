/*
 * Declares the ten row_family_list views that callers use directly, plus the familyModel variable
 * of type FamilyMemberModel. The subclass finds every view by id and stores the model through
 * setFamilyModel. getFamilyModel returns what was stored last, or null. The inflate overloads
 * create the layout, optionally attaching it to a parent, and the bind overloads wrap an existing
 * row_family_list view; both take the binding component from DataBindingUtil by default.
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
import com.evdebex.models.FamilyMemberModel;

/**
 * Binding for the row_family_list layout: one family member entry. The adapter sets every text
 * itself; the model is only stored.
 */
public abstract class RowFamilyListBinding extends ViewDataBinding {
  /**
   * The subclass maps each view field here by id into slots 1 to 10; none of them receives a bound
   * value.
   */
  @NonNull
  public final ImageView imgFamilyPhone;

  @NonNull
  public final ImageView imgOwnerPhone;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView inText;

  /**
   * The only LinearLayout among the public fields; the subclass's cast depends on the layout
   * declaring that view as one.
   */
  @NonNull
  public final LinearLayout layStatusIn;

  @NonNull
  public final TextView txtInOutDate;

  @NonNull
  public final TextView txtMember;

  @NonNull
  public final TextView txtUnitNo;

  @NonNull
  public final TextView txtVisitor;

  @NonNull
  public final TextView txtVisitorStatus;

  @Bindable
  protected FamilyMemberModel mFamilyModel;

  /**
   * The ten view parameters come in this order, and the subclass's casts follow it one for one;
   * reordering either list puts views in the wrong fields.
   */
  protected RowFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFamilyPhone,
      ImageView imgOwnerPhone,
      ImageView inImage,
      TextView inText,
      LinearLayout layStatusIn,
      TextView txtInOutDate,
      TextView txtMember,
      TextView txtUnitNo,
      TextView txtVisitor,
      TextView txtVisitorStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFamilyPhone = imgFamilyPhone;
    this.imgOwnerPhone = imgOwnerPhone;
    this.inImage = inImage;
    this.inText = inText;
    this.layStatusIn = layStatusIn;
    this.txtInOutDate = txtInOutDate;
    this.txtMember = txtMember;
    this.txtUnitNo = txtUnitNo;
    this.txtVisitor = txtVisitor;
    this.txtVisitorStatus = txtVisitorStatus;
  }

  /**
   * Abstract so that the subclass decides what, if anything, a new model triggers.
   */
  public abstract void setFamilyModel(@Nullable FamilyMemberModel familyModel);

  @Nullable
  public FamilyMemberModel getFamilyModel() {
    return mFamilyModel;
  }

  @NonNull
  public static RowFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row joins root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RowFamilyListBinding>inflateInternal(inflater, R.layout.row_family_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and no attach returns a detached row without parent layout parameters.
    return ViewDataBinding.<RowFamilyListBinding>inflateInternal(inflater, R.layout.row_family_list, null, false, component);
  }

  public static RowFamilyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts safely only when view is the root of an inflated row_family_list layout.
    return (RowFamilyListBinding)bind(component, view, R.layout.row_family_list);
  }
}
