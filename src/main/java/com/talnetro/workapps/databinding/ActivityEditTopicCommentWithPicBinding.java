/*
 * Declares typed references to the ten views of the comment-with-pictures layout and a bindable
 * EditTopicCommentWithPictureVM. It binds nothing itself; a subclass fills every field through the
 * constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.EditTopicCommentWithPictureVM;

public abstract class ActivityEditTopicCommentWithPicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivChooseEmotion;

  @NonNull
  public final ImageView ivChooseImg;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View llEmotion;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvCommentImg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * The implementation's setViewModel writes this field and notifies property id 7; the binding
   * pass reads its commands and showEmotion from it.
   */
  @Bindable
  protected EditTopicCommentWithPictureVM mViewModel;

  /**
   * Views are passed by position, and several neighbours share a type (two ImageViews, two
   * RelativeLayouts, two TextViews). Swapping two of them still compiles but assigns views to the
   * wrong fields.
   */
  protected ActivityEditTopicCommentWithPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, ImageView ivChooseEmotion, ImageView ivChooseImg,
      LinearLayout llBottom, View llEmotion, RelativeLayout rlOperate, RelativeLayout rlToolbar,
      RecyclerView rvCommentImg, TextView tvCancel, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivChooseEmotion = ivChooseEmotion;
    this.ivChooseImg = ivChooseImg;
    this.llBottom = llBottom;
    this.llEmotion = llEmotion;
    this.rlOperate = rlOperate;
    this.rlToolbar = rlToolbar;
    this.rvCommentImg = rvCommentImg;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }
}
