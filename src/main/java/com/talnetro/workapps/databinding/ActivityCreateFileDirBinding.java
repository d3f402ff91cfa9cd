/*
 * Abstract holder for the create-file-dir screen's views: a name EditText, an ImageView that
 * clears it and a MyRelativeTitle header, plus the bindable CreateFileDirViewModel. A subclass
 * resolves these views and passes them to the constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.file.CreateFileDirViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityCreateFileDirBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  /**
   * Assigned through the subclass's setViewModel and read by that subclass when it binds, which is
   * why the field is protected.
   */
  @Bindable
  protected CreateFileDirViewModel mViewModel;

  protected ActivityCreateFileDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, ImageView imageCancel, MyRelativeTitle relativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.imageCancel = imageCancel;
    this.relativeTitle = relativeTitle;
  }
}
