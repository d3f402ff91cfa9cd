/*
 * Connects AlbumMoreDialog's annotated fields to views in the inflated layout, and releases them
 * later. The constructor looks up each field by id in source and fails at once if a view is
 * missing or has the wrong type. unbind nulls every field and the stored target.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AlbumMoreDialog_ViewBinding implements Unbinder {
  private AlbumMoreDialog target;

  @UiThread
  public AlbumMoreDialog_ViewBinding(AlbumMoreDialog target, View source) {
    this.target = target;

    target.textChooseMore = Utils.findRequiredViewAsType(source, R.id.textChooseMore, "field 'textChooseMore'", TextView.class);
    target.textShowInfo = Utils.findRequiredViewAsType(source, R.id.textShowInfo, "field 'textShowInfo'", TextView.class);
    target.textUpdateCover = Utils.findRequiredViewAsType(source, R.id.textUpdateCover, "field 'textUpdateCover'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.textEdit, "field 'textEdit'", TextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.textDelete, "field 'textDelete'", TextView.class);
    // The field is named textCancel but bound to the id tv_cancel. The description string names
    // the field, so a lookup failure reports 'textCancel'.
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'textCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumMoreDialog target = this.target;
    // The first unbind clears target, so any second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textChooseMore = null;
    target.textShowInfo = null;
    target.textUpdateCover = null;
    target.textEdit = null;
    target.textDelete = null;
    target.textCancel = null;
  }
}
