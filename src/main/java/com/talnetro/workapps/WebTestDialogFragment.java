/*
 * Shows a small dialog, built entirely in code, with a URL box and a confirm button for opening a
 * page in JsBridgeWebActivity under the title "测试". The box is pre-filled from the clipboard when
 * its first item reads as an HTTP URL. Confirm only opens the page and closes the dialog when the
 * typed text passes Utils.isHttpUrl.
 */
package com.talnetro.workapps;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.utils.AndroidUtils;

import x.common.util.Utils;
import x.common.view.BaseDialogFragment;

public class WebTestDialogFragment extends BaseDialogFragment {
    private EditText mUrlBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Context context = inflater.getContext();
        LinearLayout host = new LinearLayout(context);
        host.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The 160dp minimum width is converted to pixels for the current screen density.
        host.setMinimumWidth(AndroidUtils.toPx(context, TypedValue.COMPLEX_UNIT_DIP, 160));
        host.setOrientation(LinearLayout.VERTICAL);
        mUrlBox = new EditText(context);
        mUrlBox.setLayoutParams(createLayoutParams());

        Button confirmBtn = new Button(context);
        confirmBtn.setLayoutParams(createLayoutParams());
        confirmBtn.setText("确定");

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mUrlBox.getText().toString();
                // Input that is not an HTTP URL leaves the dialog open with no message.
                if (Utils.isHttpUrl(url)) {
                    JsBridgeWebActivity.open(v.getContext(), "测试", url);
                    dismiss();
                }
            }
        });
        host.addView(mUrlBox);
        host.addView(confirmBtn);
        mUrlBox.setHint("请输入网址");

        // The clipboard is read a second time for setText, so the text checked and the text
        // inserted come from separate reads.
        if(Utils.isHttpUrl(resolveClipData(context).toString())) {
            mUrlBox.setText(resolveClipData(context));
        }
        return host;
    }

    private CharSequence resolveClipData(Context context) {
        ClipboardManager clipboardManager = x.common.util.AndroidUtils.getSystemService(context, ClipboardManager.class);
        clipboardManager.getText();
        ClipData data = clipboardManager.getPrimaryClip();
        // A missing or empty clip yields an empty string, which fails the URL check, so the box
        // stays blank.
        if(data!=null && data.getItemCount() > 0) {
            // coerceToText turns non-text items such as URIs or intents into text so they can
            // still be tested as URLs.
            return data.getItemAt(0).coerceToText(context);
        }else{
            return "";
        }
     }

    private LinearLayout.LayoutParams createLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike the minimum width, which is converted from dp.
        params.setMargins(32, 32, 32, 32);
        return params;
    }
}
