/*
 * A CountDownTimer that drives one TextView. Each tick disables the view and shows the remaining
 * seconds in a muted colour. When it finishes, it re-enables the view, restores the normal colour
 * and sets sendAgainFlag. The caller must call start(), and nothing in this class sets the flag
 * back to false.
 */
package com.talnetro.utilsmanager.system;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talnetro.utilsmanager.R;

/**
 * 验证码重发倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为 "重新获取"
 */
public class SendAfterCountDown extends CountDownTimer {
    private final TextView textView;
    private final Resources resources;
    /** 倒计时结束，可以再次发送 */
    public boolean sendAgainFlag = false;

    public SendAfterCountDown(long millisInFuture, long countDownInterval, TextView textView, Resources resources) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.resources = resources;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // The value is rounded, not truncated. With 4,600 ms left the view shows "5s", where
        // integer division would show "4s".
        textView.setText(Math.round(millisUntilFinished / 1000.0) + "s后重新获取");
        // The getColor overload that takes a Theme needs API 23 or later. A null theme resolves
        // the plain resource colour.
        textView.setTextColor(resources.getColor(R.color.text_fourth_color, null));
    }

    @Override
    public void onFinish() {
        sendAgainFlag = true;
        textView.setEnabled(true);
        textView.setText("重新获取");
        textView.setTextColor(resources.getColor(R.color.text_color, null));
    }
}
