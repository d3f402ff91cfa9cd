/*
 * Shows a team's operation records. initParam reads the team and owner ids from the intent, and
 * initData loads local contacts and the current user's id, then requests the history. Each row's
 * content is turned into styled text using those contacts and the user id, with a relative time
 * beside it. viewModel.haveDate tells the layout whether any records came back.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.OperateHistoryBean;
import com.talnetro.workapps.databinding.ActivityOperateHistoryBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.utils.SetMemberInfoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 团队操作记录
 */

public class OperateHistoryActivity extends BaseMVActivity<ActivityOperateHistoryBinding, OperateHistoryVM> {

    /**
     * Sent unchanged with ownerType to the history request; missing extras give 0, 0 and -1.
     */
    private long teamId, ownerId;
    private int ownerType;
    private SimpleDataAdapter<OperateHistoryBean> mAdapter;
    private List<OperateHistoryBean> operateList;
    private String selfId;
    /**
     * Contacts from the local database, used by parseContent to show members in each record.
     */
    private List<MemberBean> memberList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_operate_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getLongExtra("teamId", 0L);
            ownerId = intent.getLongExtra("ownerId", 0);
            ownerType = intent.getIntExtra("ownerType", -1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        subTag = "操作历史页面";
        operateList = new ArrayList<>();
        memberList = new ArrayList<>();
        // Replaces the empty list created just above with the database result.
        memberList = MembersDaoHelper.getInstance().queryMembers();
        selfId = ParseCompanyToken.getEmpid();
        initAdapter();
        loadData();
    }

    private void loadData() {
        TeamRequestHelper.getInstance().getOperateHistory(OperateHistoryBean.class, teamId,
                ownerType, ownerId, new AbstractRetrofitCallBack<OperateHistoryBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // Null data leaves the list and the haveDate flag as they were. An empty
                        // list sets haveDate false and leaves the adapter's earlier data in place.
                        if (result.data != null) {
                            List<OperateHistoryBean> data = (List<OperateHistoryBean>) result.data;
                            operateList.clear();
                            if (!ListUtils.isEmpty(data)) {
                                viewModel.haveDate.set(true);
                                operateList.addAll(data);
                                mAdapter.setmDatas(operateList);
                            } else {
                                viewModel.haveDate.set(false);
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<OperateHistoryBean>(context, R.layout.dialog_operate_history_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder simpleRecyclerViewViewHolder, OperateHistoryBean operateHistoryBean, int position) {
                TextView tv_operate = (TextView) simpleRecyclerViewViewHolder.getView(R.id.tv_operate);
                TextView tv_operate_time = (TextView) simpleRecyclerViewViewHolder.getView(R.id.tv_operate_time);
                SpannableString spanStr = SetMemberInfoUtil.parseContent(OperateHistoryActivity.this,
                        operateHistoryBean.content, memberList, selfId, true);
                // A null result leaves the text view's current text unchanged.
                if (spanStr != null) {
                    tv_operate.setText(spanStr);
                }
                // create_time is in seconds and is scaled to milliseconds for Date, for example 60
                // becomes 60000.
                tv_operate_time.setText(DateUtils.getTimeFormatText(new Date(operateHistoryBean.create_time * 1000L)));
            }
        };
        binding.rvOperate.setAdapter(mAdapter);
    }
}
