/*
 * Connects ForgetPswActivity to its layout. The constructor looks up each required view in source
 * by id, stores typed references in the activity's fields, and attaches click listeners that
 * forward to onViewClicked. The four clickable views are also kept here, because unbind must
 * detach their listeners after it has cleared the activity's fields.
 */
package com.talnetro.workapps.ui.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ForgetPswActivity target;

  /**
   * These hold the clicked views; iv_left and tv_help have no field in the activity and are
   * reachable only through these references.
   */
  private View tvGetVerifyCodeView;
  private View btnNextView;
  private View ivLeftView;
  private View tvHelpView;

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is absent or the view has another type; the
    // quoted text names the field or method in that error.
    target.etSendWhere = Utils.findRequiredViewAsType(source, R.id.et_send_where, "field 'etSendWhere'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks, then calls onViewClicked, which
    // switches on the view id; the same pattern repeats for each clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    target.llRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.ll_register_protocol, "field 'llRegisterProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_help are looked up only to attach a listener and are never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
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
    ForgetPswActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled right after the check, so
    // later calls hit it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSendWhere = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.tvRegisterType = null;
    target.llRegisterProtocol = null;
    target.btnNext = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    tvGetVerifyCodeView.setOnClickListener(null);
    tvGetVerifyCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
