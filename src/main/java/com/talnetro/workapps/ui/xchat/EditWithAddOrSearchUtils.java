/*
 * Provides a lazily created singleton that wires search handling onto an EditText. It uses
 * double-checked locking on the class for creation.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class EditWithAddOrSearchUtils {
    private static EditWithAddOrSearchUtils instance;

    public static EditWithAddOrSearchUtils getInstance() {
        if (instance == null) {
            synchronized (EditWithAddOrSearchUtils.class) {
                if (instance == null) {
                    instance = new EditWithAddOrSearchUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 设置搜索监听
     */
    public void setSearch(EditText editText, CallBackSearch callBackSearch) {
        // Unlimited lines with horizontal scrolling off makes long queries wrap instead of
        // scrolling sideways.
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setHorizontallyScrolling(false);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callBackSearch.search();
                    return true;
                }
                return false;
            }
        });
    }

    public static abstract class CallBackSearch {
        public abstract void search();

    }

}
