/*
 * A ButterKnife Unbinder for MainActivity. The constructor assigns each view field from the source
 * view, and unbind sets the same fields to null and drops the activity reference. unbind may be
 * called only once; a second call throws IllegalStateException.
 */
package com.talnetro.workapps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Looks up the views of the main screen: the bottom tab bar, the pager and the title views; unbind releases them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, which is how a repeated call is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name appears in that error message.
    target.mNoticeContainer = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mNoticeContainer'", ViewGroup.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.pagerBottomTab = Utils.findRequiredViewAsType(source, R.id.pager_bottom_tab, "field 'pagerBottomTab'", PageNavigationView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.adsFragment = Utils.findRequiredViewAsType(source, R.id.ads_fragment, "field 'adsFragment'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Declared as plain View, so any view class with these ids binds.
    target.newNotice = Utils.findRequiredViewAsType(source, R.id.new_notice, "field 'newNotice'", View.class);
    target.newNotice2 = Utils.findRequiredViewAsType(source, R.id.new_notice2, "field 'newNotice2'", View.class);
    target.newNoticeNum = Utils.findRequiredViewAsType(source, R.id.new_notice_num, "field 'newNoticeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds the activity once unbind returns.
    this.target = null;

    // Setting each view field to null lets the activity's old view tree be garbage-collected even
    // if the activity object outlives it.
    target.mNoticeContainer = null;
    target.rlPhoto = null;
    target.ivPhoto = null;
    target.pagerBottomTab = null;
    target.ivAdd = null;
    target.fragment = null;
    target.adsFragment = null;
    target.toolBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.newNotice = null;
    target.newNotice2 = null;
    target.newNoticeNum = null;
  }
}
