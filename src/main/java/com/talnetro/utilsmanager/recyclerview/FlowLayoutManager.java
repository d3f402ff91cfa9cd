/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the right padding edge. All items are placed at once in onLayoutChildren, and no scrolling is
 * implemented. Auto-measure lets the RecyclerView take its height from the laid-out children.
 */
package com.talnetro.utilsmanager.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，一行放不下时换行；高度随内容增长（不滚动）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout starts over: attached views go to scrap and are fetched again from position
        // 0.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin, fullH = h + lp.topMargin + lp.bottomMargin;
            // The x > left test puts an item wider than the row on a row of its own, instead of
            // leaving an empty row above it.
            if (x + fullW > right && x > left) {
                x = left;
                // The next row starts below the tallest item of the finished row, margins
                // included; e.g. items 40 and 56 high move y down by 56.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += fullW;
            lineHeight = Math.max(lineHeight, fullH);
        }
    }
}
