/*
 * Connects the channel chat screen to its layout. The constructor finds four required views by id
 * and assigns them to the activity's textTitle, btnImageRight, listAndInput and textNotRead
 * fields, and unbind sets them back to null. No listeners are attached, so unbinding only clears
 * fields.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

public class ChannelChatActivity_ViewBinding implements Unbinder {
  private ChannelChatActivity target;

  @UiThread
  public ChannelChatActivity_ViewBinding(ChannelChatActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.btnImageRight = Utils.findRequiredViewAsType(source, R.id.btnImageRight, "field 'btnImageRight'", ImageView.class);
    target.listAndInput = Utils.findRequiredViewAsType(source, R.id.list_and_input, "field 'listAndInput'", ChatViewListAndInput.class);
    target.textNotRead = Utils.findRequiredViewAsType(source, R.id.textNotRead, "field 'textNotRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelChatActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnImageRight = null;
    target.listAndInput = null;
    target.textNotRead = null;
  }
}
