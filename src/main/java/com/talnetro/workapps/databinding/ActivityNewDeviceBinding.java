/*
 * Declares the data-binding contract for the new-device screen layout: thirteen final view
 * references are handed in by a subclass constructor, alongside three bindable variables (two
 * recycler adapters and a ShowForNewDeviceVM view model). The constructor passes the binding
 * component, root view and local field count to ViewDataBinding before storing the views. The
 * adapter setters stay abstract so the concrete subclass can mark its own dirty bits and schedule
 * a rebind whenever an adapter is replaced.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.organization.ShowForNewDeviceVM;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityNewDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final RelativeLayout groupNotification;

    @NonNull
    public final ImageView imageJoin;

    @NonNull
    public final ImageView imageNotification;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final LinearLayout llJoinOrg;

    @NonNull
    public final RelativeLayout relativeTitle;

    @NonNull
    public final LinearLayout rlHaveOrganization;

    @NonNull
    public final RelativeLayout rlNoOrganization;

    @NonNull
    public final RecyclerView rvCompanyList;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvUnReadNum;

    /**
     * Adapter for the second recycler; in the implementation it is bound together with the view
     * model's notJoinList and itemBinding2, while mAdapter goes with observableList and
     * rvCompanyList.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter2;

    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    @Bindable
    protected ShowForNewDeviceVM mViewModel;

    /**
     * The view arguments arrive already cast from the layout's binding slots, so their order must
     * match the order in which the subclass passes them; _localFieldCount tells ViewDataBinding
     * how many observable registration slots to reserve.
     */
    protected ActivityNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, RelativeLayout groupNotification, ImageView imageJoin,
        ImageView imageNotification, ImageView imageSetting, LinearLayout llJoinOrg,
        RelativeLayout relativeTitle, LinearLayout rlHaveOrganization,
        RelativeLayout rlNoOrganization, RecyclerView rvCompanyList, TextView tvCreate,
        TextView tvJoin, TextView tvUnReadNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.groupNotification = groupNotification;
        this.imageJoin = imageJoin;
        this.imageNotification = imageNotification;
        this.imageSetting = imageSetting;
        this.llJoinOrg = llJoinOrg;
        this.relativeTitle = relativeTitle;
        this.rlHaveOrganization = rlHaveOrganization;
        this.rlNoOrganization = rlNoOrganization;
        this.rvCompanyList = rvCompanyList;
        this.tvCreate = tvCreate;
        this.tvJoin = tvJoin;
        this.tvUnReadNum = tvUnReadNum;
    }

    /**
     * A null adapter is accepted; it is passed on unchanged to the recycler adapter binding on the
     * next bind pass.
     */
    public abstract void setAdapter2(@Nullable BindingRecyclerViewAdapter adapter2);

    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

}
