/*
 * Wires the four view fields of a home app row holder to views in its inflated row, and clears
 * them later. The constructor looks each view up by id in the given root and assigns it to the
 * holder; unbind nulls the same fields and drops its holder reference, so it can run only once.
 */
package com.talnetro.workapps.adapter.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class HomeAppAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeAppAdapter.MyViewHolder target;

  @UiThread
  public HomeAppAdapter$MyViewHolder_ViewBinding(HomeAppAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it fail rather than
    // leave the field null.
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAppAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLogo = null;
    target.ivDelete = null;
    target.textName = null;
    target.rlItem = null;
  }
}
