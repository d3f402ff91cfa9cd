/*
 * Declares the typed view fields and the two bindable variables, an adapter and a
 * SettingViewModel, for the team setting screen. A concrete subclass finds the views in the
 * inflated layout, passes them to the constructor and fills in the bound values. The fields are
 * final, so code holding this type can reach every named view directly without lookups.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.SettingViewModel;
import com.talnetro.workapps.view.CircleImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityTeamSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNewNotice;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final CircleImageView ivTeamLogo;
    @NonNull
    public final LinearLayout llDesc;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final View newApply;
    @NonNull
    public final TextView setLine;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMemberNum;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final TextView tvTeamStatue;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected SettingViewModel mViewModel;

    protected ActivityTeamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNewNotice, ImageView ivRight, CircleImageView ivTeamLogo, LinearLayout llDesc,
        LinearLayout llName, View newApply, TextView setLine, TextView tvDesc, TextView tvMemberNum,
        TextView tvTeamName, TextView tvTeamStatue) {
        // The binding component, root and count of watched observables go to ViewDataBinding
        // first; the view references are then stored exactly as the subclass passed them.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewNotice = ivNewNotice;
        this.ivRight = ivRight;
        this.ivTeamLogo = ivTeamLogo;
        this.llDesc = llDesc;
        this.llName = llName;
        this.newApply = newApply;
        this.setLine = setLine;
        this.tvDesc = tvDesc;
        this.tvMemberNum = tvMemberNum;
        this.tvTeamName = tvTeamName;
        this.tvTeamStatue = tvTeamStatue;
    }
}
