/*
 * Looks up views in an inflated layout, stores them in fields of a TopicCommentFragment, and sends
 * clicks on many of them to that fragment's single onViewClicked handler. The constructor does all
 * binding in one pass over the source view. Each view that gets a listener is also kept in a field
 * of this class so unbind can detach the listener later. unbind clears the fragment's view fields
 * and these listeners, and it works only once per instance because it nulls the stored target and
 * throws if it is already null.
 */
package com.talnetro.workapps.ui.team;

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

/**
 * Holds the bound fragment plus one reference for each view that received a click listener; the
 * constructor fills both and unbind empties both.
 */
public class TopicCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks this binding as
   * already released, which is how a second unbind call is detected.
   */
  private TopicCommentFragment target;

  /**
   * Each View field from here down holds a view that was given a click listener, kept only so
   * unbind can remove that listener; views bound without a listener get no field in this class.
   */
  private View tvCommentNumView;

  private View tvTopCommentNumView;

  private View editMessageView;

  private View imageExpressionView;

  private View btnSendView;

  private View imageMoreView;

  private View textTransferView;

  private View textCancelView;

  private View textPicView;

  private View textCameraView;

  private View textFileView;

  private View textNotAttentionView;

  private View textDeleteView;

  private View tvIsArchiveView;

  private View imageSendCancelView;

  private View imageVoiceView;

  private View imageChangeToEditView;

  private View textCreateThemeView;

  private View textCardView;

  /**
   * Must run on the main thread, and source must be the inflated root containing every id looked
   * up below. findRequiredView throws on a missing id, and castView or findRequiredViewAsType
   * throw when the view is not of the expected class, so a layout change that drops or retypes any
   * of these views fails here at bind time rather than later in the fragment.
   */
  @UiThread
  public TopicCommentFragment_ViewBinding(final TopicCommentFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, so the same view object is cast into the
    // fragment field, stored in this class and given its listener.
    View view;
    // The description names both the field and the handler, so a failure message says which
    // bindings depended on the missing view.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until a re-enable
    // task posted to the clicked view's queue has run, so a quick burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls this same handler, so the fragment has to tell
        // the sources apart from the clicked view, for example by its id. The anonymous listener
        // captures the final target parameter, not the field, so the view keeps the fragment
        // reachable until unbind removes the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_comment_num, "field 'tvTopCommentNum' and method 'onViewClicked'");
    target.tvTopCommentNum = Utils.castView(view, R.id.tv_top_comment_num, "field 'tvTopCommentNum'", TextView.class);
    tvTopCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType get only a fragment field and no listener, so unbind
    // only has to null the field for them.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The text input is wired for clicks too, so a tap on it goes through onViewClicked like the
    // buttons do.
    view = Utils.findRequiredView(source, R.id.editMessage, "field 'editMessage' and method 'onViewClicked'");
    target.editMessage = Utils.castView(view, R.id.editMessage, "field 'editMessage'", EditText.class);
    editMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageExpression, "field 'imageExpression' and method 'onViewClicked'");
    target.imageExpression = Utils.castView(view, R.id.imageExpression, "field 'imageExpression'", ImageView.class);
    imageExpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageMore, "field 'imageMore' and method 'onViewClicked'");
    target.imageMore = Utils.castView(view, R.id.imageMore, "field 'imageMore'", ImageView.class);
    imageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers are bound so the fragment can show, hide or fill them; they take no clicks
    // here.
    target.relativeRight = Utils.findRequiredViewAsType(source, R.id.relativeRight, "field 'relativeRight'", RelativeLayout.class);
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'inputBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textTransfer, "field 'textTransfer' and method 'onViewClicked'");
    target.textTransfer = Utils.castView(view, R.id.textTransfer, "field 'textTransfer'", TextView.class);
    textTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = Utils.castView(view, R.id.textCancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearHandleMsg = Utils.findRequiredViewAsType(source, R.id.linearHandleMsg, "field 'linearHandleMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textPic, "field 'textPic' and method 'onViewClicked'");
    target.textPic = Utils.castView(view, R.id.textPic, "field 'textPic'", TextView.class);
    textPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCamera, "field 'textCamera' and method 'onViewClicked'");
    target.textCamera = Utils.castView(view, R.id.textCamera, "field 'textCamera'", TextView.class);
    textCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textFile, "field 'textFile' and method 'onViewClicked'");
    target.textFile = Utils.castView(view, R.id.textFile, "field 'textFile'", TextView.class);
    textFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup only reads source, so the order of these bindings does not change the result; it
    // only decides which missing view is reported first when several are absent.
    target.relativeMoreMenu = Utils.findRequiredViewAsType(source, R.id.relativeMoreMenu, "field 'relativeMoreMenu'", RelativeLayout.class);
    target.recycleEmoji = Utils.findRequiredViewAsType(source, R.id.recycleEmoji, "field 'recycleEmoji'", RecyclerView.class);
    target.relativeEmoji = Utils.findRequiredViewAsType(source, R.id.relativeEmoji, "field 'relativeEmoji'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textNotAttention, "field 'textNotAttention' and method 'onViewClicked'");
    target.textNotAttention = Utils.castView(view, R.id.textNotAttention, "field 'textNotAttention'", TextView.class);
    textNotAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // relativeNotAttention and textCantSpeak are fields only; clicks in this area reach the
    // handler through textNotAttention above.
    target.relativeNotAttention = Utils.findRequiredViewAsType(source, R.id.relativeNotAttention, "field 'relativeNotAttention'", RelativeLayout.class);
    target.textCantSpeak = Utils.findRequiredViewAsType(source, R.id.textCantSpeak, "field 'textCantSpeak'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textDelete, "field 'textDelete' and method 'onViewClicked'");
    target.textDelete = Utils.castView(view, R.id.textDelete, "field 'textDelete'", TextView.class);
    textDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second list alongside rvComment, bound the same way, with no listener of its own.
    target.rvTopComment = Utils.findRequiredViewAsType(source, R.id.rv_top_comment, "field 'rvTopComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_archive, "field 'tvIsArchive' and method 'onViewClicked'");
    target.tvIsArchive = Utils.castView(view, R.id.tv_is_archive, "field 'tvIsArchive'", TextView.class);
    tvIsArchiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The quoted-message preview group: these are fields only, and the cancel image below is the
    // one view in this group that takes clicks.
    target.textSendName = Utils.findRequiredViewAsType(source, R.id.textSendName, "field 'textSendName'", TextView.class);
    target.imageSendPic = Utils.findRequiredViewAsType(source, R.id.imageSendPic, "field 'imageSendPic'", ImageView.class);
    target.imageSendPlay = Utils.findRequiredViewAsType(source, R.id.imageSendPlay, "field 'imageSendPlay'", ImageView.class);
    target.imageSendFile = Utils.findRequiredViewAsType(source, R.id.imageSendFile, "field 'imageSendFile'", ImageView.class);
    target.relativeSendImage = Utils.findRequiredViewAsType(source, R.id.relativeSendImage, "field 'relativeSendImage'", RelativeLayout.class);
    target.textSendContent = Utils.findRequiredViewAsType(source, R.id.textSendContent, "field 'textSendContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageSendCancel, "field 'imageSendCancel' and method 'onViewClicked'");
    target.imageSendCancel = Utils.castView(view, R.id.imageSendCancel, "field 'imageSendCancel'", ImageView.class);
    imageSendCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relativeQuoteMsg = Utils.findRequiredViewAsType(source, R.id.relativeQuoteMsg, "field 'relativeQuoteMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageVoice, "field 'imageVoice' and method 'onViewClicked'");
    target.imageVoice = Utils.castView(view, R.id.imageVoice, "field 'imageVoice'", ImageView.class);
    imageVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageChangeToEdit, "field 'imageChangeToEdit' and method 'onViewClicked'");
    target.imageChangeToEdit = Utils.castView(view, R.id.imageChangeToEdit, "field 'imageChangeToEdit'", ImageView.class);
    imageChangeToEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The voice-input parts from here on are fields only, so any touch or press handling for them
    // is set up outside this constructor; only imageVoice and imageChangeToEdit above route to
    // onViewClicked.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linearLeft, "field 'linearLeft'", LinearLayout.class);
    target.buttonPressAndSay = Utils.findRequiredViewAsType(source, R.id.buttonPressAndSay, "field 'buttonPressAndSay'", TextView.class);
    target.relativeCenter = Utils.findRequiredViewAsType(source, R.id.relativeCenter, "field 'relativeCenter'", RelativeLayout.class);
    // The field name voicePop differs from the layout id rcChat_popup, so renaming either side
    // means updating this lookup.
    target.voicePop = Utils.findRequiredViewAsType(source, R.id.rcChat_popup, "field 'voicePop'", RelativeLayout.class);
    target.textCountdown = Utils.findRequiredViewAsType(source, R.id.textCountdown, "field 'textCountdown'", TextView.class);
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.textDescribe, "field 'textDescribe'", TextView.class);
    target.imageViewRecord = Utils.findRequiredViewAsType(source, R.id.imageViewRecord, "field 'imageViewRecord'", ImageView.class);
    target.llExpansion = Utils.findRequiredViewAsType(source, R.id.ll_expansion, "field 'llExpansion'", LinearLayout.class);
    // textCreateTheme and textCard are looked up only to attach listeners; the fragment has no
    // field for them, so the description names just the method and unbind clears only this class's
    // reference.
    view = Utils.findRequiredView(source, R.id.textCreateTheme, "method 'onViewClicked'");
    textCreateThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like textCreateTheme, a missing textCard id still fails binding even though no field depends
    // on it, because the listener needs the view.
    view = Utils.findRequiredView(source, R.id.textCard, "method 'onViewClicked'");
    textCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method keep using the
    // fragment after this.target is nulled.
    TopicCommentFragment target = this.target;
    // A second call finds null here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry is rejected rather
    // than repeating partial cleanup.
    this.target = null;

    // Nulling each fragment field stops the fragment from holding the old view tree; after this
    // the fragment sees null in every bound field until a new binding is made.
    target.tvCommentNum = null;
    target.tvTopCommentNum = null;
    target.rvComment = null;
    target.editMessage = null;
    target.imageExpression = null;
    target.btnSend = null;
    target.imageMore = null;
    target.relativeRight = null;
    target.inputBar = null;
    target.textTransfer = null;
    target.textCancel = null;
    target.linearHandleMsg = null;
    target.textPic = null;
    target.textCamera = null;
    target.textFile = null;
    target.relativeMoreMenu = null;
    target.recycleEmoji = null;
    target.relativeEmoji = null;
    target.textNotAttention = null;
    target.relativeNotAttention = null;
    target.textCantSpeak = null;
    target.llTab = null;
    target.textDelete = null;
    target.rvTopComment = null;
    target.tvIsArchive = null;
    target.textSendName = null;
    target.imageSendPic = null;
    target.imageSendPlay = null;
    target.imageSendFile = null;
    target.relativeSendImage = null;
    target.textSendContent = null;
    target.imageSendCancel = null;
    target.relativeQuoteMsg = null;
    target.imageVoice = null;
    target.imageChangeToEdit = null;
    target.linearLeft = null;
    target.buttonPressAndSay = null;
    target.relativeCenter = null;
    target.voicePop = null;
    target.textCountdown = null;
    target.textDescribe = null;
    target.imageViewRecord = null;
    target.llExpansion = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener, then this class drops its own reference; all nineteen stored views are
    // handled in this same two-step way.
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvTopCommentNumView.setOnClickListener(null);
    tvTopCommentNumView = null;
    editMessageView.setOnClickListener(null);
    editMessageView = null;
    imageExpressionView.setOnClickListener(null);
    imageExpressionView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    imageMoreView.setOnClickListener(null);
    imageMoreView = null;
    textTransferView.setOnClickListener(null);
    textTransferView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textPicView.setOnClickListener(null);
    textPicView = null;
    textCameraView.setOnClickListener(null);
    textCameraView = null;
    textFileView.setOnClickListener(null);
    textFileView = null;
    textNotAttentionView.setOnClickListener(null);
    textNotAttentionView = null;
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
    tvIsArchiveView.setOnClickListener(null);
    tvIsArchiveView = null;
    imageSendCancelView.setOnClickListener(null);
    imageSendCancelView = null;
    imageVoiceView.setOnClickListener(null);
    imageVoiceView = null;
    imageChangeToEditView.setOnClickListener(null);
    imageChangeToEditView = null;
    // These two views have no fragment field, so this listener removal is the only cleanup they
    // get.
    textCreateThemeView.setOnClickListener(null);
    textCreateThemeView = null;
    textCardView.setOnClickListener(null);
    textCardView = null;
  }
}
