/*
 * Binds each @BindView field of NormalMembersFragment to the view with its id under the source
 * view, and clears those fields on unbind.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class NormalMembersFragment_ViewBinding implements Unbinder {
  private NormalMembersFragment target;

  @UiThread
  public NormalMembersFragment_ViewBinding(NormalMembersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type; the quoted field
    // name identifies the failing field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rvLetter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rvLetter'", RecyclerView.class);
    target.haveDate = Utils.findRequiredViewAsType(source, R.id.have_date, "field 'haveDate'", NestedScrollView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMembersFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to views after unbinding.
    target.rv = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;
    target.tvAdd = null;
    target.rvLetter = null;
    target.haveDate = null;
    target.tvMemberNum = null;
  }
}
