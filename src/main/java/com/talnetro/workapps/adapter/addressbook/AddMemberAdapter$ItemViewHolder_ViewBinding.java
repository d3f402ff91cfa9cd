/*
 * Sets the four view fields of an AddMemberAdapter row holder by id through ButterKnife's Utils,
 * and clears them again on unbind. Each lookup must find a view of the stated type, otherwise
 * Utils throws. unbind may run only once: it drops the target reference, so a second call throws.
 */
package com.talnetro.workapps.adapter.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AddMemberAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddMemberAdapter.ItemViewHolder target;

  @UiThread
  public AddMemberAdapter$ItemViewHolder_ViewBinding(AddMemberAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used in the error message when a view is missing or has the wrong
    // type.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvIdentity = null;
  }
}
