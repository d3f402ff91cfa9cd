/*
 * Fans one AbsListView scroll callback out to several listeners, calling each in the order it was
 * added.
 */
package com.talnetro.workapps.widget;

import android.widget.AbsListView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * @Description: scroll监听代理
 */
public class OnScrollListenerProxy implements AbsListView.OnScrollListener {
    /**
     * A LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    private Set<AbsListView.OnScrollListener> mListeners = new LinkedHashSet<>(4);

    public boolean addOnScrollListener(AbsListView.OnScrollListener l) {
        // Returns false for null or for a listener already present, and true once it is added.
        return l != null && mListeners.add(l);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener l : mListeners) {
            l.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener l : mListeners) {
            l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
