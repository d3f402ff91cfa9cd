/*
 * Declares the binding base type for the login type layout. It holds one logo ImageView, three
 * RelativeLayout containers and four TextViews, each non-null and final once the constructor
 * assigns it, together with a LoginTypeViewModel slot. The constructor hands the local field count
 * to ViewDataBinding and stores each view, and a concrete subclass supplies the view model
 * handling.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.login_register.LoginTypeViewModel;

public abstract class ActivityLoginTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout llAccountLogin;

  @NonNull
  public final RelativeLayout llVerifyLogin;

  @NonNull
  public final RelativeLayout llWeChatLogin;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerifyLogin;

  @NonNull
  public final TextView tvWeChatLogin;

  @Bindable
  protected LoginTypeViewModel mViewModel;

  protected ActivityLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, RelativeLayout llAccountLogin, RelativeLayout llVerifyLogin,
      RelativeLayout llWeChatLogin, TextView tvAccountLogin, TextView tvRegister,
      TextView tvVerifyLogin, TextView tvWeChatLogin) {
    // _localFieldCount sizes the listener slots of ViewDataBinding. It must match the number of
    // observable fields that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llAccountLogin = llAccountLogin;
    this.llVerifyLogin = llVerifyLogin;
    this.llWeChatLogin = llWeChatLogin;
    this.tvAccountLogin = tvAccountLogin;
    this.tvRegister = tvRegister;
    this.tvVerifyLogin = tvVerifyLogin;
    this.tvWeChatLogin = tvWeChatLogin;
  }
}
