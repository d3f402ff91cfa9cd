/*
 * Lays six bordered boxes of equal width in a row and covers them with an EditText of the same 48
 * dp height that really holds the text. The field's text is transparent and its cursor hidden, so
 * only the boxes show. On each change the watcher copies the field's characters into the boxes.
 * getContent reads the field.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;
import com.talnetro.workapps.widget.SimpleTextWatcher;

/**
 * Input of a 6-digit verification code shown one digit per box. When the last digit is typed the
 * listener gets the whole code.
 */
public class VerifyEditText extends FrameLayout {
    /**
     * Sets the number of boxes, the length filter and the completion check; all of them follow it.
     */
    private static final int COUNT = 6;
    private final EditText mInput;
    private final TextView[] mBoxes = new TextView[COUNT];
    private inputCompleteListener mListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            GradientDrawable bg = new GradientDrawable();
            // Each box gets a 1 dp stroke (at least 1 px after rounding) and 4 dp rounded corners.
            bg.setStroke(Math.round(dp), ContextCompat.getColor(context, R.color.gray_ddd));
            bg.setCornerRadius(4 * dp);
            box.setBackground(bg);
            // A width of 0 with weight 1 makes the row split its width equally among the six
            // boxes, after each box's 4 dp margins on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(48 * dp), 1);
            lp.setMargins(Math.round(4 * dp), 0, Math.round(4 * dp), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // the typing goes into an invisible field laid over the boxes
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the text at COUNT characters, so afterTextChanged never sees more than
        // six and the completion check can only match at exactly six.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setBackground(null);
        mInput.setCursorVisible(false);
        // The field is added after the row, so it lies on top and takes the taps and the keyboard
        // input.
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(48 * dp)));
        mInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // For text "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are emptied.
                    // Deleting a digit clears its box the same way.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // This fires each time the length reaches six, so deleting one digit and typing
                // another reports the code again.
                if (s.length() == COUNT && mListener != null) {
                    mListener.inputComplete(VerifyEditText.this, s.toString());
                }
            }
        });
    }

    public String getContent() {
        return mInput.getText().toString();
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        mListener = listener;
    }

    public interface inputCompleteListener {
        void inputComplete(VerifyEditText vet, String content);
    }
}
