/*
 * Binds the company bookmark screen's views to the activity's fields and routes clicks on the
 * back, right and operate buttons to onViewClicked. Each clickable view is kept in a field of its
 * own so unbind can remove its listener even where the activity keeps no reference. unbind clears
 * both the activity's fields and these listeners.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.ImageView;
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

/**
 * activity_book_mark_main
 */

public class CompanyMarkActivity_ViewBinding implements Unbinder {
  private CompanyMarkActivity target;

  /**
   * References kept only so unbind can detach the click listeners. iv_left is needed here because
   * the activity has no field for it.
   */
  private View ivRight1View;
  private View ivOperateView;
  private View ivLeftView;

  @UiThread
  public CompanyMarkActivity_ViewBinding(CompanyMarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first, then cast, so the same object serves as the field, the
    // stored reference and the listener owner.
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvBookMark = Utils.findRequiredViewAsType(source, R.id.rv_book_mark, "field 'rvBookMark'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onViewClicked'");
    target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    ivOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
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
    CompanyMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight1 = null;
    target.rlSearch = null;
    target.rvBookMark = null;
    target.smartRefreshLayout = null;
    target.ivOperate = null;

    // Listeners are removed so the views no longer hold callbacks into a discarded binding and its
    // activity.
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivOperateView.setOnClickListener(null);
    ivOperateView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
