/*
 * Looks up the comment panel's views inside a fragment's root view and stores them in the
 * PhotoCommentFragment's fields. It also sends taps on four views (the send button, the emoji
 * toggle, the close icon and the emotion-delete icon) to that fragment's single onViewClicked
 * method. The constructor must run once the root view exists and before the fragment touches any
 * of those fields. unbind reverses all of it and may run only once; until then, the target
 * reference and the four listeners tie the view tree to the fragment.
 */
package com.talnetro.workapps.ui.album;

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

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release all its views
 * with one unbind call.
 */
public class PhotoCommentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, and that null is what marks
     * the bindings as already cleared.
     */
    private PhotoCommentFragment target;

    /**
     * Kept only so unbind can detach each click listener after the fragment's own field for that
     * view has been nulled.
     */
    private View btnSendView;
    private View ivEmojiView;
    private View ivCloseView;
    private View ivDeleteEmotionView;

    /**
     * Each required lookup throws an IllegalStateException naming the field if the id is absent
     * from source, and castView throws if the view has another class, so a layout change that
     * drops or retypes one of these views fails here rather than later inside the fragment.
     */
    @UiThread
    public PhotoCommentFragment_ViewBinding(final PhotoCommentFragment target, View source) {
        this.target = target;

        View view;
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.tvInputComment = Utils.findRequiredViewAsType(source, R.id.tv_input_comment, "field 'tvInputComment'", EditText.class);
        target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
        // Lookup and cast are split so the untyped view can also be kept for listener removal; the
        // description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        // DebouncingOnClickListener passes one click and then ignores further debounced clicks
        // until it re-enables itself, so a quick double tap on send does not reach onViewClicked
        // twice. The anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views call this same method with the clicked view, so any
                // branching has to happen inside onViewClicked on the view passed in.
                target.onViewClicked(clickedView);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
        target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        ivEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlEmotion = Utils.findRequiredViewAsType(source, R.id.rl_emotion, "field 'rlEmotion'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_emotion, "field 'ivDeleteEmotion' and method 'onViewClicked'");
        target.ivDeleteEmotion = Utils.castView(view, R.id.iv_delete_emotion, "field 'ivDeleteEmotion'", ImageView.class);
        ivDeleteEmotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoCommentFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so the check above trips on every later
        // call.
        this.target = null;

        // Nulling the fields stops the fragment from keeping the old view tree reachable; any
        // later access to one of them throws NullPointerException.
        target.tvCommentNum = null;
        target.rvComment = null;
        target.tvInputComment = null;
        target.rvEmoji = null;
        target.btnSend = null;
        target.llInput = null;
        target.ivEmoji = null;
        target.ivClose = null;
        target.smartRefreshLayout = null;
        target.rlEmotion = null;
        target.ivDeleteEmotion = null;

        // Listeners are removed before the view references are dropped; otherwise each view would
        // still hold a listener that holds the fragment.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        ivEmojiView.setOnClickListener(null);
        ivEmojiView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivDeleteEmotionView.setOnClickListener(null);
        ivDeleteEmotionView = null;
    }
}
