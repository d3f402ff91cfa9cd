/*
 * Connects TopicCommentReplyDialog's fourteen view fields to the views in the inflated layout and
 * clears them again. The constructor looks up each id in source with findRequiredViewAsType, which
 * fails when a view is absent or of the wrong type. unbind nulls the same fields and works once,
 * and a second call throws IllegalStateException.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.workapps.R;

/**
 * ButterKnife.bind in the dialog's initButterKnife returns an instance of this class, which the
 * dialog keeps as its Unbinder.
 */
public class TopicCommentReplyDialog_ViewBinding implements Unbinder {
  private TopicCommentReplyDialog target;

  @UiThread
  public TopicCommentReplyDialog_ViewBinding(TopicCommentReplyDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    target.rvCommentImg = Utils.findRequiredViewAsType(source, R.id.rv_comment_img, "field 'rvCommentImg'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etReplyContent = Utils.findRequiredViewAsType(source, R.id.et_reply_content, "field 'etReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentReplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the exception above.
    this.target = null;

    target.ivClose = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCommentContent = null;
    target.tvThumbNum = null;
    target.rvCommentImg = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvDelete = null;
    target.llTime = null;
    target.tabs = null;
    target.rlBottom = null;
    target.viewPager = null;
    target.etReplyContent = null;
  }
}
