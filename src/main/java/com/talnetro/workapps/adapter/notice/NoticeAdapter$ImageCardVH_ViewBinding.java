/*
 * Wires an image-card notice row's six view fields, including the image view, to views found by id
 * in its item layout, and releases them on unbind. Binding happens once in the constructor. unbind
 * clears the holder reference before the fields, so a repeated call throws.
 */
package com.talnetro.workapps.adapter.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class NoticeAdapter$ImageCardVH_ViewBinding implements Unbinder {
  private NoticeAdapter.ImageCardVH target;

  @UiThread
  public NoticeAdapter$ImageCardVH_ViewBinding(NoticeAdapter.ImageCardVH target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing or has the wrong class, and names the quoted
    // field in the error.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImageCard = Utils.findRequiredViewAsType(source, R.id.iv_image_card, "field 'ivImageCard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.ImageCardVH target = this.target;
    // Copying to a local first lets the fields still be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvTime = null;
    target.ivImageCard = null;
    target.tvTitle = null;
    target.llMessage = null;
    target.llContent = null;
  }
}
