/*
 * Looks up the activity's tip text and empty-list container by id and assigns them to its fields;
 * unbind clears both fields and the held target.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class OtherTeamActivity_ViewBinding implements Unbinder {
  private OtherTeamActivity target;

  @UiThread
  public OtherTeamActivity_ViewBinding(OtherTeamActivity target, View source) {
    this.target = target;

    // The required lookup fails if the view is missing or of another type, naming the field in its
    // message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherTeamActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.rlDefaultEmptyList = null;
  }
}
