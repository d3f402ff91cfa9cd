/*
 * Declares the public textPermit view and the bindable GroupChatManagerViewModel slot for the
 * group-chat-manager layout; the constructor only passes the binding component, root and
 * local-field count up and stores the view.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.setting.GroupChatManagerViewModel;

public abstract class ActivityGroupChatManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPermit;

  @Bindable
  protected GroupChatManagerViewModel mViewModel;

  protected ActivityGroupChatManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textPermit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPermit = textPermit;
  }
}
