/*
 * Confirmation dialog pinned to the bottom of the window at full width, whose title stays hidden
 * until setTitle gets non-empty text.
 */
package com.talnetro.workapps.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnetro.workapps.R;

/**
 * Bottom sheet that asks to confirm a deletion: a title, "delete" and "cancel". Delete closes it
 * and calls the callback.
 */
public class DeleteDialog extends Dialog {
    private final TextView mTitle;
    /**
     * Optional; may be set or replaced at any time before the delete button is pressed.
     */
    private Callback mCallback;

    public DeleteDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.base_dialog_delete);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mTitle = findViewById(R.id.base_delete_title);
        mTitle.setVisibility(View.GONE);
        findViewById(R.id.base_delete_sure).setOnClickListener(v -> {
            // Dismissing comes first, so the callback runs with the dialog already closing; with
            // no callback set the button only closes it.
            dismiss();
            if (mCallback != null) {
                mCallback.delete();
            }
        });
        findViewById(R.id.base_delete_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        // Null or empty text hides the title row again, so a reused dialog can drop a title it
        // showed before.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void delete();
    }
}
