/*
 * A ClickableSpan that only restyles text, using a fixed color and no underline.
 */
package com.talnetro.utilsmanager;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 链接样式：指定颜色、无下划线，点击由 TextView 自身（如 autoLink）处理
 */
public class NoLineClickSpan extends ClickableSpan {
    private final int color;

    public NoLineClickSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    /**
     * Left empty, so tapping the span runs no action of its own.
     */
    @Override
    public void onClick(View widget) {
    }
}
