/*
 * Holds direct references to the views of a password-change screen and to the ChangePwdViewModel
 * they are bound to, so screen code can reach each view without a lookup while a subclass supplies
 * the actual binding logic. The protected constructor first hands the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each already-resolved view in its
 * matching final field.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.person.ChangePwdViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btnVisiblePasswordNew;

  @NonNull
  public final ImageView btnVisiblePasswordOld;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeBusinessNeedInfo;

  @NonNull
  public final TextView textNewPwdTag;

  @NonNull
  public final TextView textOldPwdTag;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Bindable view model, null until a subclass setter assigns it; the subclass reads it again on
   * every rebind pass.
   */
  @Bindable
  protected ChangePwdViewModel mViewModel;

  /**
   * Views arrive by position, and several share a type (three ImageViews, four TextViews, two
   * Views), so swapping two arguments still compiles but binds the wrong widget.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView btnVisiblePasswordNew, ImageView btnVisiblePasswordOld,
      EditText editNewPwd, EditText editOldPwd, ImageView imageBack,
      RelativeLayout relativeBusinessNeedInfo, TextView textNewPwdTag, TextView textOldPwdTag,
      TextView textTips, TextView textTitle, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnVisiblePasswordNew = btnVisiblePasswordNew;
    this.btnVisiblePasswordOld = btnVisiblePasswordOld;
    this.editNewPwd = editNewPwd;
    this.editOldPwd = editOldPwd;
    this.imageBack = imageBack;
    this.relativeBusinessNeedInfo = relativeBusinessNeedInfo;
    this.textNewPwdTag = textNewPwdTag;
    this.textOldPwdTag = textOldPwdTag;
    this.textTips = textTips;
    this.textTitle = textTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }
}
