/*
 * Connects the subscriber dialog's fields to their views by id, sends clicks on the action label
 * and the close icon to onViewClicked, and undoes all of it on unbind.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicSubscriberDialog_ViewBinding implements Unbinder {
  private TopicSubscriberDialog target;

  private View tvOperateView;

  private View ivCloseView;

  @UiThread
  public TopicSubscriberDialog_ViewBinding(TopicSubscriberDialog target, View source) {
    this.target = target;

    target.tvSubscriberNum = Utils.findRequiredViewAsType(source, R.id.tv_subscriber_num, "field 'tvSubscriberNum'", TextView.class);
    View view;
    // tv_operate is both a field and a click target, so it is fetched once as a View, cast for the
    // field and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession after one is
    // accepted, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSubscriber = Utils.findRequiredViewAsType(source, R.id.rv_subscriber, "field 'rvSubscriber'", RecyclerView.class);
    // iv_close has no field; only its view is kept, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSubscriberDialog target = this.target;
    // A second unbind throws. Otherwise the fields are nulled and both click listeners are
    // removed, so the views stop referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriberNum = null;
    target.tvOperate = null;
    target.rvSubscriber = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
