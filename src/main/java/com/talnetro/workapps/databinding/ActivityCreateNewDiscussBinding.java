/*
 * Abstract holder for the new-discussion screen's views: a title EditText, a back ImageView, a
 * start-discussion TextView, a title TextView and a divider View, plus the bindable
 * CreateNewDiscussViewModel. The constructor only stores the views a subclass supplies and passes
 * the component, root and local field count to ViewDataBinding.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.xchat.channel.CreateNewDiscussViewModel;

public abstract class ActivityCreateNewDiscussBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textStartDiscuss;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Assigned through the subclass's setViewModel and read by that subclass's bind pass.
   */
  @Bindable
  protected CreateNewDiscussViewModel mViewModel;

  protected ActivityCreateNewDiscussBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTitle, ImageView imageBack, TextView textStartDiscuss,
      TextView textTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.imageBack = imageBack;
    this.textStartDiscuss = textStartDiscuss;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }
}
