/*
 * Binds twenty-one views of the file detail layout to FileDetailInfoActivity's fields by resource
 * id; ButterKnife.bind(activity) builds it with the window's decor view as source. No listeners
 * are attached here, since the activity sets its own back-arrow click in initView. unbind nulls
 * the same fields and may run only once.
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

public class FileDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FileDetailInfoActivity target;

  /**
   * Must run on the UI thread after setContentView, since it looks views up in the already
   * inflated hierarchy.
   */
  @UiThread
  public FileDetailInfoActivity_ViewBinding(FileDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, with the quoted field name in the message; so every one of these ids must exist in
    // dialog_file_info.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textFileNameTag = Utils.findRequiredViewAsType(source, R.id.textFileNameTag, "field 'textFileNameTag'", TextView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.textFileName, "field 'textFileName'", TextView.class);
    target.textLocationTag = Utils.findRequiredViewAsType(source, R.id.textLocationTag, "field 'textLocationTag'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textCreatorTag = Utils.findRequiredViewAsType(source, R.id.textCreatorTag, "field 'textCreatorTag'", TextView.class);
    target.textCreator = Utils.findRequiredViewAsType(source, R.id.textCreator, "field 'textCreator'", TextView.class);
    target.textCreateDateTag = Utils.findRequiredViewAsType(source, R.id.textCreateDateTag, "field 'textCreateDateTag'", TextView.class);
    target.textCreateDate = Utils.findRequiredViewAsType(source, R.id.textCreateDate, "field 'textCreateDate'", TextView.class);
    target.textSizeTag = Utils.findRequiredViewAsType(source, R.id.textSizeTag, "field 'textSizeTag'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    target.textFileCountTag = Utils.findRequiredViewAsType(source, R.id.textFileCountTag, "field 'textFileCountTag'", TextView.class);
    target.textFileCount = Utils.findRequiredViewAsType(source, R.id.textFileCount, "field 'textFileCount'", TextView.class);
    target.relativeFileCount = Utils.findRequiredViewAsType(source, R.id.relativeFileCount, "field 'relativeFileCount'", RelativeLayout.class);
    target.textFileTypeTag = Utils.findRequiredViewAsType(source, R.id.textFileTypeTag, "field 'textFileTypeTag'", TextView.class);
    target.textFileType = Utils.findRequiredViewAsType(source, R.id.textFileType, "field 'textFileType'", TextView.class);
    target.relativeFileType = Utils.findRequiredViewAsType(source, R.id.relativeFileType, "field 'relativeFileType'", RelativeLayout.class);
    target.textFileLabelTag = Utils.findRequiredViewAsType(source, R.id.textFileLabelTag, "field 'textFileLabelTag'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.relativeLabel = Utils.findRequiredViewAsType(source, R.id.relativeLabel, "field 'relativeLabel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailInfoActivity target = this.target;
    // A second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds these views, and any later access
    // through these fields fails with a NullPointerException.
    target.ivLeft = null;
    target.tvTitle = null;
    target.textFileNameTag = null;
    target.textFileName = null;
    target.textLocationTag = null;
    target.textLocation = null;
    target.textCreatorTag = null;
    target.textCreator = null;
    target.textCreateDateTag = null;
    target.textCreateDate = null;
    target.textSizeTag = null;
    target.textSize = null;
    target.textFileCountTag = null;
    target.textFileCount = null;
    target.relativeFileCount = null;
    target.textFileTypeTag = null;
    target.textFileType = null;
    target.relativeFileType = null;
    target.textFileLabelTag = null;
    target.rvTags = null;
    target.relativeLabel = null;
  }
}
