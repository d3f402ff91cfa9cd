/*
 * Declares the views of a create-team layout as public fields, together with bindable slots for a
 * list adapter and a CreateTeamViewModel. A subclass finds the views and passes them to this
 * constructor, and setting the protected fields is left to subclasses.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.CreateTeamViewModel;
import com.talnetro.workapps.view.CircleImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityCreateTeamBinding extends ViewDataBinding {
    @NonNull
    public final EditText etTeamName;
    @NonNull
    public final CircleImageView ivLogo;
    @NonNull
    public final LinearLayout llTeamMember;
    @NonNull
    public final LayoutToolbarVmBinding llTitle;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final RecyclerView rvMember;
    @NonNull
    public final TextView tvSeeRange;
    /**
     * Holds the adapter used for the member list; as a bindable value it is expected to be
     * supplied from outside the binding.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected CreateTeamViewModel mViewModel;

    protected ActivityCreateTeamBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etTeamName, CircleImageView ivLogo,
            LinearLayout llTeamMember, LayoutToolbarVmBinding llTitle,
            NestedScrollView nestedScroll, RelativeLayout rlLogo, RecyclerView rvMember,
            TextView tvSeeRange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTeamName = etTeamName;
        this.ivLogo = ivLogo;
        this.llTeamMember = llTeamMember;
        this.llTitle = llTitle;
        // Registers the included toolbar binding with this one, so its pending bindings are run
        // along with this binding's.
        setContainedBinding(this.llTitle);
        this.nestedScroll = nestedScroll;
        this.rlLogo = rlLogo;
        this.rvMember = rvMember;
        this.tvSeeRange = tvSeeRange;
    }
}
