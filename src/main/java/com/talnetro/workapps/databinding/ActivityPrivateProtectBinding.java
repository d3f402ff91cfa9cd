/*
 * Holds the typed view references and the view model slot for a privacy-protection settings
 * screen. For each of nine items (address, email, phone, QQ, role, sex, site, tel and WeChat) it
 * has a row container, a switch and a tag text view, plus a MyRelativeTitle title bar. The class
 * is abstract, so a subclass passes the concrete views to the protected constructor, which stores
 * each one once in a public final field, and the subclass is also the code that binds mViewModel.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.PrivateProtectViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityPrivateProtectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final RelativeLayout relativeEmail;

  @NonNull
  public final RelativeLayout relativePhone;

  @NonNull
  public final RelativeLayout relativeQQ;

  @NonNull
  public final RelativeLayout relativeRole;

  @NonNull
  public final RelativeLayout relativeSex;

  @NonNull
  public final RelativeLayout relativeSite;

  @NonNull
  public final RelativeLayout relativeTel;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RelativeLayout relativeWeChat;

  @NonNull
  public final Switch switchAddress;

  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final Switch switchPhone;

  @NonNull
  public final Switch switchQQ;

  @NonNull
  public final Switch switchRole;

  @NonNull
  public final Switch switchSex;

  @NonNull
  public final Switch switchSite;

  @NonNull
  public final Switch switchTel;

  @NonNull
  public final Switch switchWeChat;

  @NonNull
  public final TextView textAddressTag;

  @NonNull
  public final TextView textEmailTag;

  @NonNull
  public final TextView textPhoneTag;

  @NonNull
  public final TextView textQQTag;

  @NonNull
  public final TextView textRoleTag;

  @NonNull
  public final TextView textSexTag;

  @NonNull
  public final TextView textSiteTag;

  @NonNull
  public final TextView textTelTag;

  @NonNull
  public final TextView textWeChatTag;

  @Bindable
  protected PrivateProtectViewModel mViewModel;

  /**
   * The arguments are matched by position, and many of them share a type (nine RelativeLayouts,
   * nine Switches, nine TextViews), so two swapped arguments would still compile but would wire
   * the wrong views; _localFieldCount goes to the superclass as the number of observable fields it
   * tracks.
   */
  protected ActivityPrivateProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeAddress, RelativeLayout relativeEmail, RelativeLayout relativePhone,
      RelativeLayout relativeQQ, RelativeLayout relativeRole, RelativeLayout relativeSex,
      RelativeLayout relativeSite, RelativeLayout relativeTel, MyRelativeTitle relativeTitle,
      RelativeLayout relativeWeChat, Switch switchAddress, Switch switchEmail, Switch switchPhone,
      Switch switchQQ, Switch switchRole, Switch switchSex, Switch switchSite, Switch switchTel,
      Switch switchWeChat, TextView textAddressTag, TextView textEmailTag, TextView textPhoneTag,
      TextView textQQTag, TextView textRoleTag, TextView textSexTag, TextView textSiteTag,
      TextView textTelTag, TextView textWeChatTag) {
    // The superclass is set up first, and then every view is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeAddress = relativeAddress;
    this.relativeEmail = relativeEmail;
    this.relativePhone = relativePhone;
    this.relativeQQ = relativeQQ;
    this.relativeRole = relativeRole;
    this.relativeSex = relativeSex;
    this.relativeSite = relativeSite;
    this.relativeTel = relativeTel;
    this.relativeTitle = relativeTitle;
    this.relativeWeChat = relativeWeChat;
    this.switchAddress = switchAddress;
    this.switchEmail = switchEmail;
    this.switchPhone = switchPhone;
    this.switchQQ = switchQQ;
    this.switchRole = switchRole;
    this.switchSex = switchSex;
    this.switchSite = switchSite;
    this.switchTel = switchTel;
    this.switchWeChat = switchWeChat;
    this.textAddressTag = textAddressTag;
    this.textEmailTag = textEmailTag;
    this.textPhoneTag = textPhoneTag;
    this.textQQTag = textQQTag;
    this.textRoleTag = textRoleTag;
    this.textSexTag = textSexTag;
    this.textSiteTag = textSiteTag;
    this.textTelTag = textTelTag;
    this.textWeChatTag = textWeChatTag;
  }
}
