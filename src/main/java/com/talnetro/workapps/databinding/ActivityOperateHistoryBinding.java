/*
 * Declares the view handles and the bindable view-model slot for the operate-history screen: an
 * empty-state container, a list and two text views. Each is stored as given by a subclass that
 * performs the binding.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.OperateHistoryVM;

public abstract class ActivityOperateHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDefaultEmptyList;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigned through the subclass's setViewModel and read in its executeBindings.
   */
  @Bindable
  protected OperateHistoryVM mViewModel;

  protected ActivityOperateHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlDefaultEmptyList, RecyclerView rvOperate,
      TextView tvAdd, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDefaultEmptyList = rlDefaultEmptyList;
    this.rvOperate = rvOperate;
    this.tvAdd = tvAdd;
    this.tvTip = tvTip;
  }
}
