/*
 * Holds typed references to the views of a contact-card selection screen and a bindable view-model
 * slot. The views are mostly check boxes paired with label text views, plus a custom title view. A
 * subclass finds the views and passes them into the protected constructor in a fixed parameter
 * order. After that, the final fields keep those same view instances.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.CardChooseContactViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * Abstract: the concrete subclass supplies the view lookup, the view-model setter and the binding
 * logic that fills these views.
 */
public abstract class ActivityCardChooseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAddress;

  @NonNull
  public final CheckBox checkEmail;

  /**
   * Typed as ImageView, unlike the other check fields, so it has no checked state and no
   * check-change listener.
   */
  @NonNull
  public final ImageView checkName;

  @NonNull
  public final CheckBox checkPhone;

  @NonNull
  public final CheckBox checkQQ;

  @NonNull
  public final CheckBox checkSite;

  @NonNull
  public final CheckBox checkTel;

  @NonNull
  public final CheckBox checkWeChat;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final TextView textAddressTag;

  @NonNull
  public final TextView textEmailTag;

  @NonNull
  public final TextView textNameTag;

  @NonNull
  public final TextView textPhoneTag;

  @NonNull
  public final TextView textQQTag;

  @NonNull
  public final TextView textSiteTag;

  @NonNull
  public final TextView textTelPhoneTag;

  @NonNull
  public final TextView textWeChatTag;

  @Bindable
  protected CardChooseContactViewModel mViewModel;

  protected ActivityCardChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAddress, CheckBox checkEmail, ImageView checkName, CheckBox checkPhone,
      CheckBox checkQQ, CheckBox checkSite, CheckBox checkTel, CheckBox checkWeChat,
      MyRelativeTitle relativeTitle, TextView textAddressTag, TextView textEmailTag,
      TextView textNameTag, TextView textPhoneTag, TextView textQQTag, TextView textSiteTag,
      TextView textTelPhoneTag, TextView textWeChatTag) {
    // The local field count fixes how many observable fields the subclass may register listeners
    // on.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAddress = checkAddress;
    this.checkEmail = checkEmail;
    this.checkName = checkName;
    this.checkPhone = checkPhone;
    this.checkQQ = checkQQ;
    this.checkSite = checkSite;
    this.checkTel = checkTel;
    this.checkWeChat = checkWeChat;
    this.relativeTitle = relativeTitle;
    this.textAddressTag = textAddressTag;
    this.textEmailTag = textEmailTag;
    this.textNameTag = textNameTag;
    this.textPhoneTag = textPhoneTag;
    this.textQQTag = textQQTag;
    this.textSiteTag = textSiteTag;
    this.textTelPhoneTag = textTelPhoneTag;
    this.textWeChatTag = textWeChatTag;
  }
}
