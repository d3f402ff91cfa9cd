/*
 * Holds typed references to the photo-info layout's confirm button, description and name edit
 * boxes, back image and title, plus the bindable view-model slot. A subclass passes the views in
 * by position and reads the model when it rebinds.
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

import com.talnetro.workapps.ui.album.UpdatePhotoInfoViewModel;

/**
 * View holder for editing a photo's name and description.
 */
public abstract class ActivityUpdatePhotoInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText editDes;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected UpdatePhotoInfoViewModel mViewModel;

  /**
   * The EditText arguments come description first, then name; swapping them still compiles but
   * puts each box's value in the other.
   */
  protected ActivityUpdatePhotoInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCreate, EditText editDes, EditText editName,
      ImageView imageBack, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.editDes = editDes;
    this.editName = editName;
    this.imageBack = imageBack;
    this.textTitle = textTitle;
  }
}
