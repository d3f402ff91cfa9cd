/*
 * Lists team groups in one of two modes read from the intent. In manage mode a row opens
 * CreateTeamGroupActivity to edit that group; in pick mode the row for groupId is marked and a
 * tapped row is returned as the result. Groups are fetched from the server, cached through
 * TeamGroupDaoHelper and handed to the adapter. The activity registers on EventBus in initData and
 * unregisters in onDestroy, and a refreshTeamGroupList event reloads the list, so changes made in
 * the create screen appear here. The right title button opens the create screen for a new group.
 */
package com.talnetro.workapps.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Team groups (分类). With "isManagerGroup" a row opens its rename screen; otherwise a row is picked
 * for the team and handed back as "groupBean" (the current one, "groupId", is marked).
 */
public class GroupManagerActivity extends BaseActivity {

    private boolean isManagerGroup;
    private long groupId;
    private SimpleDataAdapter<TeamGroupBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        subTag = "小站分类页面";
        init();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        isManagerGroup = getIntent().getBooleanExtra("isManagerGroup", false);
        // Defaults to 0 when the extra is absent, so no row is marked unless a group has id 0.
        groupId = getIntent().getLongExtra("groupId", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(isManagerGroup ? "分类管理" : "选择分类");
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        RecyclerView rvGroups = findViewById(R.id.rv_groups);
        rvGroups.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimpleDataAdapter<TeamGroupBean>(this, R.layout.adapter_team_group) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamGroupBean item, int position) {
                holder.setText(R.id.tv_name, item.name);
                // The check mark appears only in pick mode, on the matching id: with groupId 5
                // only the row whose id is 5 shows "✓".
                holder.setText(R.id.tv_num, !isManagerGroup && item.id == groupId ? "✓" : "");
                holder.itemView.setOnClickListener(v -> {
                    if (isManagerGroup) {
                        // The group goes out under "groupInfo"; no result is awaited, because a
                        // reload comes back through the EventBus event.
                        startActivity(new Intent(GroupManagerActivity.this, CreateTeamGroupActivity.class).putExtra("groupInfo", item));
                    } else {
                        // Returns the tapped group under "groupBean" with RESULT_OK and closes;
                        // leaving with back sets no result here.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("groupBean", item));
                        finish();
                    }
                });
            }
        };
        rvGroups.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        TeamRequestHelper.getInstance().getTeamGroups(TeamGroupBean.class, new AbstractRetrofitCallBack<TeamGroupBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Null data leaves both the shown list and the cache unchanged.
                if (result.data != null) {
                    // The callback is typed with a single bean, but for this request the data is
                    // treated as a list, which is an unchecked cast.
                    List<TeamGroupBean> groups = (List<TeamGroupBean>) result.data;
                    // The groups are cached before they are shown, so the stored copy matches the
                    // displayed list.
                    TeamGroupDaoHelper.getInstance().saveTeamGroups(groups);
                    mAdapter.setmDatas(groups);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            // Started without "groupInfo", which opens the create screen for a new group.
            startActivity(new Intent(this, CreateTeamGroupActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        // Any other event value is ignored.
        if (ebe == EventBusEnum.refreshTeamGroupList) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData, so EventBus no longer holds
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
