/*
 * Abstract data-binding holder for an application info layout. It holds an icon, a manager row and
 * four text views, together with a bindable AlbumApplicationInfoViewModel. A generated subclass
 * supplies the views through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.album.AlbumApplicationInfoViewModel;

/**
 * Every view reference is final and must be supplied once, at construction.
 */
public abstract class ActivityAlbumApplicationInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlManager;

  @NonNull
  public final TextView textUseTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTag;

  @NonNull
  public final TextView tvName;

  /**
   * A generated subclass sets this field through its view-model setter; it can be null.
   */
  @Bindable
  protected AlbumApplicationInfoViewModel mViewModel;

  /**
   * Subclasses pass the inflated views in the order of the parameters.
   */
  protected ActivityAlbumApplicationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlManager, TextView textUseTag,
      TextView tvDesc, TextView tvDescTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlManager = rlManager;
    this.textUseTag = textUseTag;
    this.tvDesc = tvDesc;
    this.tvDescTag = tvDescTag;
    this.tvName = tvName;
  }
}
