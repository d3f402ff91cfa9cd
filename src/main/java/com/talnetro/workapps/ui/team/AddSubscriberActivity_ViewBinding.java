/*
 * Connects an AddSubscriberActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. It routes clicks on the left and right text
 * views, the search row and the commit view to the activity's onViewClicked. unbind reverses this
 * once: it nulls the activity's fields and detaches the four listeners through the views kept
 * here.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AddSubscriberActivity_ViewBinding implements Unbinder {
  private AddSubscriberActivity target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners; the
   * search row and commit view get no field on the activity, so these are their only references.
   */
  private View view7f0905dd;

  private View view7f09061c;

  private View view7f0903c0;

  private View view7f0905aa;

  @UiThread
  public AddSubscriberActivity_ViewBinding(final AddSubscriberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names what failed,
    // so a layout without tv_left stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0905dd = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAddMembers = Utils.findRequiredViewAsType(source, R.id.rv_add_members, "field 'rvAddMembers'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Only the click is bound for this view; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f0905aa = view;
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
    AddSubscriberActivity target = this.target;
    // A second unbind lands here and throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.rvAddMembers = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rvMembers = null;
    target.rvDepartment = null;
    target.llBottom = null;

    // Each listener captures the activity, so clearing them stops these views from keeping it
    // reachable.
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
