/*
 * Shows a refreshable list of teams held by OtherTeamActivityVM, and swaps it for an empty
 * placeholder when the view model reports no data. It also opens a group picker whose chosen
 * position is turned back into a group filter. Data is loaded once in initData, then again on
 * pull-to-refresh, on a refreshTeams bus event, or on a team notice for the current organisation.
 * The bus registration made in initData is undone in onDestroy, and a create-team button appears
 * only when the launching intent asks for it.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.databinding.ActivityOtherTeamBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.ui.team.dialog.SelectTeamGroupDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他小站
 */

public class OtherTeamActivity extends BaseMVActivity<ActivityOtherTeamBinding, OtherTeamActivityVM>
        implements PositionCallBack, OnRefreshListener {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;

    private boolean isOther;
    private SelectTeamGroupDialog selectTeamGroupDialog;

    private boolean showCreate;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_other_team;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            // A missing extra defaults to false, which hides the create-team button in initData.
            showCreate = getIntent().getBooleanExtra("showCreate", false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Binding must come before tvTip is used below; it fills tvTip and rlDefaultEmptyList
        // through OtherTeamActivity_ViewBinding.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTip.setText(isOther ? "没有可关注的小站" : "没有已归档的小站");
        binding.smartRefreshLayout.setOnRefreshListener(this);
        viewModel.initTitle();
        // The dialog reports the chosen row back through returnPosition, so this activity is
        // registered as its callback.
        selectTeamGroupDialog = new SelectTeamGroupDialog(this);
        selectTeamGroupDialog.setCallBack(this);
        viewModel.loadData();

        if (showCreate) {
            binding.ivCreateTeam.setVisibility(View.VISIBLE);
        } else {
            binding.ivCreateTeam.setVisibility(View.GONE);
        }
        binding.ivCreateTeam.setOnClickListener(view -> {
            startActivity(new Intent(this, CreateTeamActivity.class));
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.showGroupDialog.observe(this, isShow -> {
            // The dialog is filled from viewModel.items, which holds the "全部" entry first and then
            // the groups counted on the last load.
            selectTeamGroupDialog.show();
            selectTeamGroupDialog.setGroups(viewModel.items);
        });
        viewModel.uc.isHaveDate.observe(this, event -> {
            // isHaveDate carries true when the team list is empty, so true shows the placeholder
            // and hides the list.
            if (event) {
                binding.rvTeams.setVisibility(View.GONE);
                rlDefaultEmptyList.setVisibility(View.VISIBLE);
            } else {
                binding.rvTeams.setVisibility(View.VISIBLE);
                rlDefaultEmptyList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void returnPosition(int groupPosition) {
        // The position indexes viewModel.items; position 0 is the "全部" entry with id -1, which
        // setGroupData treats as no filter.
        long group_id = viewModel.items.get(groupPosition).id;
        viewModel.setGroupData(group_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTeams) {
            viewModel.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum nebe) {
        if (nebe == null || nebe.type != EventBusEnum.refreshTeams || nebe.teamNoticeBean == null)
            return;
        TeamNoticeBean notice = nebe.teamNoticeBean;
        String oid = ParseCompanyToken.getOid();
        // Notices for another organisation are ignored; only a notice whose org_id matches the org
        // id in the current token triggers a reload.
        if (TextUtils.equals(notice.org_id, oid)) {
            viewModel.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadData();
        // The refresh indicator is closed at once, without waiting for the request started by
        // loadData to return.
        binding.smartRefreshLayout.finishRefresh();
    }
}
