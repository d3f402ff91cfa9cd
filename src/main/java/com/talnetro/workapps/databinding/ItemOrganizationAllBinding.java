/*
 * Declares the organization list row binding: public fields for the logo, name, count, type and
 * status views and the right-hand container, plus the bindable view model that the implementation
 * reads on each rebind.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.AllOrganizationItemViewModel;

public abstract class ItemOrganizationAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView textCount;

  /**
   * An ImageView whose visibility the implementation sets from the view model's isNow flag.
   */
  @NonNull
  public final ImageView textNow;

  @NonNull
  public final TextView textStatusTimeOut;

  @NonNull
  public final TextView textStatusWaitAdd;

  @NonNull
  public final TextView textTeamName;

  @NonNull
  public final TextView textType;

  @Bindable
  protected AllOrganizationItemViewModel mViewModel;

  /**
   * The views arrive in the order of the implementation's binding slots and are only stored here.
   * The local field count tells the base class how many observables may be watched.
   */
  protected ItemOrganizationAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, LinearLayout llRight, TextView textCount, ImageView textNow,
      TextView textStatusTimeOut, TextView textStatusWaitAdd, TextView textTeamName,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.llRight = llRight;
    this.textCount = textCount;
    this.textNow = textNow;
    this.textStatusTimeOut = textStatusTimeOut;
    this.textStatusWaitAdd = textStatusWaitAdd;
    this.textTeamName = textTeamName;
    this.textType = textType;
  }
}
