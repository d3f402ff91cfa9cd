/*
 * Fills the divider, group list and management-entry fields of a SelectTeamGroupDialog from its
 * layout, and clears them on unbind. Click handling is set up by the dialog itself, not here.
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

public class SelectTeamGroupDialog_ViewBinding implements Unbinder {
  private SelectTeamGroupDialog target;

  @UiThread
  public SelectTeamGroupDialog_ViewBinding(SelectTeamGroupDialog target, View source) {
    this.target = target;

    // The divider is looked up as a plain View, since the dialog only shows or hides it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvGroupManager = Utils.findRequiredViewAsType(source, R.id.tv_group_manager, "field 'tvGroupManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeamGroupDialog target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.rvItem = null;
    target.tvGroupManager = null;
  }
}
