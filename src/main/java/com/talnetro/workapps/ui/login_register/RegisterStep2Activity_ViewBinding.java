/*
 * Binds RegisterStep2Activity to its layout. Three fields, including the VerifyEditText, are
 * filled from the source view, and the back and resend views get debounced listeners that call
 * target.onViewClicked, which branches on the view id. The two listener views are kept so unbind
 * can remove their listeners and clear the target's fields, and unbind may run only once.
 */
package com.talnetro.workapps.ui.login_register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.VerifyEditText;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  private RegisterStep2Activity target;

  private View tvBackView;

  private View tvSendAgainView;

  @UiThread
  public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
    this.target = target;

    View view;
    target.tvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'tvVerifyCodeTip'", TextView.class);
    target.tvSendWhere = Utils.findRequiredViewAsType(source, R.id.tv_send_where, "field 'tvSendWhere'", TextView.class);
    target.vetVerifyCode = Utils.findRequiredViewAsType(source, R.id.vet_verify_code, "field 'vetVerifyCode'", VerifyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap on resend requests one code rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_again, "method 'onViewClicked'");
    tvSendAgainView = view;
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
    RegisterStep2Activity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyCodeTip = null;
    target.tvSendWhere = null;
    target.vetVerifyCode = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendAgainView.setOnClickListener(null);
    tvSendAgainView = null;
  }
}
