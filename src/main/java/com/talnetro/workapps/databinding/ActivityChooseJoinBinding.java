/*
 * Holds the back image and the scan and search rows of the join-method screen, along with a
 * JoinOrganizationTypeViewModel; a subclass passes the three views in once through the constructor
 * and binds the model's commands to them.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.JoinOrganizationTypeViewModel;

/**
 * View holder for choosing how to join an organization.
 */
public abstract class ActivityChooseJoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeScan;

  @NonNull
  public final RelativeLayout relativeSearch;

  @Bindable
  protected JoinOrganizationTypeViewModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding and tells it how many observable slots this
   * binding can watch.
   */
  protected ActivityChooseJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RelativeLayout relativeScan, RelativeLayout relativeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.relativeScan = relativeScan;
    this.relativeSearch = relativeSearch;
  }
}
