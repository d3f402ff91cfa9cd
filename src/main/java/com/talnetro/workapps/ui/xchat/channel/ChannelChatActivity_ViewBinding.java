/*
 * Connects the chat screen's view fields to the views in its inflated layout, and clears them
 * again afterwards. The constructor looks up each view by its layout id and stores it on the
 * target activity. unbind() then nulls those same fields so the activity no longer holds its
 * views.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.chatui.ChatViewListAndInput;

public class ChannelChatActivity_ViewBinding implements Unbinder {
  private ChannelChatActivity target;

  /**
   * Each lookup fails at once if the id is missing from the source layout or the view has a
   * different type, so a layout rename surfaces here rather than as a later null field.
   */
  @UiThread
  public ChannelChatActivity_ViewBinding(ChannelChatActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.btnImageRight = Utils.findRequiredViewAsType(source, R.id.btnImageRight, "field 'btnImageRight'", ImageView.class);
    target.listAndInput = Utils.findRequiredViewAsType(source, R.id.list_and_input, "field 'listAndInput'", ChatViewListAndInput.class);
    target.textNotRead = Utils.findRequiredViewAsType(source, R.id.textNotRead, "field 'textNotRead'", TextView.class);
    target.relativeHost = Utils.findRequiredViewAsType(source, R.id.relativeHost, "field 'relativeHost'", RelativeLayout.class);
    target.textDiscussName = Utils.findRequiredViewAsType(source, R.id.textDiscussName, "field 'textDiscussName'", TextView.class);
    target.textHost = Utils.findRequiredViewAsType(source, R.id.textHost, "field 'textHost'", TextView.class);
    target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relativeRoot, "field 'relativeRoot'", RelativeLayout.class);
    target.relativeTitleCenter = Utils.findRequiredViewAsType(source, R.id.relativeTitleCenter, "field 'relativeTitleCenter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelChatActivity target = this.target;
    // A second unbind is treated as an error, because the target reference is dropped on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnImageRight = null;
    target.listAndInput = null;
    target.textNotRead = null;
    target.relativeHost = null;
    target.textDiscussName = null;
    target.textHost = null;
    target.relativeRoot = null;
    target.relativeTitleCenter = null;
  }
}
