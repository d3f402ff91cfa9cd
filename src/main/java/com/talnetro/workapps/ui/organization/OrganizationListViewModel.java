/*
 * A row of the welcome screen's organization list, owned by ShowForNewDeviceVM. It derives the
 * same waiting, verified, current and unread flags as the all-organizations row, from the bean and
 * from the stored current organization id. Unlike that row, a click on a joined organization
 * always calls goToMain, even when it is the current one.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 欢迎页组织列表的一行：已加入的组织点击进入，未加入（待加入）的组织点击查看加入状态
 */
public class OrganizationListViewModel extends ItemViewModel<ShowForNewDeviceVM> {
    public OrganizationBean organizationBean;
    public boolean fromQuickService;
    public ObservableField<String> count = new ObservableField<>("");
    public ObservableField<Boolean> isNow = new ObservableField<>(false);
    public ObservableField<Boolean> isGuest = new ObservableField<>(false);
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<Boolean> isWaitJoin = new ObservableField<>(false);

    public OrganizationListViewModel(@NonNull ShowForNewDeviceVM viewModel, OrganizationBean organizationBean, boolean isJoin) {
        super(viewModel);
        this.organizationBean = organizationBean;
        isWaitJoin.set(!isJoin);
        isVerify.set(organizationBean.check_status == 1);
        // Current only when the organization is joined and its id matches the id stored by
        // OrganizationDaoHelper.
        isNow.set(isJoin && TextUtils.equals(organizationBean.id, OrganizationDaoHelper.getInstance().queryOrganizationId()));
        // The unread badge is capped at two digits: 100 shows "99+", 12 shows "12", and 0 leaves
        // it empty.
        if (organizationBean.unread_msg_count > 0) {
            count.set(organizationBean.unread_msg_count > 99 ? "99+" : String.valueOf(organizationBean.unread_msg_count));
        }
    }

    public BindingCommand itemClick = new BindingCommand(() -> {
        // A waiting row opens JoinStatusActivity with the id under "orgId"; any joined row enters
        // that organization.
        if (isWaitJoin.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", organizationBean.id);
            viewModel.startActivity(JoinStatusActivity.class, bundle);
        } else {
            GoToMainUtils.getInstance().goToMain(viewModel.context, organizationBean.id);
        }
    });
}
