/*
 * Binds five fields of SetMemberRemarkActivity by id. Clicks on tv_right and tv_left are routed to
 * onViewClicked through DebouncingOnClickListener, which drops a repeated tap that arrives before
 * the previous one is released. The two clickable views are kept in fields so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

public class SetMemberRemarkActivity_ViewBinding implements Unbinder {
  private SetMemberRemarkActivity target;

  /**
   * Kept only so unbind can reach these views after the activity's own fields are set to null.
   */
  private View viewTvRight;

  private View viewTvLeft;

  @UiThread
  public SetMemberRemarkActivity_ViewBinding(SetMemberRemarkActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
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
    SetMemberRemarkActivity target = this.target;
    // Fails fast if bindings were already cleared, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etRemark = null;
    target.ivLeft = null;
    target.tvLeft = null;

    // Removing the listeners stops the views from holding callbacks that point at the unbound
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
