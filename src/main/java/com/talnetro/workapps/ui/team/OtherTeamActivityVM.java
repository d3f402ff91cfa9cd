/*
 * Loads the teams visible to the current staff member, keeps either the followed or the archived
 * subset depending on the mode flags, and exposes them as item view models for a bound list. Each
 * load runs as a chain: the team request fills teams, signals empty or not through uc, and
 * rebuilds itemList. It then fetches team groups, hands them to TeamGroupDaoHelper and rebuilds
 * items with per-group counts. setGroupData(long) later filters itemList from the same teams list
 * without a new request, while the right-hand toolbar text switches between archived and followed
 * mode and reloads.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.OtherTeamListBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 查看更多其他小站页面
 */

public class OtherTeamActivityVM extends ToolbarViewModel {

    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();

    /**
     * Every row uses the same layout, bound to the row's view model under BR.viewModel.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.adapter_other_team_item);
        }
    });

    /**
     * 搜索
     */
    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the global query screen for the channel query type.
            QueryEnterManager.getInstance().
                    goToGlobalChannelQueryActivity(context,
                            QueryTypeEnum.SpecificQueryType.CHANNEL.getValue(), true,
                            0, 0, "", "");
        }
    });

    /**
     * 封装一个界面发生改变的观察者
     */
    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * Single-shot events observed by OtherTeamActivity: showGroupDialog opens the group picker,
     * and isHaveDate carries true when the loaded list is empty.
     */
    class UiChangeObservable {
        public SingleLiveEvent<Boolean> showGroupDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> isHaveDate = new SingleLiveEvent<>();
    }

    private boolean isOther;
    private boolean isArchive;
    /**
     * The last loaded followed or archived teams, shared by setData, initGroupData and both
     * setGroupData methods.
     */
    private List<TeamsBean> teams;
    /**
     * Group picker entries, public so the activity can show them and map a picked position back to
     * a group id.
     */
    public List<TeamGroupBean> items;

    public OtherTeamActivityVM(@NonNull Application application) {
        super(application);
        // The view model starts in archived mode, matching the title set in initTitle.
        this.isOther = false;
        this.isArchive = true;
        teams = new ArrayList<>();
        items = new ArrayList<>();
    }

    public void initTitle() {
        setTitle("已归档小站");
        setRightText("已归档");
        setRightTextColor(R.color.blue_enable);
        setRightTextVisible(View.GONE);
    }

    @Override
    protected void onRightTextClick() {
        // The right text names the mode to switch to, and after the switch it is set to the other
        // mode's name, so each tap flips between the two. Example: with "已归档" shown, a tap loads
        // archived teams and the text becomes "其他小站".
        if (TextUtils.equals(getRightText(), "已归档")) {
            isOther = false;
            isArchive = true;
            setTitle("已归档小站");
            loadData();
            setRightText("其他小站");
        } else if (TextUtils.equals(getRightText(), "其他小站")) {
            setTitle("其他小站");
            isOther = true;
            isArchive = false;
            loadData();
            setRightText("已归档");
        }
    }

    public void loadData() {
        List<ScopesEntity> scopes = new ArrayList<>();
        String empid = ParseCompanyToken.getEmpid();
        ScopesEntity scopesEntity = new ScopesEntity();
        // The request scope is a single staff target built from the employee id in the current
        // token.
        scopesEntity.target_type = "TARGET_TYPE_STAFF";
        scopesEntity.target_id = empid;
        scopes.add(scopesEntity);
        TeamRequestHelper.getInstance().getOtherTeam(OtherTeamListBean.class, scopes, new AbstractRetrofitCallBack<OtherTeamListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    OtherTeamListBean data = (OtherTeamListBean) result.data;
                    // Cleared first so that an empty or missing follow or finish list leaves teams
                    // empty rather than holding the previous load's teams.
                    teams.clear();
                    //是否是关注的小站
                    if (isOther) {
                        if (!ListUtils.isEmpty(data.follow)) {
                            teams.clear();
                            teams.addAll(data.follow);
                        }
                    } else {
                        //是否是已归档的小站
                        if (!ListUtils.isEmpty(data.finish)) {
                            teams.clear();
                            teams.addAll(data.finish);
                        }
                    }
                    // Emits true when no teams remain, which the activity uses to show its empty
                    // placeholder.
                    uc.isHaveDate.setValue(ListUtils.isEmpty(teams));

                    setData();
                    // Groups are fetched only after teams is filled, because initGroupData counts
                    // teams against them.
                    loadGroupData();
                }
            }
        });
    }

    /**
     * 小站分组筛选数据
     */
    private void loadGroupData() {
        TeamRequestHelper.getInstance().getTeamGroups(TeamGroupBean.class, new AbstractRetrofitCallBack<TeamGroupBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    List<TeamGroupBean> data = (List<TeamGroupBean>) result.data;
                    // The fetched groups go to TeamGroupDaoHelper before initGroupData counts
                    // teams against them.
                    TeamGroupDaoHelper.getInstance().saveTeamGroups(data);
                    initGroupData(data);
                }
            }
        });
    }

    private void initGroupData(List<TeamGroupBean> data) {
        // Counts teams per group, keyed by group name. Example: teams with group ids 5, 5 and 7,
        // and groups 5 "A" and 7 "B", give A a num of 2 and B a num of 1; groups with no teams are
        // left out.
        Map<String, TeamGroupBean> groupMap = new ArrayMap<>();
        for (int i = 0; i < teams.size(); i++) {
            long group_id = teams.get(i).group_id;
            for (int j = 0; j < data.size(); j++) {
                if (group_id == data.get(j).id) {
                    TeamGroupBean bean = data.get(j);
                    // The first match under a name resets num to 1, so a count from an earlier
                    // load is not carried over; each later match adds one.
                    if (groupMap.get(data.get(j).name) == null) {
                        bean.num = 1;
                        groupMap.put(data.get(j).name, bean);
                    } else {
                        bean.num = bean.num + 1;
                        groupMap.put(data.get(j).name, bean);
                    }
                }
            }
        }
        setGroupData(groupMap);
    }

    private void setGroupData(Map<String, TeamGroupBean> groupMap) {
        items.clear();
        // The leading "全部" entry counts every team and uses id -1, the value setGroupData(long)
        // treats as no filter.
        TeamGroupBean bean = new TeamGroupBean();
        bean.name = "全部";
        bean.num = teams.size();
        bean.id = -1;
        items.add(bean);
        // Group entries follow the ArrayMap's key order, not the order the server returned them
        // in.
        for (String key : groupMap.keySet()) {
            TeamGroupBean tgBean = groupMap.get(key);
            items.add(tgBean);
        }
    }

    private void setData() {
        itemList.clear();
        //添加ViewModel
        for (TeamsBean bean : teams) {
            // Each row gets the current mode flags so it can render as a followed or an archived
            // team.
            MainFragmentTeamItemVM vm = new MainFragmentTeamItemVM(this, bean, isOther, isArchive);
            itemList.add(vm);
        }
    }

    public void setGroupData(long group_id) {
        try {
            itemList.clear();
            //添加ViewModel
            for (TeamsBean bean : teams) {
                //全部小站
                if (group_id == -1) {
                    MainFragmentTeamItemVM vm = new MainFragmentTeamItemVM(this, bean, isOther, isArchive);
                    itemList.add(vm);
                } else {
                    if (bean.group_id == group_id) {
                        MainFragmentTeamItemVM vm = new MainFragmentTeamItemVM(this, bean, isOther, isArchive);
                        itemList.add(vm);
                    }
                }
            }
        } catch (Exception e) {
            // A failure while rebuilding is only logged, leaving itemList as far as it got.
            MLog.e("OtherTeamActivityVM", e.toString());
        }
    }
}
