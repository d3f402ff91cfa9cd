/*
 * Declares the binding for a member-group row. The implementing subclass hands in the arrow
 * ImageView and the group name, groups and tag TextViews. mViewModel holds the row's
 * MemberGroupItemVM, which the subclass reads when binding its views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.MemberInfoVM;

public abstract class AdapterMemberGroupsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected MemberInfoVM.MemberGroupItemVM mViewModel;

  protected AdapterMemberGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvGroupName, TextView tvGroups, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvGroupName = tvGroupName;
    this.tvGroups = tvGroups;
    this.tvTag = tvTag;
  }
}
