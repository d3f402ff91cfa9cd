/*
 * Binds the login screen's views into LoginActivity's fields and sends clicks on ten views to
 * target.onViewClicked, which tells them apart by id. The screen has an account-and-password block
 * and a phone-and-code block, plus show-password, forgot-password, get-code, login, register,
 * switch-type, agreement, policy and help controls. The constructor resolves every view from
 * source and fails on any missing id or wrong type. unbind nulls all sixteen fields and removes
 * the ten listeners, and a second call throws.
 */
package com.talnetro.workapps.ui.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

/**
 * Looks up the views of the login screen: account and code inputs, and its clicks; unbind releases them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private LoginActivity target;

  /**
   * One stored view per clicked control, so unbind can detach its listener. rl_cb, the two policy
   * views and the help view have listeners but no field on the target.
   */
  private View viewTvForgetPsw;

  private View viewTvGetVerifyCode;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewTvChangeLoginType;

  private View viewIvIsShowPsw;

  private View viewRlCb;

  private View viewTvLoginPolicy;

  private View viewTvLoginPrivatePolicy;

  private View viewTvHelp;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a mismatched type throws
    // with the quoted description.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.viewDividerType = Utils.findRequiredViewAsType(source, R.id.view_divider_type, "field 'viewDividerType'", View.class);
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", ClearEditText.class);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", ClearEditText.class);
    // A view that is both a field and a click target is found once, cast into the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_isShowPsw, "field 'ivIsShowPsw' and method 'onViewClicked'");
    target.ivIsShowPsw = Utils.castView(view, R.id.iv_isShowPsw, "field 'ivIsShowPsw'", ImageView.class);
    viewIvIsShowPsw = view;
    // Each listener only forwards the view to onViewClicked; debouncing drops a repeat click that
    // comes before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    viewTvForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerifyCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_verifyCodeLogin, "field 'llVerifyCodeLogin'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", ClearEditText.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
    viewTvGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_login_type, "field 'tvChangeLoginType' and method 'onViewClicked'");
    target.tvChangeLoginType = Utils.castView(view, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    viewTvChangeLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAgree is bound as a field only and gets no listener here; the click target for it is the
    // rl_cb view below.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    // No cast is needed for these four views, because only their listeners matter, so only the
    // View is kept.
    view = Utils.findRequiredView(source, R.id.rl_cb, "method 'onViewClicked'");
    viewRlCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_policy, "method 'onViewClicked'");
    viewTvLoginPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_private_policy, "method 'onViewClicked'");
    viewTvLoginPrivatePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.viewDividerType = null;
    target.llAccountLogin = null;
    target.tvUserName = null;
    target.tvPsw = null;
    target.ivIsShowPsw = null;
    target.tvForgetPsw = null;
    target.llVerifyCodeLogin = null;
    target.tvPhone = null;
    target.tvVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvLoginTip = null;
    target.tvChangeLoginType = null;
    target.cbAgree = null;

    // Listeners are removed after the fields are nulled, and each stored view is then dropped so
    // the binding keeps no views.
    viewTvForgetPsw.setOnClickListener(null);
    viewTvForgetPsw = null;
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvChangeLoginType.setOnClickListener(null);
    viewTvChangeLoginType = null;
    viewIvIsShowPsw.setOnClickListener(null);
    viewIvIsShowPsw = null;
    viewRlCb.setOnClickListener(null);
    viewRlCb = null;
    viewTvLoginPolicy.setOnClickListener(null);
    viewTvLoginPolicy = null;
    viewTvLoginPrivatePolicy.setOnClickListener(null);
    viewTvLoginPrivatePolicy = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
  }
}
