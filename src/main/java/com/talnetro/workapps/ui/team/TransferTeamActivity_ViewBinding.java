/*
 * Binds the transfer-team screen's left icon, title and list to the activity's fields, and unbind
 * clears them. No click listeners are bound, so unbind only nulls fields.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Looks up the views of the transfer-team screen; unbind releases them.
 */
public class TransferTeamActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run; a second unbind call throws.
   */
  private TransferTeamActivity target;

  @UiThread
  public TransferTeamActivity_ViewBinding(TransferTeamActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferTeamActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
