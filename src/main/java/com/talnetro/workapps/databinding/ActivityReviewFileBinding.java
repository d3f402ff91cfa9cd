/*
 * Declares the binding for the file review screen: twenty-one final view references annotated
 * non-null, plus a bindable ReviewFileViewModel. The constructor only stores the views it is
 * handed. A concrete subclass finds them in the layout and decides which ones follow the view
 * model, with the ViewDataBinding base scheduling rebinds.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.file.ReviewFileViewModel;

public abstract class ActivityReviewFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView btnImageRight;

  @NonNull
  public final ImageView buttonReturn;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fileCommentFragment;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageFileType;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout relativeMoveOrDelete;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView textRemind;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTransfer;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Stays null until the subclass's setViewModel assigns it. The subclass checks for null before
   * reading any field from it.
   */
  @Bindable
  protected ReviewFileViewModel mViewModel;

  /**
   * The order of the view arguments must match the subclass's call, which casts each slot of its
   * bindings array to the parameter's type. A view placed in the wrong slot fails that cast at
   * construction. _localFieldCount is the number of observable fields the subclass registers.
   */
  protected ActivityReviewFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, ImageView btnImageRight, ImageView buttonReturn, View divider,
      FrameLayout fileCommentFragment, ImageView imageCancel, ImageView imageFileType,
      LinearLayout llTitle, ProgressBar progressbar, LinearLayout relativeMoveOrDelete,
      RelativeLayout rlComment, TextView textComment, TextView textFileName, TextView textMore,
      TextView textProgress, TextView textQuote, TextView textRemind, TextView textTips,
      TextView textTransfer, TextView tvTeamName, TextView tvTitleCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnImageRight = btnImageRight;
    this.buttonReturn = buttonReturn;
    this.divider = divider;
    this.fileCommentFragment = fileCommentFragment;
    this.imageCancel = imageCancel;
    this.imageFileType = imageFileType;
    this.llTitle = llTitle;
    this.progressbar = progressbar;
    this.relativeMoveOrDelete = relativeMoveOrDelete;
    this.rlComment = rlComment;
    this.textComment = textComment;
    this.textFileName = textFileName;
    this.textMore = textMore;
    this.textProgress = textProgress;
    this.textQuote = textQuote;
    this.textRemind = textRemind;
    this.textTips = textTips;
    this.textTransfer = textTransfer;
    this.tvTeamName = tvTeamName;
    this.tvTitleCenter = tvTitleCenter;
  }
}
