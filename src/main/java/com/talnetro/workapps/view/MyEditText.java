/*
 * An EditText that reports each cursor or selection change to an optional listener. While a
 * listener is set, it always passes the smaller offset first; with none set, the change is
 * ignored.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private int mLastPos = 0;
    private int mCurPos = 0;
    private EditTextSelectChange editTextSelectChange;

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context) {
        super(context);
    }

    public void setEditTextSelectChange(EditTextSelectChange editTextSelectChange) {
        this.editTextSelectChange = editTextSelectChange;
    }

    //光标变化时响应+最后光标点击的位置
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (this.editTextSelectChange != null) {
            mCurPos = selEnd;
            // selStart can exceed selEnd when a selection is made backwards. For example, (7, 3)
            // is reported as change(3, 7), and both position fields end up as selEnd.
            if (selStart > selEnd) {
//                选中时 是从选中的第一个到光标
                this.editTextSelectChange.change(selEnd, selStart);
            } else {
                editTextSelectChange.change(selStart, selEnd);
            }
            mLastPos = mCurPos;
        }


    }

    public interface EditTextSelectChange {
        void change(int pos, int posEnd);
    }
}
