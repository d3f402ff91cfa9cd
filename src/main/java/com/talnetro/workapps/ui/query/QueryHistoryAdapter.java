/*
 * Shows past search strings as a plain text list and forwards taps on a row to an optional
 * CallBack with the row index and the tapped view. If no CallBack has been set, taps do nothing.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;

public class QueryHistoryAdapter extends SimpleDataAdapter<String> {

    private CallBack callBack;
    private Context context;

    public QueryHistoryAdapter(Context context) {
        super(context, R.layout.item_query_history);
        this.context = context;
    }

    public void setItemOnClick(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, String history, final int position) {
        TextView textTitle = holder.getView(R.id.textContent);

        textTitle.setText(history);

        // A new listener is made on each bind, so it captures the position of the item now shown
        // in this recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter show rows before setItemOnClick has been called.
                if (callBack != null) {
                    callBack.itemClick(position, v);
                }
            }
        });
    }

    /**
     * Receives the index of the tapped history entry and the row view.
     */
    public interface CallBack {
        void itemClick(int index, View view);

    }

}
