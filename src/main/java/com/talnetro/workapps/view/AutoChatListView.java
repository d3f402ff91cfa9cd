/*
 * A ListView that drives pull-down refresh and load-more from its own scroll and touch handling.
 * It registers itself as its own scroll listener and records the first visible row. When scrolling
 * stops on the last row, it calls the load listener, unless loading is disabled or setFooterState
 * marked everything loaded. Touch events run a small state machine: a press near the top records
 * the start Y, enough downward movement arms a refresh, and lifting while armed calls the refresh
 * listener. onMeasure lets the list size itself to all its rows.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoChatListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Pull state: 0 idle, 1 pulled down a little, 2 pulled far enough to refresh on release; 3 is
     * held only while onRefresh runs.
     */
    private int state;
    /**
     * Y of the press that began a pull; meaningful only while isRecorded is set.
     */
    private int startY;
    /** 是否已记录按下时的起始位置 */
    private boolean isRecorded;
    /**
     * Updated on every onScroll; a press starts a pull only when this is 0 or 1.
     */
    public int firstVisibleItem;
    /**
     * Both scroll callbacks are forwarded here when it is non-null.
     */
    private OnScrollListener onScrollListener;
    //--------------刷新---------------------
    /**
     * 监听下拉刷新
     */
    private OnRefreshListener onRefreshListener;
    /**
     * 是否允许加载，默认为允许加载
     */
    private boolean loadEnable = true;
    /**
     * 是否允许刷新，默认为允许刷新
     */
    private boolean refreshEnable = true;
    //--------------分页---------------------
    private OnLoadListener onLoadListener;
    private boolean isLoading;//是否正在加载
    private boolean isLoadFull;//是否全部加载完成
    private int scrollState;// 当前滚动状态

    public AutoChatListView(Context context) {
        super(context);
        initView(context);
    }

    public AutoChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        // Setting a listener re-enables loading, even after setLoadEnable(false).
        loadEnable = true;
        this.onLoadListener = onLoadListener;
    }

    /**
     * 设置是否可以刷新
     */
    public void setRefreshEable(boolean refreshEable) {
        this.refreshEnable = refreshEable;
    }

    /**
     * 设置是否可以加载
     */
    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    private void initView(Context context) {
        // The view listens to its own scrolling; a call to setOnScrollListener from outside would
        // replace this and end load-more detection.
        setOnScrollListener(this);
    }

    /**
     * 下拉刷新获取新数据
     */
    public void onRefresh() {
        if (onRefreshListener != null && refreshEnable) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * 上拉刷新加载更多数据
     */
    public void onLoad() {
        // Direct calls skip loadEnable and isLoadFull, which only ifNeedLoad checks.
        if (onLoadListener != null) {
            onLoadListener.onLoad();
        }
    }

    public OnScrollListener getScrollListener() {
        return onScrollListener;
    }

    /**
     * 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
     * 滑动时，firstVisibleItem:在界面中第一个元素在数据集合中的下标
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 滚动状态改变时回调
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        ifNeedLoad(view, this.scrollState);
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 加入判断是否可以分页
     */
    public void ifNeedLoad(AbsListView view, int scrollState) {
        if (!loadEnable) {
            return;
        }
        // Exceptions from the position checks or from the load listener are caught and ignored.
        try {
            int lastVisiblePosition = view.getLastVisiblePosition();
            int count = view.getCount() - 1;
            // Loads only when scrolling has just stopped on the last item: with 20 items, count is
            // 19, so the list must rest with row 19 as its last visible row.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && !isLoading
                    && lastVisiblePosition == count && !isLoadFull) {
                onLoad();
                isLoading = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置底部提示栏
     */
    public void setFooterState(int footerState) {
        // States 0 and 1 block further loads, 2 allows them again, and any other value leaves the
        // flag unchanged.
        switch (footerState) {
            case 0:
            case 1:
                isLoadFull = true;
                break;
            case 2:
                isLoadFull = false;
                break;
        }
    }

    /**
     * 增加用户滑动事件响应，并且重写滑动响应监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A pull is recorded only when the press starts with the list at or next to the
                // top.
                if (firstVisibleItem == 0 || firstVisibleItem == 1) {
                    isRecorded = true;
                    startY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A light pull resets, and an armed pull calls onRefresh before resetting, so
                // state is 0 after every up or cancel.
                if (state == 1) {//移动距离超出操作高度，但未收回
                    state = 0;
                } else if (state == 2) {//移动距离超出操作高度并收回
                    state = 3;
                    onRefresh();
                    state = 0;
                }
                isRecorded = false;
                break;
            case MotionEvent.ACTION_MOVE:
                whenMove(ev);
                break;
        }
        // The event always goes on to ListView, so normal scrolling still works.
        return super.onTouchEvent(ev);
    }

    /**
     * 统计移动距离
     */
    public void whenMove(MotionEvent ev) {
        if (!isRecorded) {
            return;
        }
        int tempY = (int) ev.getY();
        int spaceY = tempY - startY;
        // spaceY is the distance down from the press: above 0 enters state 1, above 20 arms state
        // 2, and from state 2, dropping back to 1 through 19 disarms to 1, while 0 or less resets.
        // A jump from 0 straight to 30 still takes two moves to arm.
        switch (state) {
            case 0:// DONE
                if (spaceY > 0) {
                    state = 1;
                }
                break;
            case 1:// 刚进入过渡区
                if (spaceY > 20) {
                    state = 2;
                }
                break;
            case 2:// RELEASE_To_REFRESH，松手刷新
                if (spaceY > 0 && spaceY < 20) {
                    state = 1;
                } else if (spaceY <= 0) {
                    state = 0;
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so with AT_MOST the
        // list measures every row at full height instead of being limited by its parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
