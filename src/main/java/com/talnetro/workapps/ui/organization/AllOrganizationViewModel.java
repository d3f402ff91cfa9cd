/*
 * Backs the all-organizations screen. loadData fetches the company list and rebuilds teamListAll
 * with joined organizations first, then waiting ones, each wrapped in an
 * AllOrganizationItemViewModel. itemBinding binds every row to item_organization_all through the
 * viewModel variable, and showCreateOrg reveals the create entry only when the list comes back
 * empty. The two commands start the join flow or the create-organization prompt.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationListBean;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 全部组织页面的视图模型
 */
public class AllOrganizationViewModel extends BaseViewModel {
    /**
     * Row view models of both kinds; being observable, every clear and add is reflected by the
     * bound adapter.
     */
    public ObservableList<ItemViewModel> teamListAll = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_organization_all);
    /**
     * 没有任何组织时显示创建组织入口
     */
    public ObservableInt showCreateOrg = new ObservableInt(View.GONE);

    public BindingCommand joinTeamCommand = new BindingCommand(() -> startActivity(JoinOrganizationTypeActivity.class));

    /**
     * Shows the real-name authentication prompt from OrganizationDialog; it does not create an
     * organization directly.
     */
    public BindingCommand createTeamCommand = new BindingCommand(() -> OrganizationDialog.createOrganization(context));

    public AllOrganizationViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        CompanyManagerRequestHelper.getInstance().getCompanyList(OrganizationListBean.class, new AbstractRetrofitCallBack<OrganizationListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                OrganizationListBean bean = (OrganizationListBean) result.data;
                // Null data leaves the previous rows and showCreateOrg as they were.
                if (bean == null) return;
                // Cleared before rebuilding so that repeated loads, such as the resume refresh, do
                // not duplicate rows.
                teamListAll.clear();
                if (bean.joincompanies != null) {
                    for (OrganizationBean b : bean.joincompanies) teamListAll.add(new AllOrganizationItemViewModel(AllOrganizationViewModel.this, b, true));
                }
                if (bean.nojoincompanies != null) {
                    for (OrganizationBean b : bean.nojoincompanies) teamListAll.add(new AllOrganizationItemViewModel(AllOrganizationViewModel.this, b, false));
                }
                // Empty means both lists had no entries or were null; for example 0 joined and 0
                // waiting shows the create entry, while 1 joined hides it.
                showCreateOrg.set(teamListAll.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
