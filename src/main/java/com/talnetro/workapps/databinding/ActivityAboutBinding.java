/*
 * Abstract data-binding holder for one screen's layout. It keeps final references to sixteen views
 * from the inflated layout, plus the bindable AboutViewModel. The generated
 * ActivityAboutBindingImpl subclass passes those views in through the protected constructor and
 * applies the view model's values to them.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.setting.AboutViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * Callers use this type; ActivityAboutBindingImpl supplies the binding logic.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final TextView btnFunctionIntroduction;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnUpdateHistory;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView textAnd;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * The view model is set through the subclass's setViewModel, which marks it dirty and schedules
   * a rebind; it may be null.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * Only the subclass calls this, passing views from its binding array in the order of the
   * parameters. _localFieldCount is the number of observable fields the binding tracks, which is 1
   * in the subclass.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckUpdate, TextView btnFunctionIntroduction, TextView btnPrivacyPolicy,
      TextView btnUpdateHistory, ImageView imageLogo, ImageView ivRight,
      MyRelativeTitle relativeTitle, RelativeLayout rlCheckUpdate, RelativeLayout rlRight,
      TextView textAnd, TextView textAppName, TextView textTips, TextView textVersion,
      View viewDivider, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnFunctionIntroduction = btnFunctionIntroduction;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnUpdateHistory = btnUpdateHistory;
    this.imageLogo = imageLogo;
    this.ivRight = ivRight;
    this.relativeTitle = relativeTitle;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlRight = rlRight;
    this.textAnd = textAnd;
    this.textAppName = textAppName;
    this.textTips = textTips;
    this.textVersion = textVersion;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }
}
