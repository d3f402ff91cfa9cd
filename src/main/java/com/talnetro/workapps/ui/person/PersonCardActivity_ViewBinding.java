/*
 * Binds the sixteen view fields of PersonCardActivity to the views in source with the same ids,
 * and unbind clears them again. It attaches no click listeners, so apart from the activity it
 * keeps no view references of its own.
 */
package com.talnetro.workapps.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class PersonCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind nulls it, and any later unbind call throws.
   */
  private PersonCardActivity target;

  @UiThread
  public PersonCardActivity_ViewBinding(PersonCardActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails at once, and the
    // quoted field name appears in the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.rlContactAddress = Utils.findRequiredViewAsType(source, R.id.rl_contact_address, "field 'rlContactAddress'", RelativeLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.rlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.rlWebSide = Utils.findRequiredViewAsType(source, R.id.rl_web_side, "field 'rlWebSide'", RelativeLayout.class);
    target.tvWebSide = Utils.findRequiredViewAsType(source, R.id.tv_web_side, "field 'tvWebSide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCardActivity target = this.target;
    // Guards against a second unbind; target is nulled just after the check so that later calls
    // reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer references its views after unbind.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvEmail = null;
    target.tvContactAddress = null;
    target.rlPhone = null;
    target.rlWechat = null;
    target.rlEmail = null;
    target.rlContactAddress = null;
    target.tvMobile = null;
    target.rlMobile = null;
    target.tvQq = null;
    target.rlQq = null;
    target.rlWebSide = null;
    target.tvWebSide = null;
  }
}
