/*
 * Row model for one organization search result. At construction it compares the organization's
 * name, short_name and com_no with the current query to set highlight flags, and derives a
 * verified flag from check_status; a click opens JoinStatusActivity for that organization. The
 * flags are computed once, so editing the query later does not change rows already built.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Description: 搜索组织item的ViewModel
 */
public class SearchOrganizationItemViewModel extends ItemViewModel<SearchOrganizationViewModel> {

    public ObservableField<Boolean> isVerify = new ObservableField<>(false);
    public ObservableField<Boolean> isSearchName = new ObservableField<>(false);
    public ObservableField<Boolean> isSearchShortName = new ObservableField<>(false);
    public OrganizationBean entity;

    public SearchOrganizationItemViewModel(@NonNull SearchOrganizationViewModel viewModel, OrganizationBean entity) {
        super(viewModel);
        this.entity = entity;
        String editName = viewModel.editName.get();
        // Matching is exact and case-insensitive, not substring: query "ABC" matches name "abc",
        // but "ab" does not.
        if (!TextUtils.isEmpty(editName)) {
            editName = editName.toLowerCase();
        }
        if (TextUtils.equals(entity.name.toLowerCase(), editName)) {
            isSearchName.set(true);
        } else {
            isSearchName.set(false);
        }
        if (TextUtils.equals(entity.short_name.toLowerCase(), editName) || TextUtils.equals(entity.com_no.toLowerCase(), editName)) {
            isSearchShortName.set(true);
        } else {
            isSearchShortName.set(false);
        }
        // Only check_status 1 sets the verified flag; any other value clears it.
        if (entity.check_status == 1) {
            isVerify.set(true);
        } else {
            isVerify.set(false);
        }
    }

    //使用组织链接或者ID加入该组织
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {//到达添加到公司页面
            Bundle bundle = new Bundle();
            // The organization id is passed under the key "orgId".
            bundle.putString("orgId", entity.id);
            viewModel.startActivity(JoinStatusActivity.class, bundle);
        }
    });
}
