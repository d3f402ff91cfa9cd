/*
 * Asks the user to accept the service agreement and privacy policy before continuing. onCreate
 * builds a sentence in which the two bracketed phrases are clickable and open JsBridgeWebActivity
 * with the matching page. The agree and disagree buttons dismiss the dialog and then report the
 * choice through CallBack. setCallBack has to be called before either button is tapped, and onStop
 * releases the ButterKnife binding.
 */
package com.talnetro.workapps.ui.login_register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.JsBridgeWebActivity;

public class RegisterProtocolDialog extends Dialog {
    @BindView(R.id.tv_content_2)    TextView tvContent;
    @BindView(R.id.tv_protocol_content) TextView tvProtocolContent;

    /**
     * Kept for building the link intents and colors, because the spans start their activities from
     * this context.
     */
    private Context context;

    private CallBack callBack;

    private Unbinder unbinder;


    /**
     * Receives the user's choice. It is called only after the dialog is dismissed.
     */
    public interface CallBack {
        void agree();

        void dontAgree();
    }

    public RegisterProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * onViewClicked calls the callback without a null check, so it must be set before a button can
     * be tapped.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_protocol);
        unbinder = ButterKnife.bind(this);
        // LinkMovementMethod lets the spans react to taps, and the fully transparent highlight
        // hides the tap background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // The full sentence, its two bracketed phrases and one span per phrase are passed
        // together. The first span opens the agreement and the second opens the privacy policy,
        // each without an underline.
        CharSequence clickString = SpannableStringUtil.toSpannableClickString(context,
                "您可阅读《服务协议》和《隐私保护政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。",
                "《服务协议》", "《隐私保护政策》",
                ContextCompat.getColor(context, R.color.text_blue), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        context.startActivity(new Intent(context, JsBridgeWebActivity.class)
                                .putExtra("url", "https://login.app.example/userService")
                                .putExtra("title", "用户使用协议"));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                },
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        context.startActivity(new Intent(context, JsBridgeWebActivity.class)
                                .putExtra("url", "https://login.app.example/privacy")
                                .putExtra("title", "用户隐私政策"));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });

        tvContent.setText(clickString);
    }

    @OnClick({R.id.tv_dont_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dont_agree:
                // Dismissing first means the dialog is already closing while the callback runs.
                dismiss();
                callBack.dontAgree();
                break;
            case R.id.tv_agree:
                dismiss();
                callBack.agree();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the bound views when the dialog stops. The null check and reset make a repeated
        // onStop harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
