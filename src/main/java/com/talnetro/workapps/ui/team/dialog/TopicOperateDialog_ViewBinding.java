/*
 * Binds the dialog's four view fields to the views with matching ids in the source view, and
 * clears them again on unbind.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicOperateDialog_ViewBinding implements Unbinder {
  private TopicOperateDialog target;

  @UiThread
  public TopicOperateDialog_ViewBinding(TopicOperateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.rvOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
    target.rvOperateSpecial = Utils.findRequiredViewAsType(source, R.id.rv_operate_special, "field 'rvOperateSpecial'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linearBg, "field 'linearBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOperateDialog target = this.target;
    // A second unbind is rejected. target is nulled first, so the binding stops holding the dialog
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperate = null;
    target.rvOperateSpecial = null;
    target.tvCancel = null;
    target.linearBg = null;
  }
}
