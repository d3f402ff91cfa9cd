/*
 * Fills the six view fields of a TeamDynamicAdapter.CardVH from its item layout and clears them
 * when unbound. The constructor stores the holder and looks up each field by id and expected
 * class. unbind() works only once: it nulls the holder reference first and then every field.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TeamDynamicAdapter$CardVH_ViewBinding implements Unbinder {

    private TeamDynamicAdapter.CardVH target;

    @UiThread
    public TeamDynamicAdapter$CardVH_ViewBinding(TeamDynamicAdapter.CardVH target, View source) {
        this.target = target;
        // Each lookup fails immediately if the id is absent from the inflated view or the view is
        // not of the requested class, so a layout or type mismatch shows up when the holder is
        // created.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
        target.llHaveDetail = Utils.findRequiredViewAsType(source, R.id.ll_have_detail, "field 'llHaveDetail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDynamicAdapter.CardVH viewHolder = target;
        if (viewHolder == null) {
            // A second unbind, or unbind after clearing, finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are cleared, so the guard above
        // catches any later call.
        target = null;

        viewHolder.cb = null;
        viewHolder.tvTime = null;
        viewHolder.tvTitle = null;
        viewHolder.tvMessage = null;
        viewHolder.tvSeeDetail = null;
        viewHolder.llHaveDetail = null;
    }
}
