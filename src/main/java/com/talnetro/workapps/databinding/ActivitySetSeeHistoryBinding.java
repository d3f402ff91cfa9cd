/*
 * Holds the views of the screen where a user picks how much chat history a new member may see,
 * along with a SetSeeHistoryViewModel. The views are three check boxes, a day edit box, five text
 * views and two layouts. A subclass passes all eleven views to the constructor once, and each is
 * stored in a final field for the subclass to bind the model to.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.SetSeeHistoryViewModel;

/**
 * View holder for choosing how much chat history a new member may see.
 */
public abstract class ActivitySetSeeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkCanNotSee;

  @NonNull
  public final CheckBox checkCanSee;

  @NonNull
  public final CheckBox checkSeeDay;

  @NonNull
  public final EditText editDay;

  @NonNull
  public final LinearLayout linearSeeDay;

  @NonNull
  public final RelativeLayout relativeCustomDays;

  @NonNull
  public final TextView textDayTag;

  @NonNull
  public final TextView textOneDay;

  @NonNull
  public final TextView textOneMonth;

  @NonNull
  public final TextView textOneWeek;

  @NonNull
  public final TextView textThreeDays;

  /**
   * Set by a subclass; no code in this class reads it.
   */
  @Bindable
  protected SetSeeHistoryViewModel mViewModel;

  /**
   * The arguments follow the field order, and each one is kept in a final field, so the set of
   * views cannot change after construction.
   */
  protected ActivitySetSeeHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkCanNotSee, CheckBox checkCanSee, CheckBox checkSeeDay,
      EditText editDay, LinearLayout linearSeeDay, RelativeLayout relativeCustomDays,
      TextView textDayTag, TextView textOneDay, TextView textOneMonth, TextView textOneWeek,
      TextView textThreeDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCanNotSee = checkCanNotSee;
    this.checkCanSee = checkCanSee;
    this.checkSeeDay = checkSeeDay;
    this.editDay = editDay;
    this.linearSeeDay = linearSeeDay;
    this.relativeCustomDays = relativeCustomDays;
    this.textDayTag = textDayTag;
    this.textOneDay = textOneDay;
    this.textOneMonth = textOneMonth;
    this.textOneWeek = textOneWeek;
    this.textThreeDays = textThreeDays;
  }
}
