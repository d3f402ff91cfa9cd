/*
 * Binds the views of an editing screen to fields of EditTopicActivity and sends clicks on eight
 * views to its single onViewClicked handler. The constructor looks up each view by id, casts it
 * and stores it on the target. It also keeps its own reference to every clickable view so that
 * unbind can later detach their listeners. unbind must follow the constructor exactly once: it
 * clears the target's fields and listeners, and a second call throws.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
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

import com.talnetro.utilsmanager.view.RichTextEditor;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.CustomEditText;

public class EditTopicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind runs; null afterwards marks the binding as cleared, which unbind
     * checks to reject a repeated call.
     */
    private EditTopicActivity target;

    /**
     * Kept for every view given a listener, because four of them get no field on the target, so
     * unbind could not otherwise reach them to remove listeners.
     */
    private View ivBackView;
    private View completeView;
    private View ivAdvanceView;
    private View ivCancelView;
    private View ivCloseKeyBoardView;
    private View ivChosePhotoView;
    private View ivChoseFileView;
    private View ivTagView;

    /**
     * findRequiredView throws if an id is absent from source, so the inflated layout must contain
     * every view listed here.
     */
    @UiThread
    public EditTopicActivity_ViewBinding(EditTopicActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks, so a double tap
        // reaches onViewClicked once. All eight listeners call the same method, which must tell
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advance, "field 'ivAdvance' and method 'onViewClicked'");
        target.ivAdvance = Utils.castView(view, R.id.iv_advance, "field 'ivAdvance'", ImageView.class);
        ivAdvanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Field-only views get no listener, so unbind just nulls these fields.
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CustomEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichTextEditor.class);
        target.llCite = Utils.findRequiredViewAsType(source, R.id.ll_cite, "field 'llCite'", LinearLayout.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        // Bound for clicks only: the target has no field for this view, hence the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_close_key_board, "method 'onViewClicked'");
        ivCloseKeyBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chose_photo, "method 'onViewClicked'");
        ivChosePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chose_file, "method 'onViewClicked'");
        ivChoseFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tag, "method 'onViewClicked'");
        ivTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditTopicActivity target = this.target;
        // Copying to a local lets the null check and the clearing use one value; a second unbind
        // finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvComplete = null;
        target.ivAdvance = null;
        target.ivCancel = null;
        target.rlToolBar = null;
        target.etTitle = null;
        target.etContent = null;
        target.llCite = null;
        target.rvTag = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        ivAdvanceView.setOnClickListener(null);
        ivAdvanceView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        ivCloseKeyBoardView.setOnClickListener(null);
        ivCloseKeyBoardView = null;
        ivChosePhotoView.setOnClickListener(null);
        ivChosePhotoView = null;
        ivChoseFileView.setOnClickListener(null);
        ivChoseFileView = null;
        ivTagView.setOnClickListener(null);
        ivTagView = null;
    }
}
