/*
 * Looks up the two RecyclerViews of an AddSubscriberFragment in source and stores them in its
 * fields, failing if either id is missing; unbind nulls them again.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AddSubscriberFragment_ViewBinding implements Unbinder {
  private AddSubscriberFragment target;

  @UiThread
  public AddSubscriberFragment_ViewBinding(AddSubscriberFragment target, View source) {
    this.target = target;

    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubscriberFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;
    target.rvDepartment = null;
  }
}
