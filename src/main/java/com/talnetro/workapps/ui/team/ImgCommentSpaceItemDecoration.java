package com.talnetro.workapps.ui.team;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DensityUtils;

/**
 * Gaps of a comment's picture grid: the given dp between columns and between rows, none at the
 * outer edges, so N columns take N cells plus (N - 1) gaps.
 */
public class ImgCommentSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private int spanCount = 1;
    private int size;

    public ImgCommentSpaceItemDecoration(Context context, int spaceDp) {
        space = DensityUtils.dp2px(context, spaceDp);
    }

    /**
     * spanCount columns for size pictures.
     */
    public void setItemCount(int spanCount, int size) {
        this.spanCount = Math.max(1, spanCount);
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, 0);
        if (position < 0 || position >= size) return;
        if (position % spanCount < spanCount - 1) outRect.right = space;
        if (position >= spanCount) outRect.top = space;
    }
}
