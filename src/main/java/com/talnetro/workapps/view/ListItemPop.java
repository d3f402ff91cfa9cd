/*
 * Popup menu whose rows are built in code from a list of items, each a TextView with an icon on
 * the left, and whose shown position is shifted so its right edge meets the anchor's right edge.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.PopListItem;
import com.talnetro.workapps.callback.PositionCallBack;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Menu popped up under a title-bar button: one row (icon and title) per item. A tapped row closes
 * the menu and hands its position to the callback.
 */
public class ListItemPop extends BasePopupWindow {
    private final LinearLayout mList;
    private PositionCallBack mCallBack;

    public ListItemPop(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mList = findViewById(R.id.base_pop_list);
        setBackground(R.color.transparency);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.base_pop_list);
    }

    public void setItems(List<PopListItem> items) {
        // Old rows are removed first, so each call replaces the menu rather than adding to it.
        mList.removeAllViews();
        // Sizes below are in dp turned into pixels: at a density of 3 a row is 44 × 3 = 132 pixels
        // high and the icon gap 30 pixels.
        float dp = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            PopListItem item = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(item.title);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setCompoundDrawablePadding(Math.round(10 * dp));
            row.setPadding(Math.round(16 * dp), 0, Math.round(20 * dp), 0);
            // Copied into a final local so each click listener reports its own row index.
            final int position = i;
            row.setOnClickListener(v -> {
                // The menu closes before the callback runs; with no callback a tap only closes it.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.returnPosition(position);
                }
            });
            mList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * dp)));
        }
    }

    public void setCallBack(PositionCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Right edge lined up with the anchor's.
     */
    @Override
    public void showPopupWindow(View anchorView) {
        // A 48-pixel anchor and a 150-pixel popup give an offset of -102, moving the popup left
        // past the anchor's left edge.
        setOffsetX(anchorView.getWidth() - getWidth());
        super.showPopupWindow(anchorView);
    }
}
