/*
 * One row of the all-organizations list, built by AllOrganizationViewModel from a bean and from
 * whether the user has already joined it. The constructor derives the display flags from the bean
 * and from the locally stored current organization id, and itemClick branches on those flags.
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
 * 全部组织列表的一行：点击切换到该组织，待加入的组织查看加入状态，当前组织不做处理
 */
public class AllOrganizationItemViewModel extends ItemViewModel<AllOrganizationViewModel> {
    public ObservableField<OrganizationBean> entity = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>("");
    public ObservableField<Boolean> isNow = new ObservableField<>(false);
    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<Boolean> isWaitJoin = new ObservableField<>(false);
    public ObservableField<Boolean> isGuest = new ObservableField<>(false);

    public AllOrganizationItemViewModel(@NonNull AllOrganizationViewModel viewModel, OrganizationBean bean, boolean isJoin) {
        super(viewModel);
        entity.set(bean);
        // A row built with isJoin false comes from the not-yet-joined list; this flag selects the
        // join-status branch on click.
        isWaitJoin.set(!isJoin);
        isVerify.set(bean.check_status == 1);
        // Only a joined organization can be current; its id is compared with the id stored by
        // OrganizationDaoHelper, and TextUtils.equals also matches when both ids are null.
        isNow.set(isJoin && TextUtils.equals(bean.id, OrganizationDaoHelper.getInstance().queryOrganizationId()));
        // The badge stays empty when the count is zero or less, and above 99 it is capped: for
        // example 7 shows "7" and 150 shows "99+".
        if (bean.unread_msg_count > 0) {
            count.set(bean.unread_msg_count > 99 ? "99+" : String.valueOf(bean.unread_msg_count));
        }
    }

    public BindingCommand itemClick = new BindingCommand(() -> {
        OrganizationBean bean = entity.get();
        // A waiting row opens JoinStatusActivity with the id under "orgId"; a joined, non-current
        // row switches organization through GoToMainUtils; a click on the current organization
        // does nothing.
        if (isWaitJoin.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("orgId", bean.id);
            viewModel.startActivity(JoinStatusActivity.class, bundle);
        } else if (!isNow.get()) {
            GoToMainUtils.getInstance().goToMain(viewModel.context, bean.id);
        }
    });
}
