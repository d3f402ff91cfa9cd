/*
 * Declares the do-not-disturb screen's binding type: four views exposed by id plus a bindable view
 * model slot, with view lookup and value updates left to subclasses such as
 * ActivityNoDisturbModeBindingImpl.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.setting.NoDisturbViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityNoDisturbModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEndTime;

  @NonNull
  public final TextView btnStartTime;

  @NonNull
  public final LinearLayout linearShowTime;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  /**
   * Assigned by the subclass's setViewModel, which also marks the binding dirty and reports
   * variable id 7.
   */
  @Bindable
  protected NoDisturbViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register;
   * ActivityNoDisturbModeBindingImpl passes 3.
   */
  protected ActivityNoDisturbModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEndTime, TextView btnStartTime, LinearLayout linearShowTime,
      MyRelativeTitle relativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.linearShowTime = linearShowTime;
    this.relativeTitle = relativeTitle;
  }
}
