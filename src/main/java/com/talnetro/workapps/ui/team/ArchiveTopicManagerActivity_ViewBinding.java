/*
 * Connects ArchiveTopicManagerActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's bound fields and routes clicks on the left, right, active and delete
 * views to onViewClicked. It keeps its own references to those four clickable views so unbind can
 * detach their listeners. unbind clears the activity fields and listeners and may run only once.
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

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArchiveTopicManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private ArchiveTopicManagerActivity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f0905dd;

  private View view7f09061c;

  private View view7f090591;

  private View view7f0905ba;

  @UiThread
  public ArchiveTopicManagerActivity_ViewBinding(final ArchiveTopicManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both fields and click targets are found once, cast separately and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0905dd = view;
    // The debouncing listener drops clicks arriving in quick succession and passes the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete view has no field in the activity; only its listener is wired, so view7f0905ba is
    // its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveTopicManagerActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopics = null;
    target.smartRefreshLayout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llManager = null;
    target.rlFocus = null;
    target.tvActive = null;

    // The listeners capture the activity, so removing them keeps views that outlive it from
    // holding it.
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
