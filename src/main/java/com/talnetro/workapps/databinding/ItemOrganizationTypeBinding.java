/*
 * Declares the fields of an organization type row binding: the bound OrganizationTypeItemViewModel
 * and the logo, money and name views. A subclass pulls these views from the inflated layout and
 * passes them in through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationTypeItemViewModel;

public abstract class ItemOrganizationTypeBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OrganizationTypeItemViewModel mViewModel;

  // views
  @NonNull
  public final ImageView imageLogo;
  @NonNull
  public final TextView textMoney;
  @NonNull
  public final TextView textName;

  /**
   * localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
   */
  protected ItemOrganizationTypeBinding(Object bindingComponent, android.view.View root_,
      int localFieldCount, ImageView imageLogo, TextView textMoney,
      TextView textName) {
    super(bindingComponent, root_, localFieldCount);
    this.imageLogo = imageLogo;

    this.textMoney = textMoney;

    this.textName = textName;

  }
}
