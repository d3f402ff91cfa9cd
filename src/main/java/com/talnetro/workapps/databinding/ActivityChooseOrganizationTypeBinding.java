/*
 * Holds the back image, title text and list of the organization-type screen, along with the list
 * adapter and the OrganizationTypeViewModel that bind them. The three views arrive once through
 * the constructor and stay fixed. setAdapter is abstract and is left for a subclass to implement.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.organization.OrganizationTypeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * View holder for the organization-type screen. The view fields are fixed at construction; only
 * the adapter and viewModel can be replaced afterwards.
 */
public abstract class ActivityChooseOrganizationTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  /**
   * Adapter for the recycler list; the only setter declared here is the abstract setAdapter.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected OrganizationTypeViewModel mViewModel;

  /**
   * Arguments are stored in the order they are given: back image, list, then title.
   */
  protected ActivityChooseOrganizationTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, RecyclerView recycler, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recycler = recycler;
    this.textTitle = textTitle;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);
}
