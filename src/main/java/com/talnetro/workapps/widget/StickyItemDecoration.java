/*
 * Runs after the rows are drawn. onDrawOver records the view types of the sticky rows on screen
 * and walks back from the first visible row to its header. It then binds that header into a
 * private ViewHolder, measures it at the list's inner width and draws it at the top. The draw is
 * shifted up when the next header on screen reaches it. The holder is created again only when the
 * view type changes and bound again only when the position changes, when a new adapter is set or
 * when the adapter reports any data change.
 */
package com.talnetro.workapps.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the group at the top of the list pinned while the group scrolls under
 * it; the next header pushes it out. Which rows are headers is told by the Sticky given for rows
 * on screen; a row off screen counts as a header when its view type is one of a header seen.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final Sticky mSticky;
    /**
     * The holder is made by the adapter but never added to the RecyclerView, so drawing it leaves
     * the list's real rows untouched.
     */
    private RecyclerView.ViewHolder mHeader;
    /**
     * This is the position mHeader was last bound to; NO_POSITION forces a bind on the next draw.
     */
    private int mHeaderPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter mAdapter;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Any change can alter the contents at the same position, so every callback clears the
            // cache instead of checking the range.
            mHeaderPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };
    /**
     * The set only grows. It lets rows above the screen, which have no holder to ask, be judged by
     * view type.
     */
    private final ArraySet<Integer> mStickyTypes = new ArraySet<>();

    public StickyItemDecoration(Sticky sticky) {
        mSticky = sticky;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(parent.getChildAt(i));
            if (mSticky.isSticky(holder)) mStickyTypes.add(holder.getItemViewType());
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) return;
        // the header of the group that the first visible row belongs to
        int headerPosition = position;
        while (headerPosition >= 0 && !isSticky(parent, adapter, headerPosition)) headerPosition--;
        // Rows above the first header belong to no group, so nothing is pinned for them.
        if (headerPosition < 0) return;
        View header = bindHeader(parent, adapter, headerPosition);
        // the next header on screen pushes the pinned one up
        int offset = 0;
        // The loop starts at 1 because child 0 is the row under the pinned header. It stops at the
        // first sticky row on screen.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (mSticky.isSticky(holder)) {
                // With a header 60 high and the next header's top at 40, offset is -20 and the
                // pinned header is drawn 20 above the top, as if pushed. A next header at 60 or
                // lower leaves offset at 0.
                if (child.getTop() < header.getHeight()) offset = child.getTop() - header.getHeight();
                break;
            }
        }
        int save = c.save();
        // The header is laid out at 0,0 with the padding already taken out of its width, so the
        // left padding is added back here.
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    private boolean isSticky(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder onScreen = parent.findViewHolderForAdapterPosition(position);
        return onScreen != null ? mSticky.isSticky(onScreen) : mStickyTypes.contains(adapter.getItemViewType(position));
    }

    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = bindHolder(parent, adapter, position);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width is exact and the height unspecified, so the header takes its natural height
        // for the list's inner width.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder bindHolder(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (adapter != mAdapter) {
            // The observer moves to the new adapter, so only the adapter being drawn can clear the
            // cache.
            if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
            adapter.registerAdapterDataObserver(mObserver);
            mAdapter = adapter;
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
        int type = adapter.getItemViewType(position);
        if (mHeader == null || mHeader.getItemViewType() != type) {
            // createViewHolder and bindViewHolder are the public Adapter entry points that call
            // the adapter's onCreateViewHolder and onBindViewHolder.
            mHeader = adapter.createViewHolder(parent, type);
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
        if (mHeaderPosition != position) {
            adapter.bindViewHolder(mHeader, position);
            mHeaderPosition = position;
        }
        return mHeader;
    }

    public interface Sticky {
        boolean isSticky(RecyclerView.ViewHolder holder);
    }
}
