/*
 * Shows saved search history strings, one per item_query_history row, and forwards row taps to the
 * listener set through setItemOnClick.
 */
package com.talnetro.workapps.adapter.query;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;

/**
 * 搜索功能 搜索记录 adapter
 *
 */

public class QueryHistoryAdapter extends SimpleDataAdapter<String> {

    private Context context;
    private CallBack callBack;

    public QueryHistoryAdapter(Context context) {
        super(context, R.layout.item_query_history);
        this.context = context;
    }

    public void setItemOnClick(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, String s, int position) {
        TextView textContent = (TextView) holder.getView(R.id.textContent);

        textContent.setText(s);
        // The position captured at bind time is passed on with the tapped view; if no listener has
        // been set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.itemClick(position, view);
                }
            }
        });
    }

    /**
     * Receives the row position as it was when bound, together with the tapped row view.
     */
    public interface CallBack {
        public void itemClick(int position, View view);
    }
}
