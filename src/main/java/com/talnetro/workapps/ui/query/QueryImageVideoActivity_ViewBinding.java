/*
 * Binds the three view fields of QueryImageVideoActivity to views found by id, and nulls them on
 * unbind. The constructor fails if a view is missing or of another class. Calling unbind twice
 * throws IllegalStateException.
 */
package com.talnetro.workapps.ui.query;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryImageVideoActivity_ViewBinding implements Unbinder {
    private QueryImageVideoActivity target;

    @UiThread
    public QueryImageVideoActivity_ViewBinding(QueryImageVideoActivity target, View source) {
        this.target = target;

        target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recyclerPic, "field 'recyclerPic'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relativeNoData, "field 'relativeNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryImageVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields lets the null check above catch any later call.
        this.target = null;

        target.recyclerPic = null;
        target.smartRefreshLayout = null;
        target.relativeNoData = null;
    }
}
