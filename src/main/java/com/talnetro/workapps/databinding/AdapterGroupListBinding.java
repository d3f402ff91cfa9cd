/*
 * Declares the binding for a group-list row. The implementing subclass hands in the photo
 * ImageView and name TextView, and mViewModel holds the row's GroupListViewModel, which the
 * subclass reads when binding.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM;

public abstract class AdapterGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AdsBKFragmentVM.GroupListViewModel mViewModel;

  protected AdapterGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }
}
