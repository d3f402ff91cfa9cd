/*
 * Wraps an inflated RecyclerView row and caches its child views by id, so repeated lookups skip
 * findViewById. setText returns the holder, so calls can be chained. getHolder inflates the layout
 * against the parent but does not attach it, leaving that step to RecyclerView.
 */
package com.talnetro.workapps.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 万能的ViewHolder
 */
public class SimpleRecyclerViewViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public SimpleRecyclerViewViewHolder(Context context, View itemView,ViewGroup parent) {
        super(itemView);
        mContext = context;
        mViews = new SparseArray<>();
        mConvertView = itemView;
    }

    /**
     * Inflation uses the parent's context; the context argument is only stored on the holder.
     */
    public static SimpleRecyclerViewViewHolder getHolder(Context context, ViewGroup parent, int layoutId){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new SimpleRecyclerViewViewHolder(context,itemView,parent);
    }

    /**
     * The cast is unchecked: if T does not match the real view type, the ClassCastException
     * appears where the caller assigns the result. A missing id caches null, so it is searched
     * again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public SimpleRecyclerViewViewHolder setText(int viewId, String str) {
        TextView textView = getView(viewId);
        textView.setText(str);
        return this;
    }

}
