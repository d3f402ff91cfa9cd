/*
 * Wires a RegisterProtocolDialog to its layout. The constructor looks up two text fields and
 * attaches debounced click listeners to the disagree and agree views, both forwarding to
 * target.onViewClicked. It keeps those views so unbind can detach them later. unbind clears the
 * target's fields and listeners and may run only once.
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

public class RegisterProtocolDialog_ViewBinding implements Unbinder {
  private RegisterProtocolDialog target;

  private View tvDontAgreeView;

  private View tvAgreeView;

  @UiThread
  public RegisterProtocolDialog_ViewBinding(final RegisterProtocolDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, if the id is missing or the
    // view is of another type, so a layout without these views fails at bind time.
    target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dont_agree, "method 'onViewClicked'");
    tvDontAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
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
    RegisterProtocolDialog target = this.target;
    // A second unbind call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocolContent = null;
    target.tvContent = null;

    tvDontAgreeView.setOnClickListener(null);
    tvDontAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
