/*
 * Draws, after the normal pass, one sticky descendant a second time across the top of the visible
 * area. A touch that starts on that strip is sent to the sticky view itself. A touch elsewhere
 * takes the normal path, where onInterceptTouchEvent and onTouchEvent turn a downward drag at
 * scroll 0 into the pull states. mPinned is found again on each draw and is then used by the touch
 * code. mDownY holds the current gesture's starting Y and is shared by the intercept and touch
 * handlers.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose descendants tagged "sticky" stay pinned to the top once scrolled past (the
 * pinned copy is drawn and receives the touches). Pulling down while at the top is reported to the
 * callback: STATE_PULLING with the pulled distance while the finger is down, then STATE_CLOSE when
 * released past a quarter of the view's height, or STATE_IDLE otherwise.
 */
public class StickyScrollView extends NestedScrollView {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_CLOSE = 2;
    private static final String STICKY = "sticky";

    private Callback mCallback;
    /**
     * A value of -1 means no gesture is under way; onTouchEvent only tracks a pull once a down has
     * set this.
     */
    private float mDownY = -1;
    private int mPull;
    private View mPinned;
    private boolean mTouchPinned;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mPinned = findPinned(this, 0, null);
        if (mPinned != null) {
            int save = canvas.save();
            // The scroll view's canvas is in content coordinates, so moving down by scrollY puts
            // the copy at the top of what is on screen. The clip keeps only the sticky view's
            // height.
            canvas.translate(0, getScrollY());
            canvas.clipRect(0, 0, getWidth(), mPinned.getHeight());
            canvas.translate(offsetX(mPinned), 0);
            mPinned.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * The last sticky view whose top has scrolled above the top edge.
     */
    private View findPinned(View view, int top, View found) {
        // top is the view's offset inside the scrolled content. Views later in the traversal
        // replace earlier ones. With sticky views at tops 100 and 500, scrollY 300 pins the first
        // and scrollY 600 pins the second.
        if (view != this && STICKY.equals(view.getTag()) && top < getScrollY()) found = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                found = findPinned(child, (view == this ? 0 : top) + child.getTop(), found);
            }
        }
        return found;
    }

    private int offsetX(View view) {
        int x = 0;
        // This adds each left edge up to this view, so a child at left 16 inside a group at left 8
        // gives 24.
        for (View v = view; v != this && v != null; v = (View) v.getParent()) x += v.getLeft();
        return x;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The choice is made only on the down, and the whole gesture then follows it. A
            // gesture that starts on the strip never reaches onInterceptTouchEvent, so it cannot
            // start a pull.
            mTouchPinned = mPinned != null && ev.getY() < mPinned.getHeight();
        }
        boolean handled;
        if (mTouchPinned) {
            MotionEvent copy = MotionEvent.obtain(ev);
            // Only x is shifted, because the copy is drawn at y 0, where the sticky view's own top
            // lies. The event passed in is left as it was.
            copy.offsetLocation(-offsetX(mPinned), 0);
            mPinned.dispatchTouchEvent(copy);
            copy.recycle();
            handled = true;
        } else {
            handled = super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchPinned = false;
            // This reset runs after super.dispatchTouchEvent, so onTouchEvent still sees mDownY
            // while it handles the up or cancel.
            mDownY = -1;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mCallback != null
                && getScrollY() == 0 && ev.getY() - mDownY > 0) {
            // Taking the gesture stops the children from getting the moves and sends them to
            // onTouchEvent. This only happens when a callback is set, the view is at the top, and
            // the finger is below where it went down.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallback != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0 && getScrollY() == 0 && ev.getY() - mDownY > 0) {
                        mPull = (int) (ev.getY() - mDownY);
                        // The content follows at half the finger's distance, so a pull of 200
                        // moves it by 100.
                        if (getChildCount() > 0) getChildAt(0).setTranslationY(mPull / 2f);
                        mCallback.onStateChanged(STATE_PULLING, mPull);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPull > 0) {
                        int pulled = mPull;
                        // mPull is cleared before the callback, so the next gesture starts from 0.
                        mPull = 0;
                        if (getChildCount() > 0) getChildAt(0).animate().translationY(0).start();
                        // The integer division sets the threshold: a height of 800 gives 200, so a
                        // pull of 250 reports STATE_CLOSE and a pull of 150 reports STATE_IDLE.
                        mCallback.onStateChanged(pulled > getHeight() / 4 ? STATE_CLOSE : STATE_IDLE, pulled);
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface Callback {
        void onStateChanged(int state, int offset);
    }
}
