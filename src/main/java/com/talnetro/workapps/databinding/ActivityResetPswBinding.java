/*
 * Declares the binding for the password-reset screen: eleven final view references annotated
 * non-null, plus a bindable ResetPswViewModel. A concrete subclass fills these in and rebinds
 * them. The constructor only stores the views it is handed. Finding them in the layout and pushing
 * view-model values into them are left to the subclass and the ViewDataBinding base.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.ui.person.ResetPswViewModel;

public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btnVisiblePassword;

  @NonNull
  public final ImageView btnVisiblePassword2;

  @NonNull
  public final ClearEditText editConfirmPwd;

  @NonNull
  public final ClearEditText editPwd;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIllegalPswTip;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Null until the subclass's setViewModel assigns it. The subclass null-checks it before each
   * read, so until then the bound views receive null values.
   */
  @Bindable
  protected ResetPswViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments must already be the instances found in _root, because the fields are final
   * and cannot be reassigned later.
   */
  protected ActivityResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView btnVisiblePassword, ImageView btnVisiblePassword2,
      ClearEditText editConfirmPwd, ClearEditText editPwd, ImageView imageBack, TextView textTitle,
      TextView tvHelp, TextView tvIllegalPswTip, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnVisiblePassword = btnVisiblePassword;
    this.btnVisiblePassword2 = btnVisiblePassword2;
    this.editConfirmPwd = editConfirmPwd;
    this.editPwd = editPwd;
    this.imageBack = imageBack;
    this.textTitle = textTitle;
    this.tvHelp = tvHelp;
    this.tvIllegalPswTip = tvIllegalPswTip;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }
}
