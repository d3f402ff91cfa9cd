/*
 * ViewPager that catches the IllegalArgumentException and ArrayIndexOutOfBoundsException its base
 * touch interception can throw. It logs them and returns false, so the pager does not intercept
 * that event and the child view keeps it.
 */
package com.talnetro.utilsmanager.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 捕获触摸拦截时抛出的异常的ViewPager
 */

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            Log.e("HackyViewPager","hacky viewpager error1");
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("HackyViewPager","hacky viewpager error2");
            return false;
        }
    }

}
