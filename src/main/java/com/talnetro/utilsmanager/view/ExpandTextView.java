/*
 * Shows text that either collapses to a set number of lines, ending in an ellipsis and a clickable
 * expand label, or shows in full, ending in a clickable collapse label. setCloseText and
 * setExpandText rebuild the display from the saved full string. They measure candidate strings
 * with off-screen StaticLayouts sized to the view's inner width, so they only measure correctly
 * once the view has been laid out. The two inner clickable spans call back into these methods, and
 * LinkMovementMethod routes taps to them.
 */
package com.talnetro.utilsmanager.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talnetro.utilsmanager.R;

/**
 * 可收缩、展开的文本控件
 */


public class ExpandTextView extends AppCompatTextView {

    /**
     * 表示最大的行数， 也是默认收缩时候的状态
     */
    private int mMaxLines;

    /**
     * Full text last passed to either setter; the toggle labels rebuild the display from it, not
     * from the truncated text on screen.
     */
    private String showText;

    /**
     * 描述截断后用什么标点来表示
     */
    private String ellipsizeText = "...";

    /**
     * 描述展开按钮的文字
     */
    private String expandText = "展开";

    /**
     * 描述收缩按钮的文字
     */
    private String collapseText = "收起";

    /**
     * 描述展开的文字颜色
     */
    private int expandTextColor = R.color.text_blue;

    /**
     * 描述收缩的文字颜色
     */
    private int collapseTextColor = R.color.text_blue;

    /**
     * Built lazily: SPAN_CLOSE is the expand label appended to collapsed text, and SPAN_EXPAND is
     * the collapse label appended to expanded text.
     */
    private SpannableString SPAN_CLOSE = null;
    private SpannableString SPAN_EXPAND = null;

    private void initExpandEnd() {
        SPAN_EXPAND = new SpannableString(collapseText);
        ButtonSpan CollapseSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View widget) {
                // Puts the line limit back to mMaxLines, which this call leaves unchanged, before
                // re-truncating the saved full text.
                ExpandTextView.super.setMaxLines(mMaxLines);
                setCloseText(showText);
            }
        }, expandTextColor);
        SPAN_EXPAND.setSpan(CollapseSpan, 0, collapseText.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);

    }


    private void initCloseEnd() {
        SPAN_CLOSE = new SpannableString(expandText);
        ButtonSpan ExpandSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View widget) {
                // Lifts the line limit so the whole text plus the collapse label can be drawn.
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                setExpandText(showText);
            }
        }, collapseTextColor);
        SPAN_CLOSE.setSpan(ExpandSpan, 0, expandText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }


    /**
     * 设置展开文本
     */
    public void setExpandText(String text) {
        if (SPAN_EXPAND == null) {
            initExpandEnd();
        }
        showText = text;
        // 获取TextView展开文本（不含收缩）的layout
        Layout expandLayout = createWorkingLayout(showText);

        // 获取TextView展开文本（含收缩）的layout
        Layout expandTextCollapseLayout = createWorkingLayout(showText + collapseText);

        // 如果加上收起文字后行数增加， 则换行后再显示收起
        if (expandTextCollapseLayout.getLineCount() > expandLayout.getLineCount()) {
            //原文字中加入换行符
            setText(showText + "\n");
        } else {
            // The collapse label fits on the text's last line, so no line break is added.
            setText(showText);
        }
        // Must come after setText, which replaces everything shown, including any earlier label.
        append(SPAN_EXPAND);
        // Without this movement method the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());


    }

    public void setCloseText(CharSequence text) {
        if (SPAN_CLOSE == null) {
            initCloseEnd();
        }
        showText = text.toString();
        int TargetLineCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            TargetLineCount = mMaxLines;
        } else {
            TargetLineCount = mMaxLines;
        }

        Layout targetLayout, lastVisibleLayout;
        StringBuilder text1 = new StringBuilder(showText);
        // A value of -1 turns truncation off. Otherwise text is cut only when it wraps past
        // mMaxLines lines: with mMaxLines 2, a four-line text is cut at getLineEnd(1), the offset
        // where the second line ends.
        if (TargetLineCount != -1 && (targetLayout = createWorkingLayout(text1.toString())).getLineCount() > TargetLineCount) {
            String workingText = showText.substring(0, targetLayout.getLineEnd(TargetLineCount - 1)).trim
                    ();
            // Measures the cut text plus ellipsis plus label; SPAN_CLOSE joins as its plain label
            // text, matching what is appended later.
            lastVisibleLayout = createWorkingLayout(showText.substring(0, targetLayout.getLineEnd
                    (TargetLineCount - 1)).trim() + ellipsizeText + SPAN_CLOSE);
            // 逐字截短，直到加上省略号和展开文字后不超过最大行数
            while (lastVisibleLayout.getLineCount() > TargetLineCount) {
                // Drops one trailing character per pass: if "abc...展开" still takes three lines,
                // the next try is "ab...展开".
                int lastSpace = workingText.length() - 1;
                // Stops once the text is empty, which avoids substring(0, -1).
                if (lastSpace == -1) {
                    break;
                }
                workingText = workingText.substring(0, lastSpace);
                lastVisibleLayout = createWorkingLayout(workingText + ellipsizeText + SPAN_CLOSE);

            }
            text1 = new StringBuilder(workingText.concat(ellipsizeText));

            // The label is appended separately after setText so that only the label is clickable.
            setText(text1);
            append(SPAN_CLOSE);
            setMovementMethod(LinkMovementMethod.getInstance());


        } else {

            // The text fits within the limit, so it is shown as is, with no expand label.
            setText(text1);

        }


    }


    /**
     * 用于创造模板layout来测量行数
     */
    private Layout createWorkingLayout(String workingText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Wraps at the view width minus horizontal padding, with the view's own line spacing,
            // so line counts match what the TextView draws.
            return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);

        } else {
            // The line-spacing getters need Jelly Bean, so older versions measure with default
            // spacing of 1 and 0.
            return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false);
        }


    }


    public ExpandTextView(Context context) {
        super(context);
        // The collapsed line count defaults to 2. The collapse label span is built here; the
        // expand label span is built on the first setCloseText.
        mMaxLines = 2;
        initExpandEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        // Reads the styleable maxLines attribute, falling back to 2; recycle releases the
        // TypedArray afterwards.
        mMaxLines = a.getInteger(R.styleable.ExpandTextView_maxLines, 2);
        a.recycle();
        initExpandEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        mMaxLines = a.getInteger(R.styleable.ExpandTextView_maxLines, 2);
        a.recycle();
        initExpandEnd();
    }


    /**
     * Clickable span for the toggle labels: it passes taps to a listener and draws in a color
     * resource at 16dp with no underline.
     */
    public class ButtonSpan extends ClickableSpan {
        OnClickListener onClickListener;
        private Context context;
        private int colorId;

        public ButtonSpan(Context context, OnClickListener onClickListener, int colorId) {
            this.onClickListener = onClickListener;
            this.context = context;
            this.colorId = colorId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // colorId is a color resource id, resolved each time the span is drawn.
            ds.setColor(context.getResources().getColor(colorId));
            ds.setTextSize(dip2px(16));
            ds.setUnderlineText(false);    //去除超链接的下划线

        }

        @Override
        public void onClick(View widget) {
            // 点击事件
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }
        }

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        public int dip2px(float dpValue) {
            // Uses the system display density, not the context's resources.
            final float scale = Resources.getSystem().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 16 × 2.75
            // + 0.5 = 44.5, which becomes 44.
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
