/*
 * Holds typed references to two image views and two text views of the team manager layout, plus a
 * bindable TeamManagerVM. A subclass finds the views in the inflated layout and passes them to the
 * constructor, which stores each one in a final field.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.TeamManagerVM;

public abstract class ActivityTeamManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final TextView tvDescTag;
    @NonNull
    public final TextView tvNameTag;
    /**
     * View model variable for this layout; the subclass setter controls when views refresh from
     * it.
     */
    @Bindable
    protected TeamManagerVM mViewModel;

    protected ActivityTeamManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivArrow, ImageView ivRight, TextView tvDescTag, TextView tvNameTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivRight = ivRight;
        this.tvDescTag = tvDescTag;
        this.tvNameTag = tvNameTag;
    }
}
