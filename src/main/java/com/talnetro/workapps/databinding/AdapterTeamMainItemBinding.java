/*
 * Base binding for a team member row: it holds the photo ImageView and the TeamMemberItemVM that a
 * subclass reads when updating views.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.TeamMemberItemVM;

/**
 * The base class of the binding for a team member list item.
 */
public abstract class AdapterTeamMainItemBinding extends ViewDataBinding {

    protected AdapterTeamMainItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivPhoto) {
        // localFieldCount sets how many observable slots the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.ivPhoto = ivPhoto;
    }

    // views
    @NonNull
    public final ImageView ivPhoto;

    // variables
    @Bindable
    protected TeamMemberItemVM mViewModel;
}
