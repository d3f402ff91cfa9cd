/*
 * Exposes the three views of the channel chat choosing screen that have ids, plus the bound view
 * model, for the binding subclass to fill.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.ChooseChannelChatListViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * View holder for choosing a team chat.
 */
public abstract class ActivityChooseChannelChatListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RecyclerView rvMyTeam;

  /**
   * Set only through the subclass's setViewModel, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected ChooseChannelChatListViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout; this constructor only stores
   * them.
   */
  protected ActivityChooseChannelChatListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeSearch, MyRelativeTitle relativeTitle,
      RecyclerView rvMyTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeSearch = relativeSearch;
    this.relativeTitle = relativeTitle;
    this.rvMyTeam = rvMyTeam;
  }
}
