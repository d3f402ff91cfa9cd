/*
 * A generic adapter for rows that all share one layout. onCreateViewHolder obtains a holder from
 * SimpleRecyclerViewViewHolder.getHolder for that layout, and onBindViewHolder passes each
 * position's item and index to the subclass's convert().
 */
package com.talnetro.workapps.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for one row layout: subclasses fill each row in convert().
 * setmDatas keeps the given list itself, so later changes to it show after a notify.
 */
public abstract class SimpleDataAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerViewViewHolder> {
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    private final int mLayoutId;

    public SimpleDataAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public void setmDatas(List<T> datas) {
        // A null argument becomes an empty list, so binding and counting never see null.
        // notifyDataSetChanged rebinds every visible row.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was constructed with a null context.
        return SimpleRecyclerViewViewHolder.getHolder(mContext == null ? parent.getContext() : mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRecyclerViewViewHolder holder, int position) {
        // position indexes mDatas directly, so the list must not shrink without a notify, or get()
        // throws IndexOutOfBoundsException.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows if a subclass sets mDatas to null directly.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(SimpleRecyclerViewViewHolder holder, T data, int position);
}
