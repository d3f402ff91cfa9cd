/*
 * Butter Knife binding for CommentThumbListFragment: the constructor fills rvList and tvNoContent
 * from the root view with required, type-checked lookups, and unbind nulls both fields and the
 * stored target. A second unbind finds the target already null and throws IllegalStateException,
 * so each binding can be unbound once.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class CommentThumbListFragment_ViewBinding implements Unbinder {
  private CommentThumbListFragment target;

  @UiThread
  public CommentThumbListFragment_ViewBinding(CommentThumbListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentThumbListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoContent = null;
  }
}
