/*
 * Base binding for an exit-company list row: it holds five non-null views, a logo and four text
 * views, and a bindable ExitOrganizationItemViewModel slot. A subclass passes the views to the
 * constructor after finding them in the row layout.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.ExitOrganizationItemViewModel;

public abstract class ListExitCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textNow;

  @NonNull
  public final TextView textTeamName;

  @NonNull
  public final TextView textType;

  @Bindable
  protected ExitOrganizationItemViewModel mViewModel;

  protected ListExitCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, TextView textExit, TextView textNow, TextView textTeamName,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.textExit = textExit;
    this.textNow = textNow;
    this.textTeamName = textTeamName;
    this.textType = textType;
  }
}
