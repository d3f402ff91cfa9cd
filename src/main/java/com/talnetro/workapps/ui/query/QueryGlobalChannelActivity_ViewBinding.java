/*
 * Binds the eight view fields of a QueryGlobalChannelActivity to views found by id under a source
 * view, and clears them again on unbind. The constructor does every lookup at once. unbind drops
 * its own reference to the activity before nulling the fields, so a second call throws
 * IllegalStateException instead of quietly running again.
 */
package com.talnetro.workapps.ui.query;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class QueryGlobalChannelActivity_ViewBinding implements Unbinder {
    private QueryGlobalChannelActivity target;

    @UiThread
    public QueryGlobalChannelActivity_ViewBinding(QueryGlobalChannelActivity target, View source) {
        this.target = target;

        // Butter Knife's required-view helper fails if the id is missing or the view is not of the
        // given class; the quoted field name goes into that error message.
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
        target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
        target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relativeTop, "field 'relativeTop'", RelativeLayout.class);
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
        target.textTitleContent = Utils.findRequiredViewAsType(source, R.id.textTitleContent, "field 'textTitleContent'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relativeLoading, "field 'relativeLoading'", RelativeLayout.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryGlobalChannelActivity target = this.target;
        // A null target means unbind has already run, so a repeat call is an error rather than a
        // no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editQuery = null;
        target.imageCancel = null;
        target.relativeTop = null;
        target.textNoData = null;
        target.textTitleContent = null;
        target.recycler = null;
        target.relativeLoading = null;
        target.imageBack = null;
    }
}
