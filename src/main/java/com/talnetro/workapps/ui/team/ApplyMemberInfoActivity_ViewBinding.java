/*
 * Wires the views of an ApplyMemberInfoActivity layout into the activity's fields and routes
 * clicks on the back icon, agree and refuse views to its single onViewClicked handler. The
 * constructor must run once the layout is in place, since every lookup is required and fails if a
 * view is absent. unbind then reverses the wiring and may be called only once.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class ApplyMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value means the binding has already been
   * cleared.
   */
  private ApplyMemberInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon, which is also stored in
   * target.ivLeft.
   */
  private View view7f090213;

  /**
   * The agree and refuse views have no field on the activity, so these references are the only
   * handle unbind has on them.
   */
  private View view7f090053;

  private View view7f090338;

  @UiThread
  public ApplyMemberInfoActivity_ViewBinding(final ApplyMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once as a plain View and
    // then cast. The uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090213 = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a double tap reaches
    // onViewClicked once. All three listeners call the same method and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.comeFrom = Utils.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", TextView.class);
    target.llComeFrom = Utils.findRequiredViewAsType(source, R.id.ll_come_from, "field 'llComeFrom'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
    target.llExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'llExtraInfo'", LinearLayout.class);
    target.llNoReview = Utils.findRequiredViewAsType(source, R.id.ll_no_review, "field 'llNoReview'", LinearLayout.class);
    target.reviewed = Utils.findRequiredViewAsType(source, R.id.reviewed, "field 'reviewed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMemberInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets so the binding no longer holds the activity.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.comeFrom = null;
    target.llComeFrom = null;
    target.phone = null;
    target.llPhone = null;
    target.email = null;
    target.llEmail = null;
    target.extraInfo = null;
    target.llExtraInfo = null;
    target.llNoReview = null;
    target.reviewed = null;

    // Listeners are removed, not just the references dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable from the view tree.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
