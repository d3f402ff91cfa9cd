/*
 * Wires a card-style notice row's view fields to views found by id in its item layout, and clears
 * them again on release. The constructor fills all eight fields of the holder from the source
 * view. unbind nulls those fields and drops the holder reference, so it may run only once per
 * binding.
 */
package com.talnetro.workapps.adapter.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class NoticeAdapter$CardVH_ViewBinding implements Unbinder {
  private NoticeAdapter.CardVH target;

  @UiThread
  public NoticeAdapter$CardVH_ViewBinding(NoticeAdapter.CardVH target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another class, ButterKnife
    // throws, and the quoted field name goes into that error message.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    target.llHaveDetail = Utils.findRequiredViewAsType(source, R.id.ll_have_detail, "field 'llHaveDetail'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.CardVH target = this.target;
    // A second unbind fails fast here instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSeeDetail = null;
    target.llHaveDetail = null;
    target.llMessage = null;
    target.llContent = null;
  }
}
