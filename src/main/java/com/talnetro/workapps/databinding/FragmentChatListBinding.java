/*
 * Declares the chat list screen's views and its two bindable variables, an adapter and a
 * ChatListViewModel, as public final fields and protected fields for a subclass to bind. The
 * constructor only stores the views passed in by the subclass, after handing the binding
 * component, root and watched-observable count to ViewDataBinding. setAdapter is left abstract, so
 * the subclass decides whether a new adapter marks anything dirty.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.ChatListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatListEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeNoData;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as plain View, so callers get only View methods on the search row.
   */
  @NonNull
  public final View rlSearch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textChatNow;

  @NonNull
  public final TextView textConnect;

  @NonNull
  public final TextView textImage;

  /**
   * Also typed as plain View, not a TextView.
   */
  @NonNull
  public final View textNoInternet;

  @NonNull
  public final TextView textPcLoggedIn;

  /**
   * Settable through the abstract setAdapter or through setVariable in the subclass.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * Read by the subclass during each binding pass; null leaves the bound views at their default
   * values.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's bindings array; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatListEmpty, RecyclerView recycler, RelativeLayout relativeNoData,
      RelativeLayout relativeTop, RelativeLayout rlMain, View rlSearch,
      SmartRefreshLayout smartRefreshLayout, TextView textChatNow, TextView textConnect,
      TextView textImage, View textNoInternet, TextView textPcLoggedIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatListEmpty = chatListEmpty;
    this.recycler = recycler;
    this.relativeNoData = relativeNoData;
    this.relativeTop = relativeTop;
    this.rlMain = rlMain;
    this.rlSearch = rlSearch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textChatNow = textChatNow;
    this.textConnect = textConnect;
    this.textImage = textImage;
    this.textNoInternet = textNoInternet;
    this.textPcLoggedIn = textPcLoggedIn;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);
}
