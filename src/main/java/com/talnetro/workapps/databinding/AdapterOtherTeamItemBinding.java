/*
 * Declares the view fields and the bindable MainFragmentTeamItemVM for a team item: a circular
 * logo, a top linear layout, a title and a group name. Subclasses pass the views in already found.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.MainFragmentTeamItemVM;
import com.talnetro.workapps.view.CircleImageView;

public abstract class AdapterOtherTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Holds the bound item; subclasses set it and rebind the views from it.
   */
  @Bindable
  protected MainFragmentTeamItemVM mViewModel;

  /**
   * Stores the views once; the fields are final and never reassigned.
   */
  protected AdapterOtherTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivLogo, LinearLayout llTop, TextView title, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llTop = llTop;
    this.title = title;
    this.tvGroupName = tvGroupName;
  }
}
