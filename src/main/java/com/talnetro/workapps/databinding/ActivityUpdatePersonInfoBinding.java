/*
 * Holds typed references to the personal-info form. It has eight edit boxes (name, phone, tel,
 * email, QQ, WeChat, site, contact address), eight clear icons from imageCancel to imageCancel8, a
 * text view, a toolbar, a divider view and the bindable view-model slot. A subclass looks these up
 * and hands them to the constructor in the parameter order shown, which is alphabetical by field
 * name.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.UpdatePersonInfoViewModel;

/**
 * View holder for the organization personal-info editing screen.
 */
public abstract class ActivityUpdatePersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContactAddress;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editQQ;

  @NonNull
  public final EditText editSite;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final EditText editWeChat;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageCancel2;

  @NonNull
  public final ImageView imageCancel3;

  @NonNull
  public final ImageView imageCancel4;

  @NonNull
  public final ImageView imageCancel5;

  @NonNull
  public final ImageView imageCancel6;

  @NonNull
  public final ImageView imageCancel7;

  @NonNull
  public final ImageView imageCancel8;

  @NonNull
  public final TextView textBoy;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected UpdatePersonInfoViewModel mViewModel;

  /**
   * Arguments are positional and many share a type, so swapping two EditText or two ImageView
   * arguments still compiles but binds the wrong view to the field.
   */
  protected ActivityUpdatePersonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editContactAddress, EditText editEmail, EditText editName,
      EditText editPhone, EditText editQQ, EditText editSite, EditText editTel,
      EditText editWeChat, ImageView imageCancel, ImageView imageCancel2, ImageView imageCancel3,
      ImageView imageCancel4, ImageView imageCancel5, ImageView imageCancel6,
      ImageView imageCancel7, ImageView imageCancel8, TextView textBoy, View toolbar,
      View viewDivider) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register, and the base class keeps the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.editContactAddress = editContactAddress;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editQQ = editQQ;
    this.editSite = editSite;
    this.editTel = editTel;
    this.editWeChat = editWeChat;
    this.imageCancel = imageCancel;
    this.imageCancel2 = imageCancel2;
    this.imageCancel3 = imageCancel3;
    this.imageCancel4 = imageCancel4;
    this.imageCancel5 = imageCancel5;
    this.imageCancel6 = imageCancel6;
    this.imageCancel7 = imageCancel7;
    this.imageCancel8 = imageCancel8;
    this.textBoy = textBoy;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }
}
