/*
 * Generated-style ButterKnife binder: the constructor looks up the five views of
 * SubscriberListActivity by id in the inflated layout and assigns them to its fields, and unbind
 * clears them again.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscriberListActivity_ViewBinding implements Unbinder {
  private SubscriberListActivity target;

  @UiThread
  public SubscriberListActivity_ViewBinding(SubscriberListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class fails here during
    // binding.
    target.rvSubscriber = Utils.findRequiredViewAsType(source, R.id.rv_subscriber, "field 'rvSubscriber'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyRelativeTitle.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberListActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views once unbound.
    target.rvSubscriber = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;
  }
}
