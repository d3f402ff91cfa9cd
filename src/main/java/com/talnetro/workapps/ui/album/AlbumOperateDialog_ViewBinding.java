/*
 * Binds AlbumOperateDialog's RecyclerView, cancel TextView and background LinearLayout by id from
 * the inflated view, and throws if any of them is missing or has the wrong type. unbind clears
 * those three fields and the stored target.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AlbumOperateDialog_ViewBinding implements Unbinder {
  private AlbumOperateDialog target;

  @UiThread
  public AlbumOperateDialog_ViewBinding(AlbumOperateDialog target, View source) {
    this.target = target;

    target.rvOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linearBg, "field 'linearBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumOperateDialog target = this.target;
    // Guards against a double unbind. The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperate = null;
    target.tvCancel = null;
    target.linearBg = null;
  }
}
