/*
 * Connects MarkMainActivity's bound fields and its onViewClicked handler to the views under a
 * given root. The constructor looks up each view by id, casts it and assigns it to the activity.
 * For seven ids it also installs a DebouncingOnClickListener that forwards the click to
 * onViewClicked. It keeps those clickable views privately so unbind can detach their listeners
 * later. unbind nulls the activity's fields and works once; a second call throws
 * IllegalStateException.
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

public class MarkMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the guard against clearing twice.
   */
  private MarkMainActivity target;

  /**
   * Kept here because unbind must remove these listeners, and three of these views (iv_left,
   * tv_new_folder, tv_new_mark) have no field on the activity.
   */
  private View ivRight1View;
  private View ivOperateView;
  private View llOrgMarkView;
  private View tvMoreMarkView;
  private View ivLeftView;
  private View tvNewFolderView;
  private View tvNewMarkView;

  /**
   * Each lookup is required: a missing id raises an error that quotes the description string
   * passed in.
   */
  @UiThread
  public MarkMainActivity_ViewBinding(final MarkMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept
    // locally, then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_org_mark, "field 'llOrgMark' and method 'onViewClicked'");
    target.llOrgMark = Utils.castView(view, R.id.ll_org_mark, "field 'llOrgMark'", LinearLayout.class);
    llOrgMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_mark, "field 'tvMoreMark' and method 'onViewClicked'");
    target.tvMoreMark = Utils.castView(view, R.id.tv_more_mark, "field 'tvMoreMark'", TextView.class);
    tvMoreMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up only for their click listeners and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_folder, "method 'onViewClicked'");
    tvNewFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_mark, "method 'onViewClicked'");
    tvNewMarkView = view;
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
    MarkMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any work, so a repeated call hits the guard above.
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds the view hierarchy.
    target.tvTitle = null;
    target.ivRight1 = null;
    target.rlSearch = null;
    target.rvBookMark = null;
    target.smartRefreshLayout = null;
    target.ivOperate = null;
    target.tvRight = null;
    target.llOperate = null;
    target.rlDefaultEmptyList = null;
    target.llOrgMark = null;
    target.tvMoreMark = null;

    // Removing each listener drops the view's reference to the activity through the listener.
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivOperateView.setOnClickListener(null);
    ivOperateView = null;
    llOrgMarkView.setOnClickListener(null);
    llOrgMarkView = null;
    tvMoreMarkView.setOnClickListener(null);
    tvMoreMarkView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNewFolderView.setOnClickListener(null);
    tvNewFolderView = null;
    tvNewMarkView.setOnClickListener(null);
    tvNewMarkView = null;
  }
}
