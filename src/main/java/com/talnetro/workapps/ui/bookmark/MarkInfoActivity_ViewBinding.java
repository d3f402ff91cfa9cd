/*
 * Assigns MarkInfoActivity's six view fields by id through required lookups, which throw if a view
 * is missing or has another type. No click listeners are registered here; the activity wires its
 * own clicks in initData. unbind clears the target first, so a second call throws
 * IllegalStateException, and then nulls each field.
 */
package com.talnetro.workapps.ui.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class MarkInfoActivity_ViewBinding implements Unbinder {
    private MarkInfoActivity target;

    @UiThread
    public MarkInfoActivity_ViewBinding(final MarkInfoActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvMarkManager = Utils.findRequiredViewAsType(source, R.id.tv_mark_manager, "field 'tvMarkManager'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MarkInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvMarkManager = null;
    }
}
