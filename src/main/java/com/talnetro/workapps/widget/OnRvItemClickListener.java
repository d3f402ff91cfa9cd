/*
 * Gives a RecyclerView item-touch hook that watches each event with a GestureDetector and never
 * takes the gesture. A single tap or long press is matched to the row under it and handed to
 * onItemClick or onItemLongClick, which subclasses override.
 */
package com.talnetro.workapps.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of the RecyclerView it is added to; touches keep
 * reaching the rows.
 */
public abstract class OnRvItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mDetector;
    private RecyclerView mRecyclerView;

    public void onItemClick(RecyclerView.ViewHolder holder) {
    }

    public void onItemLongClick(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is built on the first event and built again if this listener starts getting
        // events from a different RecyclerView, so find always searches the list being touched.
        if (mDetector == null || mRecyclerView != rv) {
            mRecyclerView = rv;
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    RecyclerView.ViewHolder holder = find(e);
                    if (holder != null) onItemClick(holder);
                    return holder != null;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    RecyclerView.ViewHolder holder = find(e);
                    // This fires while the finger is still down, and a later lift does not also
                    // report a tap.
                    if (holder != null) onItemLongClick(holder);
                }
            });
        }
        mDetector.onTouchEvent(e);
        // Returning false lets every event go on to the rows and their own click handling.
        return false;
    }

    private RecyclerView.ViewHolder find(MotionEvent e) {
        // The event's coordinates are relative to the RecyclerView, which is what
        // findChildViewUnder expects. A tap between or past rows gives null and no callback.
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : mRecyclerView.getChildViewHolder(child);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
