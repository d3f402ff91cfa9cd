/*
 * Shows the team component settings screen. The serialized team info and manager list are read
 * from the launching intent into fields, and initData hands them to the view model, which uses
 * them to open the per-component setting screen.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.databinding.ActivityTeamComponentManagerBinding;

import java.util.List;

/**
 * description ：团队组件设置页面
 */
public class ComponentManagerActivity extends BaseMVActivity<ActivityTeamComponentManagerBinding, ComponentManagerVM> {
    private TeamMainInfoBean teamInfo;
    private List<TeamMemberBean> teamManagers;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_team_component_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            teamInfo = (TeamMainInfoBean) getIntent().getSerializableExtra("teamInfo");
            // This is an unchecked cast: whatever list was put under this key is used as a list of
            // TeamMemberBean.
            teamManagers = (List<TeamMemberBean>) getIntent().getSerializableExtra("teamManagers");
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "团队组件设置页面";
        // Managers are forwarded only when team info is present; otherwise the view model keeps
        // its empty manager list.
        if (teamInfo != null) {
            viewModel.setTeamMainInfoBean(teamInfo);
            viewModel.setTeamMembers(teamManagers);
        }
    }
}
