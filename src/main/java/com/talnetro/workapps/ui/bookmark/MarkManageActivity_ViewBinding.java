/*
 * Connects MarkManageActivity's view fields to the layout and routes clicks on five views to its
 * onViewClicked. The constructor looks up each view by id in source and casts it into the target's
 * field. For each clickable view it also attaches a DebouncingOnClickListener that forwards the
 * clicked view. unbind reverses this: it nulls the target's fields, detaches every listener, drops
 * the kept view references and may run only once.
 */
package com.talnetro.workapps.ui.bookmark;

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

public class MarkManageActivity_ViewBinding implements Unbinder {
  private MarkManageActivity target;

  /**
   * Each click view is kept in a field of this class so that unbind can still detach its listener
   * after the target's fields are nulled. tvDeleteView has no matching field in the activity.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvRemoveView;

  private View rlSearchView;

  private View tvDeleteView;

  @UiThread
  public MarkManageActivity_ViewBinding(final MarkManageActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source, so every bound id must
    // exist in the layout. The description string names the field or method in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBookMark = Utils.findRequiredViewAsType(source, R.id.rv_book_mark, "field 'rvBookMark'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_delete is looked up only to attach its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    MarkManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvBookMark = null;
    target.smartRefreshLayout = null;
    target.ivOperate = null;
    target.tvRemove = null;
    target.llManage = null;
    target.divider = null;
    target.rlSearch = null;

    // Removing the listeners stops the kept views from holding the activity through the forwarding
    // listener.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
