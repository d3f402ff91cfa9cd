/*
 * Exposes the seven views of the forward-chat choosing screen that have ids, plus the bound
 * ChooseChatListViewModel, for the binding subclass to fill.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.ChooseChatListViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * View holder for choosing the chats a message is forwarded to.
 */
public abstract class ActivityChooseChatListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listViewChat;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvAddMembers;

  @NonNull
  public final TextView textCreateNew;

  @NonNull
  public final TextView tvCommit;

  /**
   * Set only through the subclass's setViewModel, which marks it dirty and schedules a rebind.
   */
  @Bindable
  protected ChooseChatListViewModel mViewModel;

  /**
   * The views arrive sorted by field name, not by slot, so listViewChat from slot 3 comes first
   * and relativeSearch from slot 1 second. Whoever calls this must keep that order.
   */
  protected ActivityChooseChatListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listViewChat, RelativeLayout relativeSearch,
      MyRelativeTitle relativeTitle, RelativeLayout rlBottom, RecyclerView rvAddMembers,
      TextView textCreateNew, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewChat = listViewChat;
    this.relativeSearch = relativeSearch;
    this.relativeTitle = relativeTitle;
    this.rlBottom = rlBottom;
    this.rvAddMembers = rvAddMembers;
    this.textCreateNew = textCreateNew;
    this.tvCommit = tvCommit;
  }
}
