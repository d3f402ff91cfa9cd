/*
 * Declares typed references to the transfer-record layout's list view and title text, plus the
 * bindable view-model slot. A subclass passes the views in through the constructor and stores the
 * model when it is set.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.TransferRecordViewModel;

/**
 * View holder for a forwarded (merged) chat record.
 */
public abstract class ActivityTransferRecordBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewRecord;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigned by the subclass's setViewModel, which also marks it dirty; nothing in this class
   * reads it.
   */
  @Bindable
  protected TransferRecordViewModel mViewModel;

  protected ActivityTransferRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewRecord, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewRecord = listViewRecord;
    this.textTitle = textTitle;
  }
}
