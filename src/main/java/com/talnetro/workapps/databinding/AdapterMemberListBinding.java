/*
 * Declares the view fields and the bindable MemberListViewModel for a member-list row. Subclasses
 * receive the already-found views through the constructor and use them to keep the row in step
 * with the viewModel.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.AdsBKFragmentVM;

public abstract class AdapterMemberListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Set through the subclass's setViewModel, which also flags the row for a rebind.
   */
  @Bindable
  protected AdsBKFragmentVM.MemberListViewModel mViewModel;

  /**
   * Each view reference is fixed here and never reassigned.
   */
  protected AdapterMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, RelativeLayout rlRight, TextView tvIdentity, TextView tvName,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.rlRight = rlRight;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }
}
