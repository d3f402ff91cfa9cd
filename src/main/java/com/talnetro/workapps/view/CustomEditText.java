package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Frame around the text field of a title; the field (getContent) takes the text attributes
 * written on this view (hint, text size, colours, max length...).
 */
public class CustomEditText extends FrameLayout {
    private final EditText mContent;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new AppCompatEditText(context, attrs);
        mContent.setId(NO_ID);
        mContent.setBackground(null);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getContent() {
        return mContent;
    }
}
