/*
 * Abstract base for the group-name screen binding: it holds the name field, the cancel image and
 * the title view from the layout, and a bindable viewModel field that a subclass fills in through
 * its own setter.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.GroupNameViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @Bindable
  protected GroupNameViewModel mViewModel;

  /**
   * The views are stored exactly as passed in; the local field count goes to ViewDataBinding for
   * observable tracking.
   */
  protected ActivityGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, ImageView imageCancel, MyRelativeTitle relativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.imageCancel = imageCancel;
    this.relativeTitle = relativeTitle;
  }
}
