/*
 * Holds the AlbumMemberItemViewModel variable for a speak-member item binding. It exposes no view
 * fields, only the root passed to ViewDataBinding.
 */
package com.talnetro.workapps.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.album.AlbumMemberItemViewModel;

public abstract class ItemSpeakMemberBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected AlbumMemberItemViewModel mViewModel;


  protected ItemSpeakMemberBinding(Object bindingComponent, android.view.View root_,
      int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }
}
