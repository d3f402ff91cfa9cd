/*
 * Adapter that keeps its data as any Collection, registers itself as the list's scroll listener,
 * and passes each row's holder, item, position and a scrolling flag to the subclass's convert.
 */
package com.talnetro.workapps.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter over a collection, with rows held by AdapterHolder. convert() learns whether
 * the list is flinging, so rows can skip heavy work until it stops; the list is redrawn then.
 */
public abstract class MAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
    protected Collection<T> mDatas;
    protected final int mItemLayoutId;
    protected boolean isScrolling;

    public MAdapter(AbsListView view, Collection<T> mDatas, int itemLayoutId) {
        // A null collection becomes an empty list so getCount and getItem never see null;
        // setOnScrollListener replaces any listener the view already had.
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        this.mItemLayoutId = itemLayoutId;
        view.setOnScrollListener(this);
    }

    public void refresh(Collection<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Lists are indexed directly; other collections are walked in iteration order, giving null
        // when the position is past the end.
        if (mDatas instanceof List) {
            return ((List<T>) mDatas).get(position);
        }
        int i = 0;
        for (T t : mDatas) {
            if (i++ == position) return t;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position), isScrolling, position);
        return holder.getConvertView();
    }

    public abstract void convert(AdapterHolder holder, T item, boolean isScrolling, int position);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle, a finger drag as well as a fling, counts as scrolling; on
        // reaching idle every visible row is rebuilt with the flag off.
        isScrolling = scrollState != SCROLL_STATE_IDLE;
        if (!isScrolling) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
