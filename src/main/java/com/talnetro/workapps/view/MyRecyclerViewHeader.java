/*
 * Refresh header built in code: a spinner hidden while idle and a status line whose text moves
 * from the idle prompt to the in-progress message when the refresh animation starts, and to a
 * success or failure message when it finishes.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talnetro.workapps.R;

/**
 * Pull-to-refresh header of the lists: a spinner and a line of text saying what is happening.
 */
public class MyRecyclerViewHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar mProgress;
    private final TextView mText;

    public MyRecyclerViewHeader(Context context) {
        this(context, null);
    }

    public MyRecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Sizes are dp turned into pixels and truncated: at density 2 the header is at least 120
        // pixels high, the spinner 40 pixels square and the text 20 pixels from it.
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(ContextCompat.getColor(context, R.color.color_999));
        mText.setPadding(size / 2, 0, 0, 0);
        mText.setText("下拉刷新");
        addView(mText);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在刷新...");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgress.setVisibility(GONE);
        mText.setText(success ? "刷新完成" : "刷新失败");
        // Returned as the delay in milliseconds before the layout closes the header, keeping the
        // finish text on screen.
        return 300;
    }
}
