/*
 * Holds typed references to the member search screen's list, loading view, empty-state text and an
 * included query bar that has its own binding, plus bindable adapter and view model slots. The
 * constructor stores the views and, through setContainedBinding, links the included binding to
 * this one as its container.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.query.QueryMoreMemberViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityQueryMoreMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View relativeLoading;

  @NonNull
  public final DefaultQueryLayoutVmBinding relativeQuery;

  @NonNull
  public final TextView textNoData;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected QueryMoreMemberViewModel mViewModel;

  protected ActivityQueryMoreMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View relativeLoading,
      DefaultQueryLayoutVmBinding relativeQuery, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.relativeLoading = relativeLoading;
    this.relativeQuery = relativeQuery;
    setContainedBinding(this.relativeQuery);
    this.textNoData = textNoData;
  }
}
