/*
 * Connects the team member screen to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's fields. It also attaches debouncing click
 * listeners to the back, agree and refuse views, and each listener forwards to onViewClicked.
 * unbind reverses this by clearing every field and listener, and it may run only once per binding.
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

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MemberInfoActivity target;

  /**
   * These three view fields keep the agree, back and refuse views so that unbind can remove their
   * listeners.
   */
  private View view2131296300;

  private View view2131296687;

  private View view2131296939;

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once, cast into ivLeft and kept for its listener; the string only
    // names the field and method for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296687 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // only once per debounce window.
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
    // Agree and refuse have no activity fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
    view2131296939 = view;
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
    MemberInfoActivity target = this.target;
    // Clearing target before the fields means a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
