/*
 * Binding class that ButterKnife.bind uses for AdsBKManagerDialog. The constructor looks up the
 * three views in source and assigns them to the dialog's package-private fields. unbind clears
 * those fields again.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AdsBKManagerDialog_ViewBinding implements Unbinder {
  private AdsBKManagerDialog target;

  @UiThread
  public AdsBKManagerDialog_ViewBinding(AdsBKManagerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rvOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_Main, "field 'llMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsBKManagerDialog target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperate = null;
    target.tvCancel = null;
    target.llMain = null;
  }
}
