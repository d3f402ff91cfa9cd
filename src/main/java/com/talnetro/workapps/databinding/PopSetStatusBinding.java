/*
 * Declares the contract for the status popup's binding: a RecyclerView field plus bindable adapter
 * and view-model variables, whose rebinding logic PopSetStatusBindingImpl supplies.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.organization.SetStatusViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class PopSetStatusBinding extends ViewDataBinding {
  /**
   * Optional adapter instance; when null, BindingRecyclerViewAdapters.setAdapter receives null for
   * it.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected SetStatusViewModel mViewModel;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The _localFieldCount argument tells the superclass how many observable slots to allocate.
   */
  protected PopSetStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
