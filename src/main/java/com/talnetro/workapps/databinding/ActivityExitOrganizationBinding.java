/*
 * Declares the exit-organization layout's RecyclerView and three bindable variables (two
 * BindingRecyclerViewAdapter slots and an ExitOrganizationViewModel) for a subclass to fill and
 * bind.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.organization.ExitOrganizationViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityExitOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCompanyList;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected ExitOrganizationViewModel mViewModel;

  /**
   * Written by setAdapter2 in the implementation, which neither marks anything dirty nor notifies.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter2;

  protected ActivityExitOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCompanyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCompanyList = rvCompanyList;
  }
}
