/*
 * Assigns the folder screen's back icon, title, list and search bar to the activity's fields from
 * the given root view, and clears them again in unbind. Each lookup throws if its id is missing or
 * the view has another type. No listeners are set here, because the activity attaches its own.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class MarketMarksActivity_ViewBinding implements Unbinder {
    private MarketMarksActivity target;

    @UiThread
    public MarketMarksActivity_ViewBinding(MarketMarksActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMarks = Utils.findRequiredViewAsType(source, R.id.rv_marks, "field 'rvMarks'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketMarksActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be garbage-collected even while the activity object is
        // still alive.
        target.ivLeft = null;
        target.tvTitle = null;
        target.rvMarks = null;
        target.rlSearch = null;
    }
}
