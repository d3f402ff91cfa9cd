/*
 * Declares the fields of an organization switch row binding: the bound OrganizationItemViewModel
 * and the logo, logout image and team name views. A subclass finds these views in the inflated
 * layout and passes them in through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationItemViewModel;

public abstract class ItemOrganizationSwitchBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OrganizationItemViewModel mViewModel;

  // views
  @NonNull
  public final ImageView imageLogo;
  @NonNull
  public final ImageView imageLogout;
  @NonNull
  public final TextView textTeamName;

  /**
   * localFieldCount is the number of observable registration slots the subclass uses and is
   * forwarded to ViewDataBinding.
   */
  protected ItemOrganizationSwitchBinding(Object bindingComponent, android.view.View root_,
      int localFieldCount, ImageView imageLogo,
      ImageView imageLogout, TextView textTeamName) {
    super(bindingComponent, root_, localFieldCount);
    this.imageLogo = imageLogo;

    this.imageLogout = imageLogout;

    this.textTeamName = textTeamName;

  }
}
