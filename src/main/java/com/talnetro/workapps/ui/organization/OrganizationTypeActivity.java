/*
 * Hosts the organization type picker: the base activity inflates activity_choose_organization_type
 * and binds OrganizationTypeViewModel to the layout's viewModel variable, and initData sets a page
 * tag and gives the binding a fresh recycler adapter for the rows.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityChooseOrganizationTypeBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class OrganizationTypeActivity extends BaseMVActivity<ActivityChooseOrganizationTypeBinding, OrganizationTypeViewModel> {
    @Override
    public void initData() {
        subTag = "选择组织类型页面";
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_organization_type;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }
}
