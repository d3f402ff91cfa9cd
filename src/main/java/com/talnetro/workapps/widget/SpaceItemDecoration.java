/*
 * RecyclerView decoration that adds one fixed pixel gap around items. Every item gets bottom space
 * and only the first gets top space, so neighbouring items are separated by a single gap, not two.
 */
package com.talnetro.workapps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * description：RecyclerView间距
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private boolean mIgnoreHorizontal = false;

    public SpaceItemDecoration(int space, boolean ignoreHorizontal) {
        mSpace = space;
        mIgnoreHorizontal = ignoreHorizontal;
    }

    public SpaceItemDecoration(Context context, int unit, float value) {
        this(context, unit, value, false);
    }

    public SpaceItemDecoration(Context context, int unit, float value, boolean ignoreHorizontal) {
        this(context.getResources(), unit, value, ignoreHorizontal);
    }

    public SpaceItemDecoration(Resources resources, int unit, float value, boolean ignoreHorizontal) {
        // Converts value from the given TypedValue unit to pixels and truncates it: 5 dp at
        // density 2.75 gives 13.75, stored as 13.
        this((int) TypedValue.applyDimension(unit, value, resources.getDisplayMetrics()), ignoreHorizontal);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        // When ignoreHorizontal is true, left and right are not set here.
        if (!mIgnoreHorizontal) {
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
        // Bottom space is given to every item, including the last.
        outRect.bottom = mSpace;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            // getChildAdapterPosition returns NO_POSITION (-1) for views without an adapter
            // position, so only the view at position 0 reaches this line.
            outRect.top = mSpace;
        }
    }

}
