/*
 * Shows the teams (小站) visible to the signed-in staff member in a list, with a collapsible group
 * picker that filters it. initData registers for EventBus, loads local members, builds both
 * adapters and calls getData, which requests teams scoped to the user's departments and staff id.
 * A non-empty reply replaces allTeamList, filters it through refreshData by the current groupId
 * (-1 means all) and rebuilds the group list from locally stored groups with per-group counts.
 * Tapping the header rotates the arrow and animates llContent between startHeight and openHeight,
 * and a refreshTeams event for the current organization runs getData again.
 */
package com.talnetro.workapps.ui.team;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.StringUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.QueryGlobalChannelActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部小站页面
 */
public class AllTeamsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_team_type)
    TextView tvTeamType;
    @BindView(R.id.rv_all_team)
    RecyclerView rvAllTeam;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.arrow)
    ImageView arrow;

    //记录下拉列表开启关闭的高度
    private int startHeight;
    /**
     * Height of llContent while the group list is open: 350dp converted to pixels in initData.
     * startHeight (0) is the closed height, and animating back to 0 is what hides llGroup.
     */
    private int openHeight;

    /**
     * Every team from the last non-empty server reply. refreshData filters it by groupId, and the
     * "全部" entry counts its size.
     */
    private List<TeamsBean> allTeamList;
    /**
     * Members read once from local storage in initData. getMemberInfoName scans them when no
     * remark name exists, and later refreshes do not reload them.
     */
    private List<MemberBean> allMembers;
    private SimpleDataAdapter<TeamsBean> mAdapter;
    private SimpleDataAdapter<TeamGroupBean> groupAdapter;
    //数据分组
    private List<TeamGroupBean> teamGroupList;
    /**
     * Reused buffer for the teams of the selected group. refreshData clears and refills it before
     * handing it to mAdapter.
     */
    private List<TeamsBean> otherTeamList;
    /**
     * Selected group filter. -1 means no filter, which matches the id given to the 全部 entry in
     * setGroupData.
     */
    private long groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_teams);
        // Binding has to follow setContentView so the annotated views can be found, and precede
        // init so the bound view fields are set before it runs.
        ButterKnife.bind(this);
        subTag = "全部小站页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("全部小站");
        ivRight1.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(R.drawable.icon_team_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAllTeam.setLayoutManager(layoutManager);

        LinearLayoutManager groupManager = new LinearLayoutManager(this);
        rvGroup.setLayoutManager(groupManager);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);//订阅

        allTeamList = new ArrayList<>();
        teamGroupList = new ArrayList<>();
        otherTeamList = new ArrayList<>();
        // Owner names shown in the rows come from this one snapshot, or from remark names.
        allMembers = MembersDaoHelper.getInstance().queryMembers();

        // startHeight is the collapsed height and openHeight the expanded one. Because startHeight
        // is 0, closing ends at 0, and the height animator treats that as the signal to hide
        // llGroup.
        startHeight = 0;
        groupId = -1;
        openHeight = DensityUtils.dp2px(this, 350);

        initAdapter();
        // Runs before getData, so the group list is only filled once the teams reply arrives.
        getGroupData();
        getData();
    }

    private void initAdapter() {
        // Binds one team row (logo, title, description, owner display name and membership status)
        // and opens TeamMainActivity with the team id on tap.
        mAdapter = new SimpleDataAdapter<TeamsBean>(this, R.layout.adapter_all_teams) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamsBean item, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.iv_logo);
                GlideUtils.loadCircleImage(icon, item.icon_url,
                        R.drawable.icon_team_logo_default, R.drawable.icon_team_logo_default, false);//小站图标
                holder.setText(R.id.tv_team_name, item.title);//名字

                TextView introductionTv = (TextView) holder.getView(R.id.tv_team_desc);
                TextView ownerTv = (TextView) holder.getView(R.id.tv_owner_name);
                TextView status = (TextView) holder.getView(R.id.tv_statue);
                ownerTv.setVisibility(View.VISIBLE);
                introductionTv.setVisibility(View.VISIBLE);

                //设置小站描述：
                if (!TextUtils.isEmpty(item.introduction)) {
                    introductionTv.setText(item.introduction);
                } else {
                    introductionTv.setText("");
                }

                //设置小站所有者：
                if (!TextUtils.isEmpty(item.owner_eid)) {
                    String ownerName = getMemberInfoName(item.owner_eid);
                    if (!TextUtils.isEmpty(ownerName)) {
                        ownerTv.setText("所有者: " + ownerName);
                    } else {
                        ownerTv.setText("所有者: " + "未知");
                    }
                } else {
                    ownerTv.setText("所有者: " + "未知");
                }

                //设置是否关注状态：
                if (TextUtils.equals(item.type, MemberTypeEnum.MEMBER_TYPE_FOCUS.name())) {
                    status.setText("已关注");
                } else if (TextUtils.equals(item.type, MemberTypeEnum.MEMBER_TYPE_NORMAL.name()) ||
                        TextUtils.equals(item.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) ||
                        TextUtils.equals(item.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                        TextUtils.equals(item.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                    status.setText("已加入");
                } else {
                    status.setText("未关注");
                }

                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(AllTeamsActivity.this, TeamMainActivity.class).putExtra("teamId", item.id));
                });
            }
        };
        rvAllTeam.setAdapter(mAdapter);

        groupAdapter = new SimpleDataAdapter<TeamGroupBean>(this, R.layout.adapter_team_group) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamGroupBean item, int position) {
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView numTv = (TextView) holder.getView(R.id.tv_num);
                name.setText(item.name);
                // A zero or negative count leaves the badge blank rather than showing 0.
                numTv.setText(item.num > 0 ? String.valueOf(item.num) : "");
                // The list is open when a row is tapped, so the toggle closes it. groupId is set
                // before refreshData so the new filter applies.
                holder.itemView.setOnClickListener(v -> {
                    tvTeamType.setText(item.name);
                    showOrHindGroupList();
                    groupId = item.id;
                    refreshData();
                });
            }
        };
        rvGroup.setAdapter(groupAdapter);
    }

    /**
     * Resolves a display name in three steps. A stored remark for the id wins; otherwise the first
     * member in allMembers with the same empid is used; otherwise it returns an empty string,
     * which the row binder turns into 未知.
     */
    private String getMemberInfoName(String empid) {
        String remarkName = MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(empid);
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        if (!ListUtils.isEmpty(allMembers) && !TextUtils.isEmpty(empid)) {
            for (int i = 0; i < allMembers.size(); i++) {
                if (StringUtils.equals(allMembers.get(i).empid, empid)) {
                    return allMembers.get(i).name;
                }
            }
        }
        return "";
    }

    private void getGroupData() {
    }

    /**
     * Gives mAdapter either the full list (groupId -1) or the teams whose group_id equals groupId.
     * Example: teams with group_id 3, 5, 3 and groupId 3 give the first and third; a groupId that
     * matches no team gives an empty list.
     */
    private void refreshData() {
        if (groupId == -1) {
            mAdapter.setmDatas(allTeamList);
        } else {
            otherTeamList.clear();
            for (int i = 0; i < allTeamList.size(); i++) {
                if (allTeamList.get(i).group_id == groupId) {
                    otherTeamList.add(allTeamList.get(i));
                }
            }
            mAdapter.setmDatas(otherTeamList);
        }
    }

    /**
     * Builds the request scopes: one TARGET_TYPE_DEPARTMENT scope per department of the current
     * member when that member is found locally, then a TARGET_TYPE_STAFF scope for the member's
     * own id, which is always added. onMessageEvent calls this again on refresh events.
     */
    public void getData() {
        List<ScopesEntity> scopes = new ArrayList<>();
        String empid = ParseCompanyToken.getEmpid();
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(empid);
        if (memberBean != null && memberBean.departments.size() > 0) {
            for (String departmentId : memberBean.departments) {
                ScopesEntity scope = new ScopesEntity();
                scope.target_type = "TARGET_TYPE_DEPARTMENT";
                scope.target_id = departmentId;
                scopes.add(scope);
            }
        }
        ScopesEntity scope = new ScopesEntity();
        scope.target_type = "TARGET_TYPE_STAFF";
        scope.target_id = empid;
        scopes.add(scope);
        TeamRequestHelper.getInstance().getAllTeams(MyTeamsListBean.class, scopes, new AbstractRetrofitCallBack<MyTeamsListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A missing or empty channel list leaves allTeamList, the shown rows and the
                // groups unchanged, so a reply with no teams keeps the previous data.
                if (result.data != null) {
                    MyTeamsListBean data = (MyTeamsListBean) result.data;
                    if (!ListUtils.isEmpty(data.channels)) {
                        allTeamList.clear();
                        allTeamList.addAll(data.channels);
                        refreshData();
                        // Runs after allTeamList is replaced because the group counts are computed
                        // from it.
                        getTeamGroupData();
                    }
                }
            }
        });
    }

    private void getTeamGroupData() {
        List<TeamGroupBean> resultList = TeamGroupDaoHelper.getInstance().queryTeamGroups();
        // A null result from the group store is treated as no groups, so only the 全部 entry is
        // built.
        initGroupData(resultList != null ? resultList : new ArrayList<>());
    }

    /**
     * Counts teams per stored group by matching each team's group_id against the group ids. The
     * map is keyed by group name, so groups that share a name merge into one entry that keeps the
     * first match's id. Example: teams in groups 3, 3, 7 with stored groups 3 (A) and 7 (B) give A
     * num 2 and B num 1. Groups with no teams are left out, and teams whose group_id matches no
     * stored group are counted only under 全部.
     */
    private void initGroupData(List<TeamGroupBean> resultList) {
        Map<String, TeamGroupBean> groupBeanMap = new ArrayMap<>();
        for (int i = 0; i < allTeamList.size(); i++) {
            long groupId = allTeamList.get(i).group_id;
            for (int j = 0; j < resultList.size(); j++) {
                if (groupId == resultList.get(j).id) {
                    TeamGroupBean item = resultList.get(j);
                    if (groupBeanMap.get(resultList.get(j).name) == null) {
                        item.num = 1;
                        groupBeanMap.put(resultList.get(j).name, item);
                    } else {
                        item = groupBeanMap.get(resultList.get(j).name);
                        item.num = item.num + 1;
                        groupBeanMap.put(resultList.get(j).name, item);
                    }
                }
            }
        }
        setGroupData(groupBeanMap);
    }

    /**
     * Rebuilds teamGroupList as a 全部 entry (id -1, num equal to all teams) followed by the counted
     * groups in the map's iteration order.
     */
    private void setGroupData(Map<String, TeamGroupBean> groupBeanMap) {
        teamGroupList.clear();
        TeamGroupBean item = new TeamGroupBean();
        item.name = "全部";
        item.num = allTeamList.size();
        item.id = -1;
        teamGroupList.add(item);
        for (String key : groupBeanMap.keySet()) {
            TeamGroupBean teamGroupBean = groupBeanMap.get(key);
            teamGroupList.add(teamGroupBean);
        }
        // With only 全部 there is nothing to filter, so the header is disabled, the arrow is hidden
        // and groupAdapter is not updated.
        if (teamGroupList.size() == 1) {
            tvTeamType.setEnabled(false);
            arrow.setVisibility(View.GONE);
        } else {
            tvTeamType.setEnabled(true);
            arrow.setVisibility(View.VISIBLE);
            groupAdapter.setmDatas(teamGroupList);
        }
    }

    /**
     * The header (ll_type) and the list container (ll_group) both toggle the group list.
     * tv_archive opens OtherTeamActivity, and the search icon opens QueryGlobalChannelActivity
     * with queryType 1 and isSearchOtherTeam set.
     */
    @OnClick({R.id.iv_left, R.id.iv_right1, R.id.tv_archive, R.id.ll_group, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right1:
                startActivity(new Intent(this, QueryGlobalChannelActivity.class)
                        .putExtra("queryType", 1)
                        .putExtra("isSearchOtherTeam", true));
                break;
            case R.id.tv_archive://已归档
                Intent intent = new Intent(AllTeamsActivity.this, OtherTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_type://头布局
            case R.id.ll_group:
                showOrHindGroupList();
                break;
        }
    }

    /**
     * Opening makes llGroup visible first so its height growth can be seen. Closing leaves it
     * visible and relies on changeViewHeightAnimator to hide it once the height reaches 0.
     */
    private void showOrHindGroupList() {
        if (llGroup.getVisibility() == View.GONE) {
            llGroup.setVisibility(View.VISIBLE);
            startAnimation(true);
        } else {
            startAnimation(false);
        }
    }

    /**
     * Rotates the arrow 0 to 180 degrees to open and 180 to 360 to close, and keeps the end pose
     * through setFillAfter. The height animation starts from onAnimationStart, so both run
     * together.
     */
    private void startAnimation(boolean isOpen) {
        Animation animation=null;
        if (isOpen) {
            //箭头旋转的角度
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
        } else {
            // Closing starts at 180, the pose the opening rotation kept, so the arrow turns on
            // without a jump. It ends at 360, which looks the same as 0.
            animation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isOpen) {
                    changeViewHeightAnimator(startHeight, openHeight);
                } else {
                    changeViewHeightAnimator(openHeight, startHeight);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 设置保持动画最后的状态
        animation.setFillAfter(true);
        // 设置动画时间
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        // 开启动画
        arrow.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum busBean) {
        if (busBean != null) {
            if (busBean.type == EventBusEnum.refreshTeams) {
                TeamNoticeBean bean = busBean.teamNoticeBean;
                if (bean != null) {
                    String currentOid = ParseCompanyToken.getOid();
                    if (TextUtils.equals(bean.org_id, currentOid)) {
                        getData();
                    }
                }
            }
        }
    }

    /**
     * 动态设置XMl里View的高度
     */
    public void changeViewHeightAnimator(int startHeight, final int endHeight) {
        // Animates llContent's height in pixels from startHeight (this parameter, not the field)
        // to endHeight, writing it into the layout params on each frame; those params must be
        // LinearLayout.LayoutParams. When closing to 0, llGroup becomes GONE on the frame whose
        // value is 0, which lets showOrHindGroupList detect the closed state next time.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                MLog.i("全部小站页面", valueAnimator.getAnimatedValue() + "");
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                int height = (int) valueAnimator.getAnimatedValue();
                params.height = height;
                llContent.setLayoutParams(params);
                if (endHeight == 0 && height == 0) {
                    llGroup.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initData, and this check skips unregistering when it never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
