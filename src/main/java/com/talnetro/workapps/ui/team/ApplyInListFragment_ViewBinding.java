/*
 * ButterKnife binding that fills the fragment's four view fields from its inflated layout and
 * clears them again on unbind.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyInListFragment_ViewBinding implements Unbinder {
  private ApplyInListFragment target;

  @UiThread
  public ApplyInListFragment_ViewBinding(ApplyInListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout, or of another type, makes
    // binding fail with an exception naming the field.
    target.rvApplyList = Utils.findRequiredViewAsType(source, R.id.rv_apply_list, "field 'rvApplyList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInListFragment target = this.target;
    // A second unbind throws. The target reference is dropped first and then every view field is
    // set to null, so the fragment must not use these views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplyList = null;
    target.smartRefreshLayout = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;
  }
}
