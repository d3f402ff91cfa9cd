/*
 * A LinearLayoutManager that logs and drops IndexOutOfBoundsException during layout instead of
 * crashing.
 */
package com.talnetro.utilsmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据在布局中途变化时，RecyclerView 可能抛出 IndexOutOfBoundsException，此处吞掉该异常
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from the layout pass
            // still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.talnetro.utilsmanager.log.MLog.e("MyLinearLayoutManager", e.toString());
        }
    }
}
