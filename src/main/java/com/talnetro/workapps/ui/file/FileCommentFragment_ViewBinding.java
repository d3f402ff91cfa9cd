/*
 * Connects the comment fragment's layout views to its fields by resource id, and sends taps on
 * five views to the fragment's single onViewClicked(View) handler: the comment input, send button,
 * emoji icon, close icon and delete-emotion icon. That handler must tell them apart by the view it
 * is passed. The constructor sets the fields and listeners, and unbind reverses both and may run
 * only once. Each clickable view is also held in a private field here so unbind can detach its
 * listener, including the close and delete views, which have no field on the fragment.
 */
package com.talnetro.workapps.ui.file;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileCommentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value is what allows unbind to proceed.
   */
  private FileCommentFragment target;

  private View inputCommentView;

  private View sendView;

  private View emojiView;

  /**
   * The close and delete-emotion views are reachable only through these two fields, because the
   * fragment gets no field for either of them.
   */
  private View closeView;

  private View deleteEmotionView;

  @UiThread
  public FileCommentFragment_ViewBinding(final FileCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_comment, "field 'tvInputComment' and method 'onViewClicked'");
    target.tvInputComment = Utils.castView(view, R.id.tv_input_comment, "field 'tvInputComment'", EditText.class);
    inputCommentView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmotion = Utils.findRequiredViewAsType(source, R.id.rl_emotion, "field 'rlEmotion'", RelativeLayout.class);
    // This lookup's description names only the method, because the close view is wired for clicks
    // but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_emotion, "method 'onViewClicked'");
    deleteEmotionView = view;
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
    FileCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.rvComment = null;
    target.tvInputComment = null;
    target.rvEmoji = null;
    target.btnSend = null;
    target.llInput = null;
    target.smartRefreshLayout = null;
    target.ivEmoji = null;
    target.rlEmotion = null;

    // All five listener fields were set in the constructor, so they are non-null on the first
    // unbind; removing the listeners stops them from calling into the fragment after its view
    // fields are nulled.
    inputCommentView.setOnClickListener(null);
    inputCommentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    deleteEmotionView.setOnClickListener(null);
    deleteEmotionView = null;
  }
}
