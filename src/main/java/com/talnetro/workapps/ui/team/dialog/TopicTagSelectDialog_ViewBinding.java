/*
 * Connects a TopicTagSelectDialog to its inflated layout. It assigns the four RecyclerView and
 * layout fields and routes the reset and sure buttons to onViewClicked. unbind reverses this by
 * clearing the fields and detaching the click listeners, and can run only once.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicTagSelectDialog_ViewBinding implements Unbinder {
  private TopicTagSelectDialog target;

  /**
   * Both buttons are kept so unbind can remove their listeners later.
   */
  private View tvResetView;

  private View tvSureView;

  @UiThread
  public TopicTagSelectDialog_ViewBinding(TopicTagSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or has the wrong view type.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.relativeType = Utils.findRequiredViewAsType(source, R.id.relativeType, "field 'relativeType'", RelativeLayout.class);
    target.textTagTitle = Utils.findRequiredViewAsType(source, R.id.textTagTitle, "field 'textTagTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on sure does not dismiss and call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTagSelectDialog target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTags = null;
    target.rvType = null;
    target.relativeType = null;
    target.textTagTitle = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
