/*
 * TabLayout whose horizontal scrolling can be turned off from XML; when it is off,
 * canScrollHorizontally returns false in both directions, otherwise it defers to TabLayout.
 */
package com.talnetro.workapps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.workapps.R;

/**
 * @Description: 控制tab是否允许滑动
 */
public class InterceptTabLayout extends TabLayout {
    private boolean mHorizontalScrollEnabled = true;

    /**
     * Takes no attributes, so scrolling stays enabled.
     */
    public InterceptTabLayout(Context context) {
        super(context);
    }

    public InterceptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InterceptTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InterceptTabLayout);
        // Reads the first attribute of the InterceptTabLayout styleable and defaults to true when
        // it is absent; recycle releases the TypedArray and must come after the read.
        mHorizontalScrollEnabled = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        return mHorizontalScrollEnabled && super.canScrollHorizontally(direction);
    }
}
