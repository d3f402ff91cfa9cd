/*
 * Declares the view handles for the album-creation form: name and description inputs, their
 * labels, a scope label, a settings text, the title, a back image and a create button. It also
 * holds a bindable CreateAlbumViewModel slot. The constructor hands the binding component, root
 * and local field count to ViewDataBinding, then stores each view as given.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.album.CreateAlbumViewModel;

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText editDes;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textDesTag;

  @NonNull
  public final TextView textNameTag;

  @NonNull
  public final TextView textScopeTag;

  @NonNull
  public final TextView textSetting;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the view model for binding; it stays null until something assigns it.
   */
  @Bindable
  protected CreateAlbumViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable registration slots to reserve.
   */
  protected ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, EditText editDes, EditText editName, ImageView imageBack,
      TextView textDesTag, TextView textNameTag, TextView textScopeTag, TextView textSetting,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.editDes = editDes;
    this.editName = editName;
    this.imageBack = imageBack;
    this.textDesTag = textDesTag;
    this.textNameTag = textNameTag;
    this.textScopeTag = textScopeTag;
    this.textSetting = textSetting;
    this.textTitle = textTitle;
  }
}
