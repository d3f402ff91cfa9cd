/*
 * Connects MsgLikeActivity's three annotated fields to views in the given root, and clears them
 * again on unbind.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;

public class MsgLikeActivity_ViewBinding implements Unbinder {
  private MsgLikeActivity target;

  @UiThread
  public MsgLikeActivity_ViewBinding(MsgLikeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is absent or has the wrong type, so the layout
    // must contain all three.
    target.listViewRead = Utils.findRequiredViewAsType(source, R.id.listViewRead, "field 'listViewRead'", ListView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", MyRelativeTitle.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relativeNoData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLikeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewRead = null;
    target.relativeTitle = null;
    target.relativeNoData = null;
  }
}
