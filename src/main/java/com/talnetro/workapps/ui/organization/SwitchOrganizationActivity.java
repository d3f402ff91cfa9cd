/*
 * Hosts the organization-switching screen: the base class inflates activity_switch_organization
 * and binds SwitchOrganizationViewModel under BR.viewModel, while initData only sets the page tag.
 */
package com.talnetro.workapps.ui.organization;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivitySwitchOrganizationBinding;

/**
 * @description 切换组织弹出框
 */

public class SwitchOrganizationActivity extends BaseMVActivity<ActivitySwitchOrganizationBinding, SwitchOrganizationViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_switch_organization;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "切换组织页面";
    }
}
