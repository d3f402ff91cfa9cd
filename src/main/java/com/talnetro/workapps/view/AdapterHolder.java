/*
 * Per-row view holder for list adapters. A fresh row view is inflated and tagged with its holder,
 * and a recycled view hands back the holder stored in its tag. Child views looked up by id are
 * cached in a SparseArray, so each id is searched at most once per row. The setters return the
 * holder so calls can be chained.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdapterHolder {
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private final int mPosition;
    private Context context;

    private AdapterHolder(ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        this.context = parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
        this.mConvertView = view;
        this.mConvertView.setTag(this);
    }

    public static AdapterHolder get(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new AdapterHolder(parent, layoutId, position);
        }
        // A recycled view must carry the AdapterHolder tag set in the constructor, or this cast
        // fails.
        return (AdapterHolder) convertView.getTag();
    }

    public View getConvertView() {
        return this.mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public AdapterHolder setText(int viewId, String text) {
        TextView textView = (TextView) getView(viewId);
        // Null or empty text clears the view, so a recycled row does not keep the old row's text.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        return this;
    }

    public AdapterHolder setTextColor(int viewId, int color) {
        TextView textView = (TextView) getView(viewId);
        textView.setTextColor(color);
        return this;
    }

}
