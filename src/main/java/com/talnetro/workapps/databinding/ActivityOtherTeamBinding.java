/*
 * Holds the views of the team list screen plus adapter and view model slots for a subclass to
 * bind. The protected constructor forwards the component, root and observable count to
 * ViewDataBinding and stores ivCreateTeam, rlSearch, rvTeams and smartRefreshLayout in final
 * fields.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.OtherTeamActivityVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityOtherTeamBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCreateTeam;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvTeams;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected OtherTeamActivityVM mViewModel;

    protected ActivityOtherTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCreateTeam, RelativeLayout rlSearch, RecyclerView rvTeams,
        SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCreateTeam = ivCreateTeam;
        this.rlSearch = rlSearch;
        this.rvTeams = rvTeams;
        this.smartRefreshLayout = smartRefreshLayout;
    }

}
