package com.talnetro.workapps.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.callback.NoReturnCallBack;

/**
 * Centred notice with an optional icon and title, a message, and one or two buttons. The left
 * button only closes it; the right one closes it and calls the callback. An icon of -1 or 0, or an
 * empty title or left text, hides that part.
 */
public class TipDialog extends Dialog {
    private final TextView mTitle;
    private NoReturnCallBack mCallBack;

    public TipDialog(Context context, int iconRes, String title, String content, String leftText, String rightText) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.base_dialog_tip);
        ImageView icon = findViewById(R.id.base_tip_icon);
        if (iconRes > 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        mTitle = findViewById(R.id.base_tip_title);
        setTitleStr(title);
        ((TextView) findViewById(R.id.base_tip_content)).setText(content);
        TextView left = findViewById(R.id.base_tip_left);
        left.setText(leftText);
        left.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        left.setOnClickListener(v -> dismiss());
        TextView right = findViewById(R.id.base_tip_right);
        right.setText(rightText);
        right.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.callback();
            }
        });
    }

    public void setTitleStr(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setCallBack(NoReturnCallBack callBack) {
        mCallBack = callBack;
    }
}
