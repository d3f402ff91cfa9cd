/*
 * Wires the views of a file comment row into the matching fields of
 * TopicCommentAdapter.FileViewHolder and later releases them. The constructor looks up each view
 * by its id in the given row root and casts it to the field's widget type. unbind() clears the
 * same fields and the stored target. The two must run in that order, and unbind() works only once
 * per binding.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter$FileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private TopicCommentAdapter.FileViewHolder target;

  @UiThread
  public TopicCommentAdapter$FileViewHolder_ViewBinding(TopicCommentAdapter.FileViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name appears in that error.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.textFileName, "field 'textFileName'", TextView.class);
    target.imageFileType = Utils.findRequiredViewAsType(source, R.id.imageFileType, "field 'imageFileType'", ImageView.class);
    target.textFileSize = Utils.findRequiredViewAsType(source, R.id.textFileSize, "field 'textFileSize'", TextView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relativeContent, "field 'relativeContent'", RelativeLayout.class);
    target.textThumbs = Utils.findRequiredViewAsType(source, R.id.textThumbs, "field 'textThumbs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.FileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.imageCheck = null;
    target.imageLogo = null;
    target.textName = null;
    target.textFileName = null;
    target.imageFileType = null;
    target.textFileSize = null;
    target.relativeContent = null;
    target.textThumbs = null;
  }
}
