/*
 * Binds the photo comment dialog's views into the target's fields and routes clicks on the close,
 * emoji and send views to target.onViewClicked. The constructor resolves every view from source
 * and fails on any view that is absent or of the wrong type. unbind nulls the target's fields and
 * detaches the three click listeners, so the views no longer lead back to the dialog; a second
 * call throws.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.Button;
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

/**
 * Looks up the views of the photo comment dialog: comment list, input bar and emoji panel; unbind releases them.
 */
public class PhotoCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private PhotoCommentDialog target;

  /**
   * The three clickable views are kept apart from the target's fields so that unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View viewIvClose;

  private View viewIvEmoji;

  private View viewBtnSend;

  @UiThread
  public PhotoCommentDialog_ViewBinding(PhotoCommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvInputComment = Utils.findRequiredViewAsType(source, R.id.tv_input_comment, "field 'tvInputComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    viewIvEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCommentDialog target = this.target;
    // A second call fails fast instead of nulling an already released target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvComment = null;
    target.llInput = null;
    target.tvInputComment = null;
    target.ivEmoji = null;
    target.btnSend = null;
    target.tvCommentNum = null;
    target.rvEmoji = null;

    // Removing the listeners breaks the path from each view back to the target, and the stored
    // views are then dropped.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
