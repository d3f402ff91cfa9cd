/*
 * Attaches TopicTypeSelectDialog's list, title and divider fields to the matching views in the
 * inflated layout. No click handling is bound here. unbind clears the references and works only
 * once, throwing on a second call.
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

public class TopicTypeSelectDialog_ViewBinding implements Unbinder {
  private TopicTypeSelectDialog target;

  @UiThread
  public TopicTypeSelectDialog_ViewBinding(TopicTypeSelectDialog target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvGroupManager = Utils.findRequiredViewAsType(source, R.id.tv_group_manager, "field 'tvGroupManager'", TextView.class);
    // divider is looked up as a plain View, so any view type under that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTypeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.rvItem = null;
    target.tvGroupManager = null;
    target.divider = null;
  }
}
