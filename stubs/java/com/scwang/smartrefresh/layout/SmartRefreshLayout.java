/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry: a ViewGroup that wraps
 * its content child with a header and a footer; pulling down past the header refreshes, pulling up past the footer
 * (or scrolling a nested list to its end) loads more. autoRefresh()/autoLoadMore() drive the same paths from code. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Opens and closes the header and footer by setting every child's translationY at once, with no
 * animation, unlike SmartRefreshLayout, which animates the spinner between the drag, refreshing,
 * loading and finished states.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mEnableAutoLoadMore = true, mNoMoreData;
    private int mState = NONE, mSpinner, mDragging;
    private float mDownY;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnLoadmoreListener mLoadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new DefaultHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = (RefreshHeader) swap(mHeader, header, mEnableRefresh);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = (RefreshFooter) swap(mFooter, footer, mEnableLoadMore);
        mFooter.setNoMoreData(mNoMoreData);
        return this;
    }

    private RefreshInternal swap(RefreshInternal old, RefreshInternal now, boolean visible) {
        if (old != null) removeView(old.getView());
        View v = now.getView();
        LayoutParams lp = v.getLayoutParams();
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
        v.setVisibility(visible ? VISIBLE : GONE);
        return now;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        mHeader.getView().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        mFooter.getView().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != NONE) return false;
        mState = REFRESHING;
        setNoMoreData(false);
        int h = height(mHeader);
        moveSpinner(h);
        // The header jumps fully open and onRefresh runs within this same call, unlike
        // SmartRefreshLayout, which animates the header open first and calls the listener once it
        // reaches the refreshing state.
        mHeader.onStartAnimator(this, h, h);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != NONE) return false;
        mState = LOADING;
        int h = height(mFooter);
        moveSpinner(-h);
        mFooter.onStartAnimator(this, h, h);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true, mNoMoreData);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, boolean noMoreData) {
        return finish(REFRESHING, mHeader, delayed, success, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return finish(LOADING, mFooter, delayed, success, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    private RefreshLayout finish(int state, RefreshInternal part, int delayed, boolean success, boolean noMoreData) {
        Runnable end = () -> {
            if (mState == state) {
                mState = NONE;
                // The delay that onFinish returns is ignored here and the spinner closes straight
                // away, unlike SmartRefreshLayout, which keeps the finished state for that many
                // milliseconds before it animates the header or footer back.
                part.onFinish(this, success);
                moveSpinner(0);
            }
            setNoMoreData(noMoreData);
        };
        if (delayed > 0) postDelayed(end, delayed); else end.run();
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mFooter.setNoMoreData(noMoreData);
        }
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == LOADING;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mHeader.getView() && v != mFooter.getView()) return v;
        }
        return null;
    }

    private int height(RefreshInternal part) {
        int h = part.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == content()) {
                measureChild(v, widthSpec, heightSpec);
                w = v.getMeasuredWidth();
                h = v.getMeasuredHeight();
            } else {
                measureChild(v, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), height = b - t;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            if (v == content) v.layout(left, top, left + w, top + h);
            else if (v == mHeader.getView()) v.layout(left, -h, left + w, 0);
            else v.layout(left, height, left + w, height + h);
        }
    }

    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (canScroll(g.getChildAt(i), direction)) return true;
        }
        return false;
    }

    private void decide(float dy) {
        if (!isEnabled() || mState != NONE) return;
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(content(), -1)) mDragging = 1;
        else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canScroll(content(), 1)) mDragging = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mDragging == 0) {
            decide(e.getY() - mDownY);
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDragging = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) decide(dy);
                if (mDragging != 0) moveSpinner((int) (mDragging > 0 ? Math.max(0, dy - mTouchSlop) : Math.min(0, dy + mTouchSlop)) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean started = e.getActionMasked() == MotionEvent.ACTION_UP
                        && (mDragging > 0 ? mSpinner >= height(mHeader) && autoRefresh()
                        : mDragging < 0 && -mSpinner >= height(mFooter) && autoLoadMore());
                if (!started && mState == NONE) moveSpinner(0);
                mDragging = 0;
                return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (mEnableAutoLoadMore && (dyConsumed > 0 || dyUnconsumed > 0) && !target.canScrollVertically(1)) autoLoadMore();
    }

    private static class DefaultHeader extends TextView implements RefreshHeader {
        DefaultHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
            setText("下拉刷新");
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
            setText("正在刷新...");
        }

        @Override
        public int onFinish(@NonNull RefreshLayout layout, boolean success) {
            setText("下拉刷新");
            return 0;
        }
    }
}
