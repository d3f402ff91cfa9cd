/*
 * Holds the items in a list that backs an ArrayAdapter, and builds the PopupWindow lazily on the
 * first show, reusing it afterwards. A dismiss listener set before that first show is stored and
 * applied when the window is built; the item listener is looked up at click time, so replacing it
 * takes effect at once.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text items popped up at an anchor view. The item listener may be set or replaced
 * while the list shows; it gets the position in the item data.
 */
public class PopupWindowList {
    private final Context mContext;
    /**
     * Backs the adapter directly, so setItemData edits it in place and notifies rather than
     * replacing the adapter.
     */
    private final List<String> mItems = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private PopupWindow mPopup;
    private View mAnchor;
    private boolean mModal;
    private AdapterView.OnItemClickListener mItemClickListener;
    private PopupWindow.OnDismissListener mDismissListener;

    public PopupWindowList(Context context) {
        mContext = context;
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 rows are TextViews, which makes the cast hold; each row's
                // size and colour are set again on every bind, recycled or not.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                view.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                return view;
            }
        };
    }

    public void setAnchorView(View anchor) {
        mAnchor = anchor;
    }

    public void setItemData(List<String> items) {
        mItems.clear();
        // Null clears the list.
        if (items != null) mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A modal list takes the focus, so a touch outside only closes it.
     */
    public void setModal(boolean modal) {
        mModal = modal;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
        if (mPopup != null) mPopup.setOnDismissListener(listener);
    }

    public void show() {
        // Without an anchor there is nowhere to show the list, so the call does nothing.
        if (mAnchor == null) return;
        if (mPopup == null) {
            ListView list = new ListView(mContext);
            list.setAdapter(mAdapter);
            list.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (mItemClickListener != null) mItemClickListener.onItemClick(parent, view, position, id);
            });
            int width = Math.round(140 * mContext.getResources().getDisplayMetrics().density);
            mPopup = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, here fully transparent, is set so that outside touches can
            // close the window.
            mPopup.setBackgroundDrawable(new ColorDrawable(0));
            mPopup.setOutsideTouchable(true);
            mPopup.setOnDismissListener(mDismissListener);
        }
        // Applied on every show, so a setModal call made while the list is open takes effect only
        // the next time it is shown.
        mPopup.setFocusable(mModal);
        // A 100 by 40 anchor gives offsets of 50 and -20: the popup's left edge at the anchor's
        // horizontal centre and its top 20 pixels above the anchor's bottom, at its vertical
        // centre.
        mPopup.showAsDropDown(mAnchor, mAnchor.getWidth() / 2, -mAnchor.getHeight() / 2);
    }

    public void hide() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
