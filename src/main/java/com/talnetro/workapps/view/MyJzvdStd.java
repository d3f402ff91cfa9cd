package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhihu.matisse.jzvd.JzvdStd;

/**
 * Video player of the photo and chat image pagers.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
