/*
 * Binds the six view fields of ManagerFragment to views found by id under the given root, and
 * clears them again on unbind. Construction fails if any required view is missing or has another
 * type, and unbind may run only once per binding.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  @UiThread
  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted field description appears in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvLetter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rvLetter'", RecyclerView.class);
    target.tvManagerDesc = Utils.findRequiredViewAsType(source, R.id.tv_manager_desc, "field 'tvManagerDesc'", TextView.class);
    target.haveDate = Utils.findRequiredViewAsType(source, R.id.have_date, "field 'haveDate'", NestedScrollView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.llManagerDesc = Utils.findRequiredViewAsType(source, R.id.ll_manager_desc, "field 'llManagerDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the binding is
    // released.
    target.rv = null;
    target.rvLetter = null;
    target.tvManagerDesc = null;
    target.haveDate = null;
    target.tvMemberNum = null;
    target.llManagerDesc = null;
  }
}
