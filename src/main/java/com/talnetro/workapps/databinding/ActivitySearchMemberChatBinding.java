/*
 * Declares the binding for the member chat search screen: a RecyclerView, a RelativeLayout, a
 * MyRelativeTitle, a SmartRefreshLayout and a TextView, all final, plus a bindable
 * SearchMemberChatViewModel. A concrete subclass supplies the views and performs the binding
 * itself.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.SearchMemberChatViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchMemberChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final RelativeLayout relativeNoData;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textImage;

  /**
   * Null until a subclass assigns a view model.
   */
  @Bindable
  protected SearchMemberChatViewModel mViewModel;

  /**
   * The views must be the instances found in _root before this runs, since the fields are final
   * and cannot be set later. _localFieldCount is the number of observable fields the subclass will
   * register.
   */
  protected ActivitySearchMemberChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerRecord, RelativeLayout relativeNoData,
      MyRelativeTitle relativeTitle, SmartRefreshLayout smartRefreshLayout, TextView textImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRecord = recyclerRecord;
    this.relativeNoData = relativeNoData;
    this.relativeTitle = relativeTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textImage = textImage;
  }
}
