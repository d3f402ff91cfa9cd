/*
 * Binds the views of the topic detail screen to fields of the activity and routes clicks on eleven
 * views to its single onViewClicked. For each clickable view the View is also kept in a private
 * field here, so unbind can remove the listener after the activity's fields are nulled. The
 * constructor needs the inflated layout: every lookup is required and fails if the id is absent or
 * the view has another type. unbind may run once; a second call throws.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.StickyScrollView;

/**
 * Looks up the views of the topic detail screen (second version) and its clicks; unbind releases them.
 */
public class TopicDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset in unbind; the listeners below also capture the activity
   * passed to the constructor.
   */
  private TopicDetailActivity2 target;

  /**
   * These View fields hold each clickable view independently of the activity's fields, since
   * iv_share and rl_comment have no activity field at all and unbind still has to reach them.
   */
  private View viewIvLeft;

  private View viewIvRight1;

  private View viewLlTitle;

  private View viewIvFocus;

  private View viewTvFocus;

  private View viewTvAddAnnex;

  private View viewIvShare;

  private View viewRlComment;

  private View viewTvMoreAnnex;

  private View viewTvInput;

  private View viewTvNoComment;

  @UiThread
  public TopicDetailActivity2_ViewBinding(TopicDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up untyped first, because that reference is kept for the
    // listener, then castView checks its type for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked with the clicked view, so that method
        // has to tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    viewIvRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires StickyScrollView for this id, not a plain ScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", StickyScrollView.class);
    // Both refresh layouts, this one and smart_comment, must be SmartRefreshLayout in the layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    viewLlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.llCite = Utils.findRequiredViewAsType(source, R.id.ll_cite, "field 'llCite'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    // The focus text and the focus icon are separate click targets that both lead to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    viewIvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    target.tvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'tvAnnex'", TextView.class);
    // The add and more buttons next to the annex list are separate click targets with their own
    // stored views.
    view = Utils.findRequiredView(source, R.id.tv_add_annex, "field 'tvAddAnnex' and method 'onViewClicked'");
    target.tvAddAnnex = Utils.castView(view, R.id.tv_add_annex, "field 'tvAddAnnex'", TextView.class);
    viewTvAddAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_annex, "field 'tvMoreAnnex' and method 'onViewClicked'");
    target.tvMoreAnnex = Utils.castView(view, R.id.tv_more_annex, "field 'tvMoreAnnex'", TextView.class);
    viewTvMoreAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAnnex = Utils.findRequiredViewAsType(source, R.id.rv_annex, "field 'rvAnnex'", RecyclerView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tvCommentNum2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_num2, "field 'tvCommentNum2'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.rl_no_more, "field 'rlNoMore'", RelativeLayout.class);
    target.smartComment = Utils.findRequiredViewAsType(source, R.id.smart_comment, "field 'smartComment'", SmartRefreshLayout.class);
    // The no-comment text is clickable as well as the comment input below.
    view = Utils.findRequiredView(source, R.id.tv_no_comment, "field 'tvNoComment' and method 'onViewClicked'");
    target.tvNoComment = Utils.castView(view, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    viewTvNoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The id tv_input_comment differs from the field name tvInput; the description string names
    // the field, so an error mentions tvInput.
    view = Utils.findRequiredView(source, R.id.tv_input_comment, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input_comment, "field 'tvInput'", TextView.class);
    viewTvInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
    // The field rlAnnex is bound from the id rl_annex2, not rl_annex.
    target.rlAnnex = Utils.findRequiredViewAsType(source, R.id.rl_annex2, "field 'rlAnnex'", RelativeLayout.class);
    // iv_share gets only a listener and no activity field, so viewIvShare is the sole reference
    // used to detach it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_comment is handled the same way as iv_share: listener only, kept in viewRlComment.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before anything else, so a repeated unbind throws at the check above.
    this.target = null;

    // The activity's fields are nulled first; the listeners are still reachable afterwards through
    // the View references stored in this object.
    target.ivLeft = null;
    target.tvTitleCenter = null;
    target.ivRight1 = null;
    target.scrollview = null;
    target.smartRefreshLayout = null;
    target.llTitle = null;
    target.tvTeamName = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivPhoto = null;
    target.tvTopicTitle = null;
    target.llCite = null;
    target.tvContent = null;
    target.tvFocusNum = null;
    target.tvFocus = null;
    target.ivFocus = null;
    target.rvFocus = null;
    target.tvAnnex = null;
    target.tvAddAnnex = null;
    target.tvMoreAnnex = null;
    target.rvAnnex = null;
    target.rlTab = null;
    target.tvCommentNum2 = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.rlNoMore = null;
    target.smartComment = null;
    target.tvNoComment = null;
    target.rlTop = null;
    target.llBottom = null;
    target.tvInput = null;
    target.tvTip = null;
    target.ivComment = null;
    target.rlDefaultEmptyList = null;
    target.rlAnnex = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight1.setOnClickListener(null);
    viewIvRight1 = null;
    viewLlTitle.setOnClickListener(null);
    viewLlTitle = null;
    viewIvFocus.setOnClickListener(null);
    viewIvFocus = null;
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewTvAddAnnex.setOnClickListener(null);
    viewTvAddAnnex = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewTvMoreAnnex.setOnClickListener(null);
    viewTvMoreAnnex = null;
    viewTvInput.setOnClickListener(null);
    viewTvInput = null;
    viewTvNoComment.setOnClickListener(null);
    viewTvNoComment = null;
  }
}
