/*
 * Connects ArchiveTopicActivity's bound fields to views found in a source view. It routes clicks
 * on the subscription, condition, sort, back and search views to onViewClicked. References to
 * those clickable views are kept so unbind can detach their listeners. The constructor needs the
 * layout already inflated. unbind nulls every field and listener and can run only once.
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

public class ArchiveTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ArchiveTopicActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view7f0905ec;

  private View view7f090200;

  private View view7f090226;

  private View view7f090213;

  private View view7f090221;

  @UiThread
  public ArchiveTopicActivity_ViewBinding(final ArchiveTopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type. The description
    // string names the field in that error.
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    // The description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_my_subscription, "field 'tvMySubscription' and method 'onViewClicked'");
    target.tvMySubscription = Utils.castView(view, R.id.tv_my_subscription, "field 'tvMySubscription'", TextView.class);
    view7f0905ec = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_condition, "field 'ivCondition' and method 'onViewClicked'");
    target.ivCondition = Utils.castView(view, R.id.iv_condition, "field 'ivCondition'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click handler.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound for field access only.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveTopicActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.rvTopics = null;
    target.tvMySubscription = null;
    target.ivCondition = null;
    target.ivSort = null;
    target.smartRefreshLayout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.tvRight = null;
    target.llBottom = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
