/*
 * Binds the topic detail screen's views to the activity's fields and routes eight clickable views
 * to the activity's single click handler. The constructor looks each view up in the source view
 * and stores it in a target field. Clickable views are also kept in this class's own fields, so
 * that unbind can detach their listeners. unbind then clears every target field and listener; it
 * may run only once per binding, because it discards the target it checks for.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Looks up the views of the topic detail screen and its clicks; unbind releases them.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run, so a
   * second unbind throws instead of clearing again.
   */
  private TopicDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the target's own
   * fields are nulled separately.
   */
  private View viewIvFocus;

  private View viewTvFocus;

  private View viewTvOpenDetail;

  /**
   * The more-annex, close-detail and add-annex views have no target field, so this field is the
   * only reference the binding keeps to them.
   */
  private View viewTvMoreAnnex;

  private View viewIvBack;

  private View viewIvMoreOperate;

  private View viewTvCloseDetail;

  private View viewTvAddAnnex;

  /**
   * Each required lookup fails with an exception if the id is absent or the view has the wrong
   * class; the quoted description names the field or method and appears in that error.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
    target.topicDetail = Utils.findRequiredViewAsType(source, R.id.topic_detail, "field 'topicDetail'", CardView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_title, "field 'rlDetailTitle'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.rvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'rvFocus'", RecyclerView.class);
    // Views that get a listener are found once as plain View and then cast, so the same instance
    // receives the click listener and is stored in the matching view field.
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    viewIvFocus = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, passing the clicked view, so the activity
        // must tell the eight views apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tvTip2 but is bound to R.id.tv_tip, so renaming either side breaks the
    // lookup.
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip2'", TextView.class);
    target.tvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'tvAnnex'", TextView.class);
    target.rvAnnex = Utils.findRequiredViewAsType(source, R.id.rv_annex, "field 'rvAnnex'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_operate, "field 'ivMoreOperate' and method 'onViewClicked'");
    target.ivMoreOperate = Utils.castView(view, R.id.iv_more_operate, "field 'ivMoreOperate'", ImageView.class);
    viewIvMoreOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_detail, "field 'tvOpenDetail' and method 'onViewClicked'");
    target.tvOpenDetail = Utils.castView(view, R.id.tv_open_detail, "field 'tvOpenDetail'", TextView.class);
    viewTvOpenDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentFragmentLayout = Utils.findRequiredViewAsType(source, R.id.comment_fragment, "field 'commentFragmentLayout'", FrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llCite = Utils.findRequiredViewAsType(source, R.id.ll_cite, "field 'llCite'", LinearLayout.class);
    // This view gets only a listener; its description mentions the method alone because no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tv_more_annex, "method 'onViewClicked'");
    viewTvMoreAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_detail, "method 'onViewClicked'");
    viewTvCloseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_annex, "method 'onViewClicked'");
    viewTvAddAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the layout's views. Removing the
   * listeners drops the views' references to the listeners, which capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so even a partial failure below leaves the
    // binding marked as unbound.
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlDefaultEmptyList = null;
    target.topicDetail = null;
    target.rlTop = null;
    target.rlDetailTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTopicTitle = null;
    target.tvContent = null;
    target.rvTags = null;
    target.ivUserPhoto = null;
    target.tvFocusNum = null;
    target.rvFocus = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.tvTip2 = null;
    target.tvAnnex = null;
    target.rvAnnex = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivMoreOperate = null;
    target.tvOpenDetail = null;
    target.commentFragmentLayout = null;
    target.scrollview = null;
    target.llDetail = null;
    target.llCite = null;

    // The view fields are still set here because the constructor assigned all eight; a constructor
    // that failed midway would leave some of them null.
    viewIvFocus.setOnClickListener(null);
    viewIvFocus = null;
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewTvOpenDetail.setOnClickListener(null);
    viewTvOpenDetail = null;
    viewTvMoreAnnex.setOnClickListener(null);
    viewTvMoreAnnex = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMoreOperate.setOnClickListener(null);
    viewIvMoreOperate = null;
    viewTvCloseDetail.setOnClickListener(null);
    viewTvCloseDetail = null;
    viewTvAddAnnex.setOnClickListener(null);
    viewTvAddAnnex = null;
  }
}
