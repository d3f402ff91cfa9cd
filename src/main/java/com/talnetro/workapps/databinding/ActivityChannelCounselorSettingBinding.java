/*
 * Holds the views of a channel counselor settings screen, namely a RecyclerView, a MyRelativeTitle
 * and several labels and dividers. It also holds three bindable variables: two
 * BindingRecyclerViewAdapter instances and a ChannelCounselorSettingViewModel. The protected
 * constructor hands the component, root and observed-field count to ViewDataBinding, then stores
 * each already-resolved view in its final field. Assigning the three variables and applying them
 * to the views is left to a subclass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.channel.ChannelCounselorSettingViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityChannelCounselorSettingBinding extends ViewDataBinding {
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mDeleteAdapter;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final TextView textCreatorTag;

  @NonNull
  public final TextView textDiscussThemeTag;

  @NonNull
  public final TextView textNoDisturbTag;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTopTag;

  @NonNull
  public final View viewDividerNoDisturb;

  @NonNull
  public final View viewDividerTop;

  @Bindable
  protected ChannelCounselorSettingViewModel mViewModel;

  /**
   * Views arrive by position; the five TextViews share a type, as do the two divider Views, so a
   * swapped argument compiles but binds the wrong widget.
   */
  protected ActivityChannelCounselorSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, MyRelativeTitle relativeTitle,
      TextView textCreatorTag, TextView textDiscussThemeTag, TextView textNoDisturbTag,
      TextView textTag, TextView textTopTag, View viewDividerNoDisturb, View viewDividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.relativeTitle = relativeTitle;
    this.textCreatorTag = textCreatorTag;
    this.textDiscussThemeTag = textDiscussThemeTag;
    this.textNoDisturbTag = textNoDisturbTag;
    this.textTag = textTag;
    this.textTopTag = textTopTag;
    this.viewDividerNoDisturb = viewDividerNoDisturb;
    this.viewDividerTop = viewDividerTop;
  }
}
