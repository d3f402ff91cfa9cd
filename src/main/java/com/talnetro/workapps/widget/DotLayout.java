package com.talnetro.workapps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;

/**
 * Frame whose content carries a red badge (a DotView) at its top-right corner: a bare dot, or a
 * message count.
 */
public class DotLayout extends FrameLayout {
    private final DotView mDot;

    public DotLayout(Context context) {
        this(context, null);
    }

    public DotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = new DotView(context);
        mDot.setGravity(Gravity.CENTER);
        mDot.setTextColor(Color.WHITE);
        mDot.setIncludeFontPadding(false);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.red));
        bg.setCornerRadius(1000f);
        mDot.setBackground(bg);
        mDot.setVisibility(GONE);
        addView(mDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the count, "99+" above 99; no badge for 0 or less.
     */
    public void setCount(int count) {
        mDot.setText(count > 99 ? "99+" : String.valueOf(count));
        setDotViewVisibility(count > 0);
    }

    /**
     * Removes the text, leaving a bare dot.
     */
    public void clearDotView() {
        mDot.setText("");
        mDot.setPadding(0, 0, 0, 0);
    }

    public void setDotViewVisibility(boolean visible) {
        mDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Height, and least width, of the badge.
     */
    public void setDotViewSize(int unit, float size) {
        int px = px(unit, size);
        LayoutParams lp = (LayoutParams) mDot.getLayoutParams();
        lp.height = px;
        mDot.setMinimumWidth(px);
        mDot.setLayoutParams(lp);
    }

    public void setDotViewTextSize(int unit, float size) {
        mDot.setTextSize(unit, size);
    }

    public void setDotViewPadding(int unit, float left, float top, float right, float bottom) {
        mDot.setPadding(px(unit, left), px(unit, top), px(unit, right), px(unit, bottom));
    }

    private int px(int unit, float value) {
        return Math.round(TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()));
    }

    /**
     * Children added later (from the layout) stay under the badge.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != mDot && mDot != null) mDot.bringToFront();
    }
}
