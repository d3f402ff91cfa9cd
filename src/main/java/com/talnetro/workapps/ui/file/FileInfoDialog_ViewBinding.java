/*
 * Binds each ButterKnife-annotated view field of FileInfoDialog to the matching view in an
 * inflated layout, and clears those fields again on unbind. The constructor looks up all nineteen
 * views by id, and unbind nulls the same nineteen fields. The binding holds the dialog until
 * unbind, and after that it can no longer be used.
 */
package com.talnetro.workapps.ui.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class FileInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private FileInfoDialog target;

  /**
   * source is the root view searched for each id; a lookup fails with an exception when an id is
   * missing or its view is of another class, and the quoted field text is used in that message.
   */
  @UiThread
  public FileInfoDialog_ViewBinding(FileInfoDialog target, View source) {
    this.target = target;

    // The fields can be written directly because they are package-private and this class shares
    // the dialog's package.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.textFileNameTag = Utils.findRequiredViewAsType(source, R.id.textFileNameTag, "field 'textFileNameTag'", TextView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.textFileName, "field 'textFileName'", TextView.class);
    target.textLocationTag = Utils.findRequiredViewAsType(source, R.id.textLocationTag, "field 'textLocationTag'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textCreator = Utils.findRequiredViewAsType(source, R.id.textCreator, "field 'textCreator'", TextView.class);
    target.textCreatorTag = Utils.findRequiredViewAsType(source, R.id.textCreatorTag, "field 'textCreatorTag'", TextView.class);
    target.textCreateDateTag = Utils.findRequiredViewAsType(source, R.id.textCreateDateTag, "field 'textCreateDateTag'", TextView.class);
    target.textCreateDate = Utils.findRequiredViewAsType(source, R.id.textCreateDate, "field 'textCreateDate'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    target.textSizeTag = Utils.findRequiredViewAsType(source, R.id.textSizeTag, "field 'textSizeTag'", TextView.class);
    target.textFileCount = Utils.findRequiredViewAsType(source, R.id.textFileCount, "field 'textFileCount'", TextView.class);
    target.textFileCountTag = Utils.findRequiredViewAsType(source, R.id.textFileCountTag, "field 'textFileCountTag'", TextView.class);
    target.relativeFileCount = Utils.findRequiredViewAsType(source, R.id.relativeFileCount, "field 'relativeFileCount'", RelativeLayout.class);
    target.textFileLabelTag = Utils.findRequiredViewAsType(source, R.id.textFileLabelTag, "field 'textFileLabelTag'", TextView.class);
    target.textFileType = Utils.findRequiredViewAsType(source, R.id.textFileType, "field 'textFileType'", TextView.class);
    target.textFileTypeTag = Utils.findRequiredViewAsType(source, R.id.textFileTypeTag, "field 'textFileTypeTag'", TextView.class);
    target.relativeFileType = Utils.findRequiredViewAsType(source, R.id.relativeFileType, "field 'relativeFileType'", RelativeLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInfoDialog target = this.target;
    // A second unbind call fails here instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling each view field lets the dialog stop holding the inflated views.
    target.imageClose = null;
    target.textFileNameTag = null;
    target.textFileName = null;
    target.textLocationTag = null;
    target.textLocation = null;
    target.textCreator = null;
    target.textCreatorTag = null;
    target.textCreateDateTag = null;
    target.textCreateDate = null;
    target.textSize = null;
    target.textSizeTag = null;
    target.textFileCount = null;
    target.textFileCountTag = null;
    target.relativeFileCount = null;
    target.textFileLabelTag = null;
    target.textFileType = null;
    target.textFileTypeTag = null;
    target.relativeFileType = null;
    target.rvTags = null;
  }
}
