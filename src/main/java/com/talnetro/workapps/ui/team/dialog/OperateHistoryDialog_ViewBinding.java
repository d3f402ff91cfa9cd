/*
 * Fills the four view fields of an OperateHistoryDialog from its layout and clears them on unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails in the
 * constructor.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class OperateHistoryDialog_ViewBinding implements Unbinder {
  private OperateHistoryDialog target;

  @UiThread
  public OperateHistoryDialog_ViewBinding(OperateHistoryDialog target, View source) {
    this.target = target;

    // No click listeners are set here; the close icon's listener is attached by the dialog itself
    // in initView.
    target.tvSubscriberNum = Utils.findRequiredViewAsType(source, R.id.tv_subscriber_num, "field 'tvSubscriberNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvSubscriber = Utils.findRequiredViewAsType(source, R.id.rv_subscriber, "field 'rvSubscriber'", RecyclerView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateHistoryDialog target = this.target;
    // Unbinding twice throws, since the first call clears target before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriberNum = null;
    target.ivClose = null;
    target.rvSubscriber = null;
    target.tvOperate = null;
  }
}
