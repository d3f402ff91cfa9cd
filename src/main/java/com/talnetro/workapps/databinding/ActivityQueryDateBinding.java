/*
 * Holds typed references to the date-query screen's title view and scrolling calendar, plus a
 * bindable view model slot that the subclass fills; the constructor only stores views the subclass
 * has already looked up.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.utilsmanager.calendar.ScrollCalendar;
import com.talnetro.workapps.ui.xchat.setting.QueryDateViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityQueryDateBinding extends ViewDataBinding {
  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final ScrollCalendar scrollCalendar;

  @Bindable
  protected QueryDateViewModel mViewModel;

  protected ActivityQueryDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRelativeTitle relativeTitle, ScrollCalendar scrollCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeTitle = relativeTitle;
    this.scrollCalendar = scrollCalendar;
  }
}
