/*
 * Hosts the current-organization detail screen: it supplies the layout and the binding variable to
 * the base activity, sets the page tag, and asks the view model to load once in initData, with no
 * reload on resume.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityOrganizationDetailBinding;

/**
 * 当前组织详情页面
 */
public class OrganizationDetailActivity extends BaseMVActivity<ActivityOrganizationDetailBinding, OrganizationDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_organization_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "组织详情页面";
        viewModel.loadData();
    }
}
