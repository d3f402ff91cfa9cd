/*
 * Declares the chat member row binding: the logo image and name text views from the layout, plus
 * the bindable view model that the implementation reads on each rebind.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.ChatMemberItemViewModel;

public abstract class ItemChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textName;

  @Bindable
  protected ChatMemberItemViewModel mViewModel;

  protected ItemChatMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.textName = textName;
  }
}
