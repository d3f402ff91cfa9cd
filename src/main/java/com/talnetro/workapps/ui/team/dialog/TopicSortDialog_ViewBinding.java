/*
 * Looks up the sort dialog's list, divider and group-manager label by id in the source view and
 * assigns them to its fields; unbind nulls them.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicSortDialog_ViewBinding implements Unbinder {
  private TopicSortDialog target;

  @UiThread
  public TopicSortDialog_ViewBinding(TopicSortDialog target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvGroupManager = Utils.findRequiredViewAsType(source, R.id.tv_group_manager, "field 'tvGroupManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSortDialog target = this.target;
    // Unbinding twice throws. Nulling target first drops this binding's reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.divider = null;
    target.tvGroupManager = null;
  }
}
