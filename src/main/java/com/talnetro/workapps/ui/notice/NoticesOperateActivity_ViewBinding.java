/*
 * Binds the notice-operation activity's views into its fields and sends clicks on four views (the
 * left and right title texts, remove and set-read) to the activity's single onViewClicked handler,
 * which has to tell them apart by the view it receives. The constructor looks every id up in the
 * given source view. The four clickable views are also kept in private fields so that unbind can
 * detach their listeners later. unbind clears the target's fields and those listeners, and it
 * works only once: a second call throws IllegalStateException.
 */
package com.talnetro.workapps.ui.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Looks up the views of the notice operation screen and its clicks; unbind releases them.
 */
public class NoticesOperateActivity_ViewBinding implements Unbinder {
  private NoticesOperateActivity target;

  /**
   * The clickable views are held here and not only on the target, because remove and set-read have
   * no target field; unbind needs all four to clear their listeners.
   */
  private View viewTvRight;

  private View viewTvLeft;

  private View viewTvRemove;

  private View viewTvSetRead;

  @UiThread
  public NoticesOperateActivity_ViewBinding(NoticesOperateActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.rvNotices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'rvNotices'", RecyclerView.class);
    // Looked up once as a plain View and then cast, because this view serves both as the tvLeft
    // field and as a click source; a missing id or a wrong type throws, with the quoted text
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Remove and set-read only take clicks and have no field on the target, so findRequiredView
    // without a cast is enough.
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onViewClicked'");
    viewTvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_read, "method 'onViewClicked'");
    viewTvSetRead = view;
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
    NoticesOperateActivity target = this.target;
    // The target is read and then nulled before anything else, which makes unbind single-use: a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.rvNotices = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.divider = null;
    target.llBottom = null;

    // The listeners are removed from the held views so that the anonymous listeners, which capture
    // the activity, stop referencing it.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
    viewTvSetRead.setOnClickListener(null);
    viewTvSetRead = null;
  }
}
