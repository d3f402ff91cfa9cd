/*
 * Connects MsgReadStatusActivity's six annotated fields to views in the given root, and nulls them
 * on unbind.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class MsgReadStatusActivity_ViewBinding implements Unbinder {
  private MsgReadStatusActivity target;

  @UiThread
  public MsgReadStatusActivity_ViewBinding(MsgReadStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout. The typed variant also throws when
    // the view is not the expected class.
    target.textReadTag = Utils.findRequiredViewAsType(source, R.id.textReadTag, "field 'textReadTag'", TextView.class);
    // The divider fields are plain Views, so no type check is done for them.
    target.viewDividerRead = Utils.findRequiredView(source, R.id.viewDividerRead, "field 'viewDividerRead'");
    target.textNotReadTag = Utils.findRequiredViewAsType(source, R.id.textNotReadTag, "field 'textNotReadTag'", TextView.class);
    target.viewDividerNotRead = Utils.findRequiredView(source, R.id.viewDividerNotRead, "field 'viewDividerNotRead'");
    target.listViewRead = Utils.findRequiredViewAsType(source, R.id.listViewRead, "field 'listViewRead'", ListView.class);
    target.listViewNotRead = Utils.findRequiredViewAsType(source, R.id.listViewNotRead, "field 'listViewNotRead'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgReadStatusActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.textReadTag = null;
    target.viewDividerRead = null;
    target.textNotReadTag = null;
    target.viewDividerNotRead = null;
    target.listViewRead = null;
    target.listViewNotRead = null;
  }
}
