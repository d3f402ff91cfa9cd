/*
 * Looks up the four views ChatForNewActivity uses in a given source view and stores them in the
 * activity's fields, then clears those fields on unbind. Each lookup is required by both id and
 * type, so a missing view or a view of another class fails when the binding is created.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class ChatForNewActivity_ViewBinding implements Unbinder {
  private ChatForNewActivity target;

  @UiThread
  public ChatForNewActivity_ViewBinding(ChatForNewActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.btnImageRight = Utils.findRequiredViewAsType(source, R.id.btnImageRight, "field 'btnImageRight'", ImageView.class);
    target.listAndInput = Utils.findRequiredViewAsType(source, R.id.list_and_input, "field 'listAndInput'", ChatViewListAndInput.class);
    target.textNotRead = Utils.findRequiredViewAsType(source, R.id.textNotRead, "field 'textNotRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatForNewActivity target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnImageRight = null;
    target.listAndInput = null;
    target.textNotRead = null;
  }
}
