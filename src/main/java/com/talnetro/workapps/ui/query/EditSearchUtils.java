/*
 * Wires an EditText so that pressing the soft keyboard's search action runs a caller-supplied
 * SearchCallBack. Callers subclass SearchCallBack, implement search(), and pass it together with
 * the field to setEditSearch, which installs the editor-action listener.
 */
package com.talnetro.workapps.ui.query;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class EditSearchUtils {

    /**
     * 搜索回调
     */
    public static abstract class SearchCallBack {
        protected abstract void search();
    }

    /**
     * @param editSearch   　　　editText控件
     * @param searchCallBack　　系统搜索键点击后的回调
     */
    public static void setEditSearch(final EditText editSearch, final SearchCallBack searchCallBack) {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editSearch.getText().toString().trim();
                    searchCallBack.search();//按下搜索键的时候进行的操作
                    // Returning true marks the search action as handled; any other action returns
                    // false and keeps the default editor handling.
                    return true;
                }
                return false;
            }

        });

    }

}
