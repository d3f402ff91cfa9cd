/*
 * Opens the team category editor. A TeamGroupBean passed as "groupInfo" puts the view model into
 * rename mode; without one it runs in create mode.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.databinding.ActivityCreateTeanGroupBinding;

/**
 * Describe: 创建团队分类
 */
public class CreateTeamGroupActivity extends BaseMVActivity<ActivityCreateTeanGroupBinding, CreateTeamGroupVM> {

    private TeamGroupBean groupInfo;

    @Override
    public void initParam() {
        super.initParam();

        // initParam runs before initData uses groupInfo. A missing extra leaves it null, which
        // selects create mode.
        if (getIntent() != null) {
            groupInfo = (TeamGroupBean) getIntent().getSerializableExtra("groupInfo");
        }
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.initTitle(null != groupInfo);
        viewModel.setGroupInfo(groupInfo);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_tean_group;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
