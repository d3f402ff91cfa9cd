/*
 * Holds one organization entry for a data-bound list: the OrganizationBean, an observable count,
 * three observable flags and an item click command, all public and filled in from outside. The
 * constructor passes null to ItemViewModel, so no parent ShowForNewDeviceVM is attached.
 */
package com.talnetro.workapps.ui.organization;

import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class OrganizationNoJoinListViewModel extends ItemViewModel<ShowForNewDeviceVM> {

    public OrganizationBean organizationBean;
    public ObservableField<String> count;
    public ObservableField<Boolean> isNow;
    public ObservableField<Boolean> isGuest;
    public ObservableField<Boolean> isVerify;
    // 列表项点击事件
    public BindingCommand itemClick;

    protected OrganizationNoJoinListViewModel() {
        super(null);
    }

}
