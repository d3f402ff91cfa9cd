/*
 * Text badge whose measured width is raised to at least its height by adjusting the minimum width
 * and measuring again.
 */
package com.talnetro.workapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 纯文本角标，宽度不小于高度
 */
public class DotView extends AppCompatTextView {

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Example: a single digit measured at 20 wide and 30 high gets a minimum width of 30, so
        // the second pass yields a 30 by 30 view.
        if (w < h || getMinimumWidth() > h) { // 宽小于高，或最小宽度大于高时，以高作为最小宽度
            setMinimumWidth(h);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 按新的最小宽度重新测量
        }
    }
}
