/*
 * Hides or shows the soft keyboard through InputMethodManager, and detects when the keyboard shows
 * or hides by watching the decor view's visible window frame. The static helpers act at call time
 * on the focused view or on a given window token. setListener builds an instance instead. On each
 * layout pass its callback compares the visible height with a stored baseline and reports changes
 * larger than 200 pixels to the registered listener.
 */
package com.talnetro.utilsmanager.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talnetro.utilsmanager.log.MLog;

public class KeyBoardUtils {


    public static void closeSoftKeyInput(Activity mActivity) {
        if (mActivity == null)  return;
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, which is taken from the focused view, so nothing happens
        // when no view has focus.
        if (inputMethodManager != null && inputMethodManager.isActive() && mActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hindKeyBoard(Context mContext, View view) {
        InputMethodManager inputManager;
        try {
            // Any exception, such as one from a null context or view, is caught and passed to MLog
            // instead of being thrown.
            inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            MLog.e("", "hideInput" + e.toString());
        }
    }


    public static void showInput(Context mContext, EditText edittext) {
        InputMethodManager inputManager;
        try {
            // Focus is requested first so that the EditText is the view the input method attaches
            // to.
            edittext.requestFocus();
            inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.showSoftInput(edittext, 0);
        } catch (Exception e) {
            MLog.e("", "hideInput" + e.toString());
        }

    }


    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;//activity的根视图

    /**
     * Zero means no layout has been measured yet, so the first callback stores the visible height
     * as the keyboard-hidden baseline.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度

    public KeyBoardUtils(Activity activity) {
        if (activity == null) return;
        rootView = activity.getWindow().getDecorView();
        // The callback is never removed and it keeps this instance reachable, so each construction
        // adds another live watcher for the whole life of the window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取当前界面可视部分
                rootView.getWindowVisibleDisplayFrame(r);
                // 获取可视部分的高度
                int screenHeight = r.height();

                //第一次显示，初始化键盘非显示的界面高度
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = screenHeight;
                    return;
                }
                //如果界面可显示的屏幕高度未变化，则不进行计算。
                if (rootViewVisibleHeight == screenHeight) {
                    return;
                }

                // 根视图显示高度变小一定的高度，超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - screenHeight > 200) {

                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - screenHeight);
                    }

                    rootViewVisibleHeight = screenHeight;
                    return;
                }

                // 根视图显示高度变大一定的高度，超过200，可以看作软键盘隐藏了
                if (screenHeight - rootViewVisibleHeight > 200) {

                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(screenHeight - rootViewVisibleHeight);
                    }

                    rootViewVisibleHeight = screenHeight;
                    return;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * 设置软键盘的监听
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The listener is set after the callback is registered, so a layout pass in between still
        // updates the baseline but reports nothing.
        KeyBoardUtils softKeyBoardChangeUtils = new KeyBoardUtils(activity);
        softKeyBoardChangeUtils.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
