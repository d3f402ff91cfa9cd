/*
 * Looks up the four views of a team-member row by id in the given source view and assigns them to
 * the holder's fields, then nulls them again on unbind. The constructor fills the fields and
 * unbind releases them once.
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

public class TeamMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamMembersAdapter.ViewHolder target;

    @UiThread
    public TeamMembersAdapter$ViewHolder_ViewBinding(TeamMembersAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the stated class; the
        // quoted field name goes into that error.
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.memberPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'memberPhoto'", ImageView.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'memberName'", TextView.class);
        target.memberIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'memberIdentity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamMembersAdapter.ViewHolder target = this.target;
        // A second unbind call finds the target already cleared and throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
        target.memberPhoto = null;
        target.memberName = null;
        target.memberIdentity = null;
    }
}
