/*
 * Declares the view handles for the component-setting screen: three LinearLayout sections and four
 * member RecyclerViews. It also holds bindable slots for a ComponentSettingVM and four separate
 * BindingRecyclerViewAdapter instances. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view as given; no binding logic lives in
 * this class.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.ComponentSettingVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityComponentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChatSetting;

  @NonNull
  public final LinearLayout llFileSetting;

  @NonNull
  public final LinearLayout llTopicSetting;

  @NonNull
  public final RecyclerView rvChatMember;

  @NonNull
  public final RecyclerView rvDownMember;

  @NonNull
  public final RecyclerView rvTopicMember;

  @NonNull
  public final RecyclerView rvUploadMember;

  /**
   * Stays null until something assigns it.
   */
  @Bindable
  protected ComponentSettingVM mViewModel;

  /**
   * Four independent adapter slots, so each list can hold its own adapter instance; nothing in
   * this class links an adapter to a particular RecyclerView.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mChatAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mTopicAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mFileUploadAdapter;

  @Bindable
  protected BindingRecyclerViewAdapter mFileDownAdapter;

  protected ActivityComponentSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChatSetting, LinearLayout llFileSetting,
      LinearLayout llTopicSetting, RecyclerView rvChatMember, RecyclerView rvDownMember,
      RecyclerView rvTopicMember, RecyclerView rvUploadMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChatSetting = llChatSetting;
    this.llFileSetting = llFileSetting;
    this.llTopicSetting = llTopicSetting;
    this.rvChatMember = rvChatMember;
    this.rvDownMember = rvDownMember;
    this.rvTopicMember = rvTopicMember;
    this.rvUploadMember = rvUploadMember;
  }
}
