/*
 * Binds fifteen views of the topic comment reply screen to fields of the activity by id and sets
 * them back to null on unbind. No click listeners are attached here, so unbind only clears fields.
 * The constructor needs the inflated layout, because each lookup is required and fails when a view
 * is absent or has a different type; unbind works once and throws on a second call.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.utilsmanager.view.ViewPagerForScrollView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.StickyScrollView;

/**
 * Looks up the views of the topic comment reply screen; unbind releases them.
 */
public class TopicCommentReplyActivity_ViewBinding implements Unbinder {
  private TopicCommentReplyActivity target;

  @UiThread
  public TopicCommentReplyActivity_ViewBinding(TopicCommentReplyActivity target, View source) {
    this.target = target;

    // The description string is used in the error raised when this view is missing or has the
    // wrong type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    target.rvCommentImg = Utils.findRequiredViewAsType(source, R.id.rv_comment_img, "field 'rvCommentImg'", RecyclerView.class);
    // The lookup casts to StickyScrollView, so the layout must use that class for this id, not a
    // plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Likewise the pager must be a ViewPagerForScrollView in the layout, or the cast fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    // The field is bound as a TextView, so any TextView subclass in the layout, such as an
    // EditText, passes the cast.
    target.etReplyContent = Utils.findRequiredViewAsType(source, R.id.et_reply_content, "field 'etReplyContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before any field is cleared, so a repeated unbind throws at the check above instead of
    // clearing twice.
    this.target = null;

    // Clearing the fields leaves the activity holding no references to these views after
    // unbinding.
    target.rootView = null;
    target.ivClose = null;
    target.rlBottom = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvName = null;
    target.tvCommentContent = null;
    target.ivPhoto = null;
    target.tvThumbNum = null;
    target.rvCommentImg = null;
    target.scrollView = null;
    target.tabs = null;
    target.viewPager = null;
    target.etReplyContent = null;
    target.tvDelete = null;
  }
}
