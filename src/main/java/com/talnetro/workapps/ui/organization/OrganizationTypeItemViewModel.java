/*
 * Row model for one organization type in the picker list. The constructor picks an icon and a
 * label from the bean's type, with only the exact string CORP counted as a formal organization,
 * and then stores the bean. itemClick reads that stored bean to open CreateOrganizationActivity
 * through the parent view model.
 */
package com.talnetro.workapps.ui.organization;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationTypeBean;

import java.io.Serializable;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class OrganizationTypeItemViewModel extends ItemViewModel<OrganizationTypeViewModel> {
    public ObservableField<OrganizationTypeBean> entity = new ObservableField<>();
    public ObservableField<Drawable> isEnterprise = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();//组织类型名称


    public OrganizationTypeItemViewModel(@NonNull OrganizationTypeViewModel viewModel, OrganizationTypeBean organizationInfoBean) {
        super(viewModel);
        // TextUtils.equals tolerates a null type, which then takes the informal branch.
        if (TextUtils.equals(organizationInfoBean.type, "CORP")) {
            isEnterprise.set(ContextCompat.getDrawable(viewModel.context, R.drawable.ic_enterprise_org));
            title.set("正式组织");
        } else {
            isEnterprise.set(ContextCompat.getDrawable(viewModel.context, R.drawable.ic_other_org));
            title.set("非正式组织");
        }

        entity.set(organizationInfoBean);
    }


    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.typeList.indexOf(OrganizationTypeItemViewModel.this);
            Bundle bundle = new Bundle();
            bundle.putString("companyType", entity.get().type);
            // children are attached under the key entity only when non-empty, so for a type
            // without children the next page receives no entity extra; the cast relies on the list
            // being Serializable.
            if (!ListUtils.isEmpty(entity.get().children)) {
                bundle.putSerializable("entity", (Serializable) entity.get().children);
            }
            viewModel.startActivity(CreateOrganizationActivity.class, bundle);
        }
    });
}
