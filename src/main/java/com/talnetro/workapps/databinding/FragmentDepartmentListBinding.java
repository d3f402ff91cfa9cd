/*
 * Declares the department list screen's views and three bindable variables: a view model of type
 * AdsBKFragmentVM, plus separate adapters for the group and member RecyclerViews. The constructor
 * only stores the views passed in by the subclass. The abstract setters let a caller swap either
 * adapter, and the subclass turns that into a rebind of the matching list.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentDepartmentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Typed as RelativeLayout here, unlike the plain View used for the search row in the chat list
   * binding.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvDepartmentList;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Adapter for rvDepartmentList; it is passed on together with the view model's group list and
   * group item binding.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mGroupAdapter;

  /**
   * Adapter for rvMemberList; it is passed on together with the member list and member item
   * binding.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mMemberAdapter;

  /**
   * Source of the list contents, visibility values and click commands read during each binding
   * pass.
   */
  @Bindable
  protected AdsBKFragmentVM mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; this layout's subclass passes
   * four.
   */
  protected FragmentDepartmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, LinearLayout llTop, NestedScrollView nestedScroll,
      RelativeLayout rlSearch, RecyclerView rvDepartmentList, RecyclerView rvMemberList,
      TextView tip, TextView tvMemberNum, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.llTop = llTop;
    this.nestedScroll = nestedScroll;
    this.rlSearch = rlSearch;
    this.rvDepartmentList = rvDepartmentList;
    this.rvMemberList = rvMemberList;
    this.tip = tip;
    this.tvMemberNum = tvMemberNum;
    this.tvTip = tvTip;
  }

  public abstract void setGroupAdapter(@Nullable BindingRecyclerViewAdapter mGroupAdapter);

  public abstract void setMemberAdapter(@Nullable BindingRecyclerViewAdapter mMemberAdapter);
}
