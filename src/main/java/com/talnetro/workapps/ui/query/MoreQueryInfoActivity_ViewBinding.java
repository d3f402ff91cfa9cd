/*
 * Connects MoreQueryInfoActivity's six view fields to views found by resource id in the given
 * source, and clears them again on unbind.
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

/**
* @Description: 更多查询信息页面视图绑定
*/
public class MoreQueryInfoActivity_ViewBinding implements Unbinder {

    private MoreQueryInfoActivity target;

    @UiThread
    public MoreQueryInfoActivity_ViewBinding(MoreQueryInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name is used in that error message.
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
        target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relativeLoading, "field 'relativeLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreQueryInfoActivity target = this.target;
        // A second unbind fails fast, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.editQuery = null;
        target.imageCancel = null;
        target.recycler = null;
        target.textNoData = null;
        target.imageBack = null;
        target.relativeLoading = null;
    }
}
