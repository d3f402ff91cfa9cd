/*
 * Binds the comment row's child views into a TopicCommentAdapter2.TextWithPictureViewHolder and
 * later releases them. ButterKnife.bind finds this class by the holder's binary class name plus
 * "_ViewBinding". The constructor fills every annotated field from the row view, and unbind nulls
 * them, after which this binding cannot be used again.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter2$TextWithPictureViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is null once unbind has run, which marks the
   * binding as spent.
   */
  private TopicCommentAdapter2.TextWithPictureViewHolder target;

  @UiThread
  public TopicCommentAdapter2$TextWithPictureViewHolder_ViewBinding(
      TopicCommentAdapter2.TextWithPictureViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not of the
    // given class, and the quoted field name goes into that error message, so the row layout must
    // contain all twelve ids.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rvCommentImg = Utils.findRequiredViewAsType(source, R.id.rv_comment_img, "field 'rvCommentImg'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvResponderContent = Utils.findRequiredViewAsType(source, R.id.tv_responder_content, "field 'tvResponderContent'", TextView.class);
    target.tvSeeReply = Utils.findRequiredViewAsType(source, R.id.tv_see_reply, "field 'tvSeeReply'", TextView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    // rlReply is cast to LinearLayout here, so the layout's rl_reply element must be a
    // LinearLayout or a subclass of it.
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter2.TextWithPictureViewHolder target = this.target;
    // Reading and clearing the field first makes a second unbind throw instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCommentContent = null;
    target.rvCommentImg = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvDelete = null;
    target.llTime = null;
    target.tvResponderContent = null;
    target.tvSeeReply = null;
    target.tvThumbNum = null;
    target.rlReply = null;
  }
}
