/*
 * Side drawer of a team's home page listing the user's teams, with the team currently open
 * highlighted. The open team's id is read once from the host TeamMainActivity; tapping a different
 * row starts a fresh TeamMainActivity for that team and finishes the current one, so the screens
 * replace rather than stack. The list is fetched on setup and again whenever focusTeam2 or
 * refreshTeams arrives over the EventBus, which is registered in initData and unregistered in
 * onDestroy.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drawer of a team's home page: my teams; tapping another one opens its home page instead.
 */
public class MyTeamListFragment extends BaseFragment {

    private RecyclerView rvMyTeams;

    private SimpleDataAdapter<TeamsBean> mAdapter;

    @Override
    public int contentViewId() {
        return R.layout.fragment_my_team_list;
    }

    @Override
    protected void initData() {
        subTag = "小站侧边栏";
        EventBus.getDefault().register(this);
        rvMyTeams = requireView().findViewById(R.id.rv_my_teams);
        rvMyTeams.setLayoutManager(new LinearLayoutManager(mContext));
        // Captured once; when the host is not TeamMainActivity it is 0, so no row is selected
        // unless a team has id 0.
        long current = getActivity() instanceof TeamMainActivity ? ((TeamMainActivity) getActivity()).teamId : 0;
        mAdapter = new SimpleDataAdapter<TeamsBean>(mContext, R.layout.adapter_my_team_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamsBean item, int position) {
                GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.iv_logo), item.icon_url,
                        R.drawable.icon_team_logo_default, R.drawable.icon_team_logo_default, false);
                holder.setText(R.id.tv_name, item.title);
                // Rows are recycled, so the selected state is set on every bind, true or false,
                // instead of only on the match.
                holder.getView(R.id.rl_item).setSelected(item.id == current);
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the team that is already open does nothing.
                    if (item.id == current) {
                        return;
                    }
                    startActivity(new Intent(mContext, TeamMainActivity.class).putExtra("teamId", item.id));
                    // Finishing the host after starting the new screen swaps the team page rather
                    // than pushing another one on the back stack.
                    requireActivity().finish();
                });
            }
        };
        rvMyTeams.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        TeamRequestHelper.getInstance().getMyTeam(MyTeamsListBean.class, 0, new AbstractRetrofitCallBack<MyTeamsListBean>(mContext) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MyTeamsListBean data = (MyTeamsListBean) result.data;
                // A null body or channel list leaves the current rows as they are rather than
                // clearing them.
                if (data != null && data.channels != null && mAdapter != null) {
                    mAdapter.setmDatas(data.channels);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        // Both events lead to the same full reload from the server.
        if (ebe == EventBusEnum.focusTeam2 || ebe == EventBusEnum.refreshTeams) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // the destroyed fragment and keep calling loadData.
        EventBus.getDefault().unregister(this);
    }
}
