/*
 * Looks up the dialog's two views in the given root and assigns them to its fields; unbind clears
 * them again. A required lookup fails if a view is missing or has another type.
 */
package com.talnetro.workapps.ui.organization;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class EmojiDialog_ViewBinding implements Unbinder {
  private EmojiDialog target;

  @UiThread
  public EmojiDialog_ViewBinding(EmojiDialog target, View source) {
    this.target = target;

    target.recycleEmoji = Utils.findRequiredViewAsType(source, R.id.recycleEmoji, "field 'recycleEmoji'", RecyclerView.class);
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiDialog target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleEmoji = null;
    target.viewClose = null;
  }
}
