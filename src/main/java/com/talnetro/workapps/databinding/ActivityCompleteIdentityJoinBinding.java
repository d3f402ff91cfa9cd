/*
 * Declares the typed view handles for the complete-identity join form, which has name, phone,
 * email and remark inputs with their labels, a back image and a name row, plus the bindable
 * CompleteIdentityViewModel slot. ActivityCompleteIdentityJoinBindingImpl passes in the views
 * taken from its mapped bindings array and holds all the binding logic. The constructor hands the
 * local field count to ViewDataBinding and stores each view as given.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.CompleteIdentityViewModel;

public abstract class ActivityCompleteIdentityJoinBinding extends ViewDataBinding {
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeName;

  @NonNull
  public final TextView textEmailTag;

  @NonNull
  public final TextView textNameTag;

  @NonNull
  public final TextView textPhoneTag;

  @NonNull
  public final TextView textRemarkTag;

  @NonNull
  public final TextView textTitle;

  /**
   * Written by the subclass's setViewModel, which also sets dirty bit 0x20 and notifies property
   * id 7.
   */
  @Bindable
  protected CompleteIdentityViewModel mViewModel;

  /**
   * The subclass passes 5 as the local field count, one observable slot for each ObservableField
   * it watches.
   */
  protected ActivityCompleteIdentityJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editEmail, EditText editName, EditText editPhone,
      EditText editRemark, ImageView imageBack, RelativeLayout relativeName, TextView textEmailTag,
      TextView textNameTag, TextView textPhoneTag, TextView textRemarkTag, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editRemark = editRemark;
    this.imageBack = imageBack;
    this.relativeName = relativeName;
    this.textEmailTag = textEmailTag;
    this.textNameTag = textNameTag;
    this.textPhoneTag = textPhoneTag;
    this.textRemarkTag = textRemarkTag;
    this.textTitle = textTitle;
  }
}
