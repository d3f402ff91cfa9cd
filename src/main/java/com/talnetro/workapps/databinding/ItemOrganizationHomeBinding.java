/*
 * Declares the home organization item binding: public fields for a CircleImageView logo, a delete
 * icon, the item container and the name text, plus the bindable view model.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.home.OrganizationHomeItemViewModel;
import com.talnetro.workapps.view.CircleImageView;

public abstract class ItemOrganizationHomeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageLogo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView textName;

  @Bindable
  protected OrganizationHomeItemViewModel mViewModel;

  /**
   * Stores the four views in parameter order after the base class has recorded the root and the
   * local field count.
   */
  protected ItemOrganizationHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageLogo, ImageView ivDelete, RelativeLayout rlItem, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.ivDelete = ivDelete;
    this.rlItem = rlItem;
    this.textName = textName;
  }
}
