/*
 * Binds TopicFileListDialog's three view fields and routes clicks on tv_operate and iv_close to
 * onViewClicked through ButterKnife's debouncing listener. The two clickable views are kept in
 * view7f0905fb and view7f0901fc so unbind can detach their listeners. unbind nulls everything and
 * throws if it is called a second time.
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

public class TopicFileListDialog_ViewBinding implements Unbinder {
  private TopicFileListDialog target;

  private View view7f0905fb;

  private View view7f0901fc;

  @UiThread
  public TopicFileListDialog_ViewBinding(final TopicFileListDialog target, View source) {
    this.target = target;

    View view;
    target.tvSubscriberNum = Utils.findRequiredViewAsType(source, R.id.tv_subscriber_num, "field 'tvSubscriberNum'", TextView.class);
    // findRequiredView and then castView, so one lookup both fills tvOperate and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubscriber = Utils.findRequiredViewAsType(source, R.id.rv_subscriber, "field 'rvSubscriber'", RecyclerView.class);
    // iv_close has no field on the dialog, only the click route, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901fc = view;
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
    TopicFileListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriberNum = null;
    target.tvOperate = null;
    target.rvSubscriber = null;

    // Listeners are removed so these views no longer call into the dialog after unbinding.
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
