/*
 * Holds the fields for the extended member-info screen: seven TextViews, which a subclass
 * constructor passes in, plus a @Bindable MoreMemberInfoVM. There is no included layout to
 * register, so the constructor only forwards the field count to ViewDataBinding and assigns each
 * view.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.MoreMemberInfoVM;

public abstract class ActivityMoreMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddressTag;
    @NonNull
    public final TextView tvContactAddress;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvSite;
    @NonNull
    public final TextView tvTellPhone;
    @NonNull
    public final TextView tvWebsiteTag;
    @NonNull
    public final TextView tvWechat;
    @Bindable
    protected MoreMemberInfoVM mViewModel;

    protected ActivityMoreMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddressTag
        , TextView tvContactAddress
        , TextView tvQq
        , TextView tvSite
        , TextView tvTellPhone
        , TextView tvWebsiteTag
        , TextView tvWechat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddressTag = tvAddressTag;
        this.tvContactAddress = tvContactAddress;
        this.tvQq = tvQq;
        this.tvSite = tvSite;
        this.tvTellPhone = tvTellPhone;
        this.tvWebsiteTag = tvWebsiteTag;
        this.tvWechat = tvWechat;
    }

}
