/*
 * Binds six views of the tag manager screen to fields of the activity by id, and sets those fields
 * back to null on unbind. The constructor needs the inflated layout, because each lookup is
 * required and fails if a view id is absent or the view has a different type. unbind works only
 * once: a second call finds target already null and throws.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Looks up the views of the team tag manager; unbind releases them.
 */
public class TagManagerActivity_ViewBinding implements Unbinder {
  private TagManagerActivity target;

  @UiThread
  public TagManagerActivity_ViewBinding(TagManagerActivity target, View source) {
    this.target = target;

    // The description string is what appears in the error raised when this view is missing or has
    // the wrong type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is reset.
    TagManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are touched, so any later unbind hits the check above and throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvTags = null;
    target.tvTip = null;
    target.rlDefaultEmptyList = null;
  }
}
