/*
 * One organization in the switch-organization dialog: it holds the bean and a verified flag that
 * is true only for check_status 1. Unlike the other list rows it checks no current or waiting
 * state.
 */
package com.talnetro.workapps.ui.organization;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 切换组织弹框中的一个组织，点击进入该组织
 */
public class OrganizationItemViewModel extends ItemViewModel<SwitchOrganizationViewModel> {
    public ObservableField<OrganizationBean> entity = new ObservableField<>();
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);

    public OrganizationItemViewModel(@NonNull SwitchOrganizationViewModel viewModel, OrganizationBean bean) {
        super(viewModel);
        entity.set(bean);
        isVerify.set(bean.check_status == 1);
    }

    /**
     * Reads entity at click time; every row, including the current organization, goes through
     * goToMain.
     */
    public BindingCommand itemClick = new BindingCommand(() -> GoToMainUtils.getInstance().goToMain(viewModel.context, entity.get().id));
}
