/*
 * Connects ReviewSendPicDialog's nine view fields to views inside a layout root and later clears
 * them. The constructor looks up each id under source and assigns the typed view straight into the
 * dialog's public fields, so those fields can be used only after construction. unbind reverses
 * this once and drops the dialog reference.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.photoview.PhotoView;
import com.talnetro.workapps.R;
import com.zhihu.matisse.jzvd.JzvdStd;

public class ReviewSendPicDialog_ViewBinding implements Unbinder {
  private ReviewSendPicDialog target;

  @UiThread
  public ReviewSendPicDialog_ViewBinding(ReviewSendPicDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different class; the
    // quoted field name appears in that error message.
    target.imageBigPic = Utils.findRequiredViewAsType(source, R.id.imageBigPic, "field 'imageBigPic'", PhotoView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JzvdStd.class);
    target.checkBoxUseFull = Utils.findRequiredViewAsType(source, R.id.checkBoxUseFull, "field 'checkBoxUseFull'", CheckBox.class);
    target.relativeOtherFile = Utils.findRequiredViewAsType(source, R.id.relativeOtherFile, "field 'relativeOtherFile'", RelativeLayout.class);
    target.buttonBigPicClose = Utils.findRequiredViewAsType(source, R.id.buttonBigPicClose, "field 'buttonBigPicClose'", ImageView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.textFileName, "field 'textFileName'", TextView.class);
    target.textFileSize = Utils.findRequiredViewAsType(source, R.id.textFileSize, "field 'textFileSize'", TextView.class);
    target.btnSendPic = Utils.findRequiredViewAsType(source, R.id.btnSendPic, "field 'btnSendPic'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSendPicDialog target = this.target;
    // A second unbind throws rather than nulling the fields again, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the dialog stop holding its views after unbinding; touching a field
    // after this gives a NullPointerException.
    target.imageBigPic = null;
    target.videoView = null;
    target.checkBoxUseFull = null;
    target.relativeOtherFile = null;
    target.buttonBigPicClose = null;
    target.imageType = null;
    target.textFileName = null;
    target.textFileSize = null;
    target.btnSendPic = null;
  }
}
