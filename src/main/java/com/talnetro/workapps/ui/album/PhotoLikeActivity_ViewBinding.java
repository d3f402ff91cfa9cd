/*
 * Binds the three view fields of PhotoLikeActivity to views under the given root in the
 * constructor and sets them back to null in unbind, in ButterKnife's generated binding form.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;

public class PhotoLikeActivity_ViewBinding implements Unbinder {
  private PhotoLikeActivity target;

  @UiThread
  public PhotoLikeActivity_ViewBinding(PhotoLikeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.listViewRead = Utils.findRequiredViewAsType(source, R.id.listViewRead, "field 'listViewRead'", ListView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", MyRelativeTitle.class);
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relativeNoData, "field 'relativeNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoLikeActivity target = this.target;
    // A second unbind call fails at once, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewRead = null;
    target.relativeTitle = null;
    target.relativeNoData = null;
  }
}
