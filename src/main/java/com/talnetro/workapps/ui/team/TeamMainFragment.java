/*
 * The team tab of the main screen: lists the teams the user joined or follows, shows an empty
 * state with a create button when there are none, and reports the total unread count to
 * MainActivity. Loading is chained: team groups are fetched and saved to the local table, then the
 * team list is fetched, then setData rebuilds the rows. Reloads come from pull-to-refresh, the
 * refreshTeams event and refreshTeams notices for the current organization. Creating a team first
 * asks the server for the quota and either opens CreateTeamActivity or shows the limit dialog.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.databinding.FragmentTeamMainBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.TipDialog;

import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小站 tab: the teams I joined or follow (pinned ones first, as the server orders them), create,
 * search and help.
 */
public class TeamMainFragment extends BaseMVFragment<FragmentTeamMainBinding, TeamMainFragmentVM> implements OnRefreshListener {

    /**
     * Backing list of the adapter; setData clears and refills it, and being observable it notifies
     * the adapter of each change.
     */
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    private TipDialog tipDialog;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_team_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "小站首页";
        // Guards against registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The row layout binds the tap only: pinning (long press) and the pin mark are set here.
        BindingRecyclerViewAdapter<ItemViewModel> adapter = new BindingRecyclerViewAdapter<ItemViewModel>() {
            @Override
            public void onBindBinding(ViewDataBinding rowBinding, int variableId, int layoutRes, int position, ItemViewModel item) {
                super.onBindBinding(rowBinding, variableId, layoutRes, position, item);
                MainFragmentTeamItemVM row = (MainFragmentTeamItemVM) item;
                // Pinned teams show the top marker; visibility is set on every bind because rows
                // are recycled.
                rowBinding.getRoot().findViewById(R.id.ll_top).setVisibility(row.myTeam.is_top ? View.VISIBLE : View.GONE);
                rowBinding.getRoot().setOnLongClickListener(v -> {
                    // Returning true consumes the long press so it does not also fire the row's
                    // click.
                    row.longClick.execute();
                    return true;
                });
            }
        };
        // The first argument is the data-binding variable id the row item is bound to, given here
        // as a literal.
        adapter.setItemBinding(ItemBinding.<ItemViewModel>of(7, R.layout.adapter_other_team_item));
        adapter.setItems(itemList);
        binding.rvMyTeam.setLayoutManager(new LinearLayoutManager(context));
        binding.rvMyTeam.setNestedScrollingEnabled(false);
        binding.rvMyTeam.setAdapter(adapter);
        binding.setAdapter(adapter);
        // The banner is always hidden on this screen.
        binding.bannerAd.setVisibility(View.GONE);
        binding.swipe.setOnRefreshListener(this);
        binding.tvCreateTeam.setOnClickListener(v -> viewModel.createTeam.execute());
        binding.tvHelp.setOnClickListener(v -> viewModel.seeTeamDesc.execute());
        // Built once and shown again on every quota check that refuses a new team.
        tipDialog = new TipDialog(context, R.drawable.icon_warning, "小站数量已达到上限",
                "如果要创建新的小站，请联系管理员升级套餐或归档部分小站", "", "知道了");
        loadData();
    }

    @Override
    public void initViewObservable() {
        // The view model's createTeam command leads here, so the quota is checked before the
        // create screen can open.
        viewModel.uc.createTeam.observe(getViewLifecycleOwner(), o -> checkTeamNum());
    }

    /** Groups first (rows show their group name from the local table), then the teams. */
    private void loadData() {
        TeamRequestHelper.getInstance().getTeamGroups(TeamGroupBean.class, new AbstractRetrofitCallBack<TeamGroupBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null body keeps the previous groups and the local table as they were.
                if (result.data != null) {
                    // The list is cleared and refilled before saving, so the local table receives
                    // exactly the server's groups.
                    viewModel.items.clear();
                    viewModel.items.addAll((List<TeamGroupBean>) result.data);
                    TeamGroupDaoHelper.getInstance().saveTeamGroups(viewModel.items);
                }
                loadTeams();
            }

            @Override
            public void onFailureResult(NormalResult result) {
                // A failed group request still loads the teams; rows then rely on whatever the
                // local table already holds.
                loadTeams();
            }
        });
    }

    private void loadTeams() {
        TeamRequestHelper.getInstance().getMyTeam(MyTeamsListBean.class, 0, new AbstractRetrofitCallBack<MyTeamsListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MyTeamsListBean data = (MyTeamsListBean) result.data;
                // Cleared even when the response carries no channels, so an empty or null response
                // leads to the empty state.
                viewModel.teamsList.clear();
                if (data != null && data.channels != null) {
                    viewModel.teamsList.addAll(data.channels);
                }
                setData();
            }
        });
    }

    private void setData() {
        // With no binding, setData returns before touching itemList or the unread count.
        if (binding == null) {
            return;
        }
        itemList.clear();
        int unread = 0;
        for (TeamsBean bean : viewModel.teamsList) {
            itemList.add(new MainFragmentTeamItemVM(viewModel, bean, false, false));
            // Teams with dnd equal to 1 are listed but their unread messages are not counted, e.g.
            // teams with 3 unread (dnd 0) and 5 unread (dnd 1) give a badge of 3.
            if (bean.dnd != 1) {
                unread += bean.unread_msg_count;
            }
        }
        // An empty list shows the four empty-state views and hides the list; a non-empty one does
        // the reverse.
        boolean empty = ListUtils.isEmpty(viewModel.teamsList);
        binding.llEmptyTeam.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.ivEmptyBg.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvEmptyTip.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvCreateTeam.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvMyTeam.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The unread badge is updated only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setChannelUnReadMsgCount(unread);
        }
    }

    /** Same quota check as the main screen's "+" menu before a team is created. */
    private void checkTeamNum() {
        TeamRequestHelper.getInstance().getTeamNumCeiling(-1, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Reads is_channel as a boolean; a null body gives null.
                Object canAdd = result.data == null ? null : RetrofitHelper.getJsonValue(result, RetrofitHelper.TYPE_BOOLEAN, "is_channel");
                // TRUE opens the create screen, FALSE shows the limit dialog, and null (no body or
                // no value) does nothing.
                if (Boolean.TRUE.equals(canAdd)) {
                    startActivity(new Intent(context, CreateTeamActivity.class));
                } else if (canAdd != null) {
                    tipDialog.show();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs right away, so the pull indicator stops before the requests have
        // completed.
        loadData();
        binding.swipe.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTeams) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum nebe) {
        // Only refreshTeams notices whose org_id equals the organization of the current company
        // token reload the list; notices for other organizations are ignored.
        if (nebe != null && nebe.type == EventBusEnum.refreshTeams && nebe.teamNoticeBean != null
                && TextUtils.equals(nebe.teamNoticeBean.org_id, ParseCompanyToken.getOid())) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initData, so unregistering an instance that was
        // never registered cannot throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
