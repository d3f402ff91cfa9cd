/*
 * Holds typed references to the settings screen's views (one logout button, eight clickable rows
 * and the cache-size text) and the SettingViewModel they are bound to. A subclass finds these
 * views, passes them into the constructor and does the actual binding. This class only stores
 * them, so screen code can reach each view by name without looking it up.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.setting.SettingViewModel;

/**
 * View holder for the app settings screen.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout relativeAbout;

  @NonNull
  public final RelativeLayout relativeClearCache;

  @NonNull
  public final RelativeLayout relativeGiveGoodReputation;

  @NonNull
  public final RelativeLayout relativeHelperCenter;

  @NonNull
  public final RelativeLayout relativeMyCounselor;

  @NonNull
  public final RelativeLayout relativeNewMsgNotification;

  @NonNull
  public final RelativeLayout relativePersonCenter;

  @NonNull
  public final RelativeLayout relativeRecommendToFriend;

  @NonNull
  public final TextView textCacheSize;

  /**
   * The subclass's setViewModel sets this field and also marks the binding dirty; assigning the
   * field directly leaves the views showing the old model until some other change triggers a
   * rebind.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Each view argument is stored once into a final field, and _localFieldCount tells the base
   * class how many observable listener slots the subclass will register.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, RelativeLayout relativeAbout, RelativeLayout relativeClearCache,
      RelativeLayout relativeGiveGoodReputation, RelativeLayout relativeHelperCenter,
      RelativeLayout relativeMyCounselor, RelativeLayout relativeNewMsgNotification,
      RelativeLayout relativePersonCenter, RelativeLayout relativeRecommendToFriend,
      TextView textCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.relativeAbout = relativeAbout;
    this.relativeClearCache = relativeClearCache;
    this.relativeGiveGoodReputation = relativeGiveGoodReputation;
    this.relativeHelperCenter = relativeHelperCenter;
    this.relativeMyCounselor = relativeMyCounselor;
    this.relativeNewMsgNotification = relativeNewMsgNotification;
    this.relativePersonCenter = relativePersonCenter;
    this.relativeRecommendToFriend = relativeRecommendToFriend;
    this.textCacheSize = textCacheSize;
  }
}
