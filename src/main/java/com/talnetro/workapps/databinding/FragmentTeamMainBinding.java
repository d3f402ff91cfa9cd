/*
 * Holds direct references to eleven views of the team main layout, plus bindable adapter and
 * TeamMainFragmentVM variables. A concrete subclass passes every view in through the constructor,
 * already cast, and implements setAdapter. Code holding only this abstract type can therefore
 * still install the list adapter.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.team.TeamMainFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentTeamMainBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerAd;
    @NonNull
    public final ImageView ivEmptyBg;
    @NonNull
    public final LinearLayout llEmptyTeam;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvMyTeam;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SmartRefreshLayout swipe;
    @NonNull
    public final TextView tvCreateTeam;
    @NonNull
    public final TextView tvCreateTeam2;
    @NonNull
    public final TextView tvEmptyTip;
    @NonNull
    public final TextView tvHelp;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected TeamMainFragmentVM mViewModel;

    /**
     * Each view argument is stored once in a final field. _localFieldCount goes straight to
     * ViewDataBinding, which uses it to size the listener storage for observable fields.
     */
    protected FragmentTeamMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner bannerAd, ImageView ivEmptyBg, LinearLayout llEmptyTeam,
        RelativeLayout rlSearch, RecyclerView rvMyTeam, NestedScrollView scrollView,
        SmartRefreshLayout swipe, TextView tvCreateTeam, TextView tvCreateTeam2,
        TextView tvEmptyTip, TextView tvHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd = bannerAd;
        this.ivEmptyBg = ivEmptyBg;
        this.llEmptyTeam = llEmptyTeam;
        this.rlSearch = rlSearch;
        this.rvMyTeam = rvMyTeam;
        this.scrollView = scrollView;
        this.swipe = swipe;
        this.tvCreateTeam = tvCreateTeam;
        this.tvCreateTeam2 = tvCreateTeam2;
        this.tvEmptyTip = tvEmptyTip;
        this.tvHelp = tvHelp;
    }

    /**
     * Declared here, unlike setViewModel, so code that holds only this base type can set the
     * adapter. The concrete subclass decides how the adapter is stored and whether setting it
     * triggers a rebind.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);
}
