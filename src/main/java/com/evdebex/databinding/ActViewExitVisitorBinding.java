/*
 * Declares typed view fields and bindable values of act_view_exit_visitor for an implementing
 * class to fill. This base has no static inflate or bind factories, unlike the other bases here,
 * so a caller gets an instance through DataBindingUtil with the layout id. Callers hand values to
 * the layout through the five abstract setters.
 */
package com.evdebex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evdebex.models.VisitorModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of act_view_exit_visitor and five bindable values: a VisitorModel, unit and
 * identity ids, and car and user photo strings.
 */
public abstract class ActViewExitVisitorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText cardNumberEdttext;

  /**
   * This is the included toolbar's binding, not a view; its widgets are reached through its own
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final AppCompatEditText edtInTime;

  @NonNull
  public final AppCompatEditText edtOutTime;

  /**
   * exit and fab are ImageButtons; this class attaches no listeners, so whoever holds the binding
   * must wire their clicks.
   */
  @NonNull
  public final ImageButton exit;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final LinearLayout leftTopLnrlayout;

  @NonNull
  public final RelativeLayout rightTopLnrlayout;

  @NonNull
  public final TextInputLayout txtInTime;

  @NonNull
  public final TextInputLayout txtInputPurpose;

  @NonNull
  public final TextInputLayout txtOutTime;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView userVehicalImage;

  @NonNull
  public final AppCompatSpinner vehicalDropDown;

  @NonNull
  public final AppCompatAutoCompleteTextView visitorMemberName;

  @NonNull
  public final AppCompatEditText visitorMobileNo;

  @NonNull
  public final AppCompatEditText visitorName;

  @NonNull
  public final AppCompatEditText visitorPurpose;

  @NonNull
  public final AppCompatEditText visitorVehicalNo;

  /**
   * The bindable fields are protected, so the implementing class can read them when it writes the
   * layout.
   */
  @Bindable
  protected VisitorModel mVisitorModel;

  /**
   * The id is boxed, so null is a possible value apart from 0, and code that reads it must unbox
   * with care.
   */
  @Bindable
  protected Integer mUnitId;

  @Bindable
  protected Integer mIdentityId;

  /**
   * Photo values are held as Strings, so any turning of them into an image happens outside this
   * class.
   */
  @Bindable
  protected String mCarPhoto;

  @Bindable
  protected String mUserPhoto;

  /**
   * Argument order must match the casts in the implementing class. commonToolbar is passed as a
   * binding, not a view.
   */
  protected ActViewExitVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText cardNumberEdttext, CommonToolbarBinding commonToolbar,
      AppCompatEditText edtInTime, AppCompatEditText edtOutTime, ImageButton exit,
      ImageButton fab, LinearLayout leftTopLnrlayout, RelativeLayout rightTopLnrlayout,
      TextInputLayout txtInTime, TextInputLayout txtInputPurpose, TextInputLayout txtOutTime,
      ImageView userImage, ImageView userVehicalImage, AppCompatSpinner vehicalDropDown,
      AppCompatAutoCompleteTextView visitorMemberName, AppCompatEditText visitorMobileNo,
      AppCompatEditText visitorName, AppCompatEditText visitorPurpose,
      AppCompatEditText visitorVehicalNo) {
    // The local field count comes from the implementing class; each other argument is stored
    // unchanged in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEdttext = cardNumberEdttext;
    this.commonToolbar = commonToolbar;
    this.edtInTime = edtInTime;
    this.edtOutTime = edtOutTime;
    this.exit = exit;
    this.fab = fab;
    this.leftTopLnrlayout = leftTopLnrlayout;
    this.rightTopLnrlayout = rightTopLnrlayout;
    this.txtInTime = txtInTime;
    this.txtInputPurpose = txtInputPurpose;
    this.txtOutTime = txtOutTime;
    this.userImage = userImage;
    this.userVehicalImage = userVehicalImage;
    this.vehicalDropDown = vehicalDropDown;
    this.visitorMemberName = visitorMemberName;
    this.visitorMobileNo = visitorMobileNo;
    this.visitorName = visitorName;
    this.visitorPurpose = visitorPurpose;
    this.visitorVehicalNo = visitorVehicalNo;
  }

  /**
   * The setters are marked Nullable, so a caller may clear a value by passing null.
   */
  public abstract void setVisitorModel(@Nullable VisitorModel visitorModel);

  public abstract void setUnitId(@Nullable Integer unitId);

  public abstract void setIdentityId(@Nullable Integer identityId);

  public abstract void setCarPhoto(@Nullable String carPhoto);

  public abstract void setUserPhoto(@Nullable String userPhoto);
}
