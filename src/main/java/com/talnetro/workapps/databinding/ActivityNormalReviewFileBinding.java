/*
 * Declares the typed view handles and the bindable view-model slot for the file-review screen: a
 * download button, cancel and file-type images, a progress bar, a custom title view and three text
 * views. The abstract class only stores what a subclass passes to its constructor, and the
 * subclass does the actual binding work.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.file.NormalReviewFileViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityNormalReviewFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageFileType;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTips;

  /**
   * Holds the view model the subclass reads from when binding. The subclass assigns it in its
   * setter and then requests a rebind.
   */
  @Bindable
  protected NormalReviewFileViewModel mViewModel;

  protected ActivityNormalReviewFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, ImageView imageCancel, ImageView imageFileType,
      ProgressBar progressbar, MyRelativeTitle relativeTitle, TextView textFileName,
      TextView textProgress, TextView textTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.imageCancel = imageCancel;
    this.imageFileType = imageFileType;
    this.progressbar = progressbar;
    this.relativeTitle = relativeTitle;
    this.textFileName = textFileName;
    this.textProgress = textProgress;
    this.textTips = textTips;
  }
}
