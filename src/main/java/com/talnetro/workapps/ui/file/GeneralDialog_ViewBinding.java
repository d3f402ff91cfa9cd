/*
 * Connects GeneralDialog's three view fields to views found by id in the given root view, failing
 * if a view is missing or of the wrong type, and clears the fields again on unbind.
 */
package com.talnetro.workapps.ui.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class GeneralDialog_ViewBinding implements Unbinder {
  private GeneralDialog target;

  @UiThread
  public GeneralDialog_ViewBinding(GeneralDialog target, View source) {
    this.target = target;

    target.rvOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.lineBg = Utils.findRequiredViewAsType(source, R.id.lineBg, "field 'lineBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDialog target = this.target;
    // Unbind works only once: the target is dropped first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperate = null;
    target.tvCancel = null;
    target.lineBg = null;
  }
}
