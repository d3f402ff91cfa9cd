/*
 * Connects EditTopicCommentDialog's view fields to the views under a given root, and forwards taps
 * on the emoji, image, send and delete-emoji views to target.onViewClicked. The constructor looks
 * up each id, casts it to the field's type and keeps the four clickable views. unbind detaches
 * their listeners and nulls the dialog's fields, and it may run only once.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class EditTopicCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private EditTopicCommentDialog target;

  /**
   * The four kept views, one for each click id, are held only so that unbind can remove their
   * listeners.
   */
  private View view2131296759;

  private View view2131296760;

  private View view2131297831;

  private View view2131296771;

  @UiThread
  public EditTopicCommentDialog_ViewBinding(final EditTopicCommentDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the exception message names the
    // field.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_emotion, "field 'ivChooseEmotion' and method 'onViewClicked'");
    target.ivChooseEmotion = Utils.castView(view, R.id.iv_choose_emotion, "field 'ivChooseEmotion'", ImageView.class);
    view2131296759 = view;
    // The debouncing listener filters out rapid repeat taps before calling onViewClicked; the same
    // pattern repeats for each clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_img, "field 'ivChooseImg' and method 'onViewClicked'");
    target.ivChooseImg = Utils.castView(view, R.id.iv_choose_img, "field 'ivChooseImg'", ImageView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUseResentEmotion = Utils.findRequiredViewAsType(source, R.id.rv_use_resent_emotion, "field 'rvUseResentEmotion'", RecyclerView.class);
    target.llUseResentEmotion = Utils.findRequiredViewAsType(source, R.id.ll_use_resent_emotion, "field 'llUseResentEmotion'", LinearLayout.class);
    target.rvAllEmotion = Utils.findRequiredViewAsType(source, R.id.rv_all_emotion, "field 'rvAllEmotion'", RecyclerView.class);
    target.llEmotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'llEmotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_emotion, "field 'ivDeleteEmotion' and method 'onViewClicked'");
    target.ivDeleteEmotion = Utils.castView(view, R.id.iv_delete_emotion, "field 'ivDeleteEmotion'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTopicCommentDialog target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's null checks on these views rely on these fields being cleared.
    target.etComment = null;
    target.ivChooseEmotion = null;
    target.ivChooseImg = null;
    target.tvSendComment = null;
    target.rvUseResentEmotion = null;
    target.llUseResentEmotion = null;
    target.rvAllEmotion = null;
    target.llEmotion = null;
    target.ivDeleteEmotion = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the dialog.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
