/*
 * Holds the view and variable fields for the member-info screen: eight views, which a subclass
 * constructor passes in, plus a @Bindable MemberInfoVM and a @Bindable BindingRecyclerViewAdapter.
 * The constructor only assigns the references it receives and registers the included toolbar
 * binding as a child.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.MemberInfoVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final TextView statue;
    @NonNull
    public final LayoutToolbarVmBinding toolbar;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvIdentity;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected MemberInfoVM mViewModel;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    protected ActivityMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPhoto
        , LinearLayout llInfo
        , TextView statue
        , LayoutToolbarVmBinding toolbar
        , TextView tvEmail
        , TextView tvIdentity
        , TextView tvMobile
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.llInfo = llInfo;
        this.statue = statue;
        this.toolbar = toolbar;
        // Registers the toolbar binding as a child so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        this.tvEmail = tvEmail;
        this.tvIdentity = tvIdentity;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

}
