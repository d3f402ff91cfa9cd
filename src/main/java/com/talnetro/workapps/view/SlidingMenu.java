/*
 * Slides the last child, the menu, horizontally over the children before it. onLayout parks the
 * menu off the left edge while it is closed, and openMenu and closeMenu animate it in and out
 * through slide. mOpen is the one piece of state, shared by layout and slide.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose last child is a menu that slides in from the left over the other children, and
 * back out. The callback hears each opening and closing.
 */
public class SlidingMenu extends FrameLayout {
    private CallBack mCallBack;
    private boolean mOpen;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenu();
        if (menu != null && !mOpen) {
            // This moves the menu left by its right edge, so it ends just off screen. A menu laid
            // out at 0..300 moves to -300..0; with a left margin of 20 it spans 20..320 and moves
            // by 320. The step is skipped while open, so a relayout does not hide an open menu.
            menu.setTranslationX(-menu.getRight());
        }
    }

    public void openMenu() {
        slide(true);
    }

    public void closeMenu() {
        slide(false);
    }

    private void slide(boolean open) {
        View menu = getMenu();
        // Asking for the state the menu is already in does nothing, so the callback fires only on
        // a real change.
        if (menu == null || mOpen == open) return;
        mOpen = open;
        menu.animate().translationX(open ? 0 : -menu.getRight()).setDuration(250).start();
        if (mCallBack != null) {
            // The callback is told at once, before the 250 ms animation has finished.
            mCallBack.onChanged(open);
        }
    }

    private View getMenu() {
        // With a single child there is no menu; that child is the content.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public interface CallBack {
        void onChanged(boolean open);
    }
}
