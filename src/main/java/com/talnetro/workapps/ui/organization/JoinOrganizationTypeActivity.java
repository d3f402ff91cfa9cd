/*
 * Hosts the screen where the user picks how to join an organization, and binds the layout's
 * viewModel variable to JoinOrganizationTypeViewModel, which owns the scan, search and back
 * actions.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivityChooseJoinBinding;

/**
 * @describe 选择加入组织方式界面
 */
public class JoinOrganizationTypeActivity extends BaseMVActivity<ActivityChooseJoinBinding, JoinOrganizationTypeViewModel> {
    /**
     * 界面初始化
     */
    @Override
    public void initData() {
        subTag = "选择加入类型页面";
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_join;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs initData again when a running instance gets a new intent; here that only sets
        // subTag again.
        initData();
    }
}
