/*
 * Holds the views of a group-chat member screen that other code reaches by name: a letter index
 * view, a search RecyclerView, a no-data panel and its text, a title bar and a search area. It
 * also declares bindable fields for a GroupChatMemberViewModel and a BindingRecyclerViewAdapter.
 * The constructor passes the binding component, root and local-field count up to ViewDataBinding
 * and then stores each view. Nothing here assigns the two bindable fields.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.GroupChatMemberViewModel;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityGroupChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final MemberLetterView memberLetterView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RelativeLayout relativeNoData;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final View rlSearch;

  @NonNull
  public final TextView textNoData;

  @Bindable
  protected GroupChatMemberViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  protected ActivityGroupChatMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MemberLetterView memberLetterView, RecyclerView recyclerSearch,
      RelativeLayout relativeNoData, MyRelativeTitle relativeTitle, View rlSearch,
      TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberLetterView = memberLetterView;
    this.recyclerSearch = recyclerSearch;
    this.relativeNoData = relativeNoData;
    this.relativeTitle = relativeTitle;
    this.rlSearch = rlSearch;
    this.textNoData = textNoData;
  }
}
