/*
 * Binds RegisterActivity's views to its fields and sends taps on six views to onViewClicked. The
 * constructor looks up each view, checks its type, stores the target fields and attaches
 * debouncing click listeners, keeping each clicked view in its own field. unbind reverses this: it
 * clears the target's fields, detaches every listener and drops the views, and it may run only
 * once per binding.
 */
package com.talnetro.workapps.ui.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

/**
 * Every view must exist in the layout. The required-view lookups throw if an id is missing, and
 * the description strings name the field or method in that error.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private RegisterActivity target;

  /**
   * Click-only views are kept here so unbind can detach their listeners. The activity has no
   * fields for them.
   */
  private View viewGetVerifyCode;
  private View viewNext;
  private View viewLeft;
  private View viewHelp;
  private View viewRegisterPolicy;
  private View viewCb;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.inputContent = Utils.findRequiredViewAsType(source, R.id.et_send_where, "field 'inputContent'", ClearEditText.class);
    View view;
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast to the field type.
    view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // ButterKnife's debouncing listener drops taps that follow too quickly, so onViewClicked does
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'tvTitle'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    // These four views only trigger onViewClicked. None of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_policy, "method 'onViewClicked'");
    viewRegisterPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cb, "method 'onViewClicked'");
    viewCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContent = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.tvRegisterProtocol = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach the
    // released activity.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewRegisterPolicy.setOnClickListener(null);
    viewRegisterPolicy = null;
    viewCb.setOnClickListener(null);
    viewCb = null;
  }
}
