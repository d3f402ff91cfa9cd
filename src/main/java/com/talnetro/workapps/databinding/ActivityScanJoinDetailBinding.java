/*
 * Holds the back image and join button of the screen that shows a scanned organization, along with
 * its ScanJoinDetailViewModel; a subclass passes the two views in once and binds the model's
 * commands to them.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.ScanJoinDetailViewModel;

/**
 * View holder for the organization found by scanning a join code.
 */
public abstract class ActivityScanJoinDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView imageBack;

  @Bindable
  protected ScanJoinDetailViewModel mViewModel;

  /**
   * Both views are final and fixed when the binding is built.
   */
  protected ActivityScanJoinDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJoin, ImageView imageBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.imageBack = imageBack;
  }
}
