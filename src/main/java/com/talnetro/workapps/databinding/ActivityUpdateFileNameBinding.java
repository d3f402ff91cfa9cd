/*
 * Holds typed references to the rename layout's name field, clear icon and title bar, plus the
 * bindable view-model slot. A subclass passes the views in through the constructor and reads the
 * model during rebinds.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.file.UpdateFileNameViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * View holder for the rename screen of a file or folder.
 */
public abstract class ActivityUpdateFileNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  /**
   * Written by the subclass's setViewModel, which also sets the model's dirty bit before
   * requesting a rebind.
   */
  @Bindable
  protected UpdateFileNameViewModel mViewModel;

  protected ActivityUpdateFileNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editName, ImageView imageCancel,
      MyRelativeTitle relativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.imageCancel = imageCancel;
    this.relativeTitle = relativeTitle;
  }
}
