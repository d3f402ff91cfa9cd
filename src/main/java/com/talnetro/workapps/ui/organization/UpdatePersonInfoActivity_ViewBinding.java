/*
 * Finds the four title-bar views of the personal-info activity into its fields from the source
 * view, with no click listeners attached. unbind nulls all four fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.talnetro.workapps.ui.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Binds the title-bar views of the personal-info screen.
 */
public class UpdatePersonInfoActivity_ViewBinding implements Unbinder {
  private UpdatePersonInfoActivity target;

  @UiThread
  public UpdatePersonInfoActivity_ViewBinding(UpdatePersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with the given type; otherwise it
    // throws, naming the field in the message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePersonInfoActivity target = this.target;
    // The guard, followed by nulling target, makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
