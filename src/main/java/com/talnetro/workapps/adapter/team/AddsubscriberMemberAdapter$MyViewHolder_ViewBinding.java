/*
 * Fills the three view fields of an AddsubscriberMemberAdapter.MyViewHolder from its item layout
 * and clears them again when unbound. The constructor looks up each view by id and type, and
 * unbind() drops both the holder reference and its fields.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AddsubscriberMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private AddsubscriberMemberAdapter.MyViewHolder target;

    @UiThread
    public AddsubscriberMemberAdapter$MyViewHolder_ViewBinding(AddsubscriberMemberAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup fails at once if the layout has no view with this id or the view is not of
        // the requested class, so a layout change shows up when the row is created.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddsubscriberMemberAdapter.MyViewHolder viewHolder = target;
        if (viewHolder == null) {
            // Unbinding is one-shot: a second call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        viewHolder.check = null;
        viewHolder.ivPhoto = null;
        viewHolder.tvName = null;
    }
}
