/*
 * Assigns the four views of the exit application list layout to ApplyOutListFragment's fields and
 * clears them again in unbind. Every lookup is required, so a layout lacking any of these ids
 * fails at construction. unbind throws if called a second time.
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

public class ApplyOutListFragment_ViewBinding implements Unbinder {
  private ApplyOutListFragment target;

  @UiThread
  public ApplyOutListFragment_ViewBinding(ApplyOutListFragment target, View source) {
    this.target = target;

    target.rvApplyList = Utils.findRequiredViewAsType(source, R.id.rv_apply_list, "field 'rvApplyList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOutListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped first, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.rvApplyList = null;
    target.smartRefreshLayout = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;
  }
}
