/*
 * Shows a team's members in three swipeable tabs (managers, members, followers) plus a more-menu
 * for the applications list and for adding members or followers. initData reads the team id,
 * starting tab, identity, name, scope type and edit flag from the Intent and derives the owner and
 * manager flags. It passes these to the three fragments as arguments, then fires three independent
 * requests: the apply count that fills the popup, the team info that sets the archive flag and
 * scopes, and the member list later handed to AddMemberActivity. EventBus is registered in
 * initData and unregistered in onDestroy, and refresh events reload only the member list.
 */
package com.talnetro.workapps.ui.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.TabUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.PopListItem;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.team.ApplyListBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.QueryEnterManager;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.ListItemPop;
import com.talnetro.workapps.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the popup's PositionCallBack, so taps on a menu row come back through
 * returnPosition with the row index.
 */
public class TeamMembersActivity extends BaseActivity implements PositionCallBack {
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Its rows are only set in setPopList, which runs after the apply-count request succeeds.
     */
    private ListItemPop mPop;
    private List<Fragment> fragmentList;
    private ManagerFragment managerFragment;
    private NormalMembersFragment memberFragment;
    private FocusMembersFragment focusFragment;
    private boolean isOwner;//圈主
    /**
     * Always true when isOwner is true, because the owner branch in initData sets both flags.
     */
    private boolean isManager;//圈主、管理者
    private long teamId;//小站Id
    /**
     * Filled only by getTeamMember: followers first, then ordinary members, cleared on each
     * successful reload.
     */
    private List<TeamMemberBean> teamMemberList;//小站所有成员
    private int tabIndex;//索引
    private String identity;//身份
    /**
     * Stays false until the getTeamInfo response arrives, so checkIsArchive lets additions through
     * before then.
     */
    private boolean isArchive;//是否已归档
    public TipDialog archiveDialog;//小站归档弹窗
    private int scopeType;//可见范围类型
    /**
     * Filled once by getTeamInfo and read by memberIsInScope; empty until that response arrives.
     */
    public List<ScopesEntity> scopes;//可见范围网络请求数据
    private String teamName;//小站名称
    private boolean isStopEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_members);
        ButterKnife.bind(this);
        subTag = "团队成员列表页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.GONE);
        ivRight2.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(R.drawable.icon_more);
        ivRight2.setImageResource(R.drawable.icon_team_search);
    }

    @Override
    protected void initData() {
        // Registration here is paired with the isRegistered check in onDestroy.
        EventBus.getDefault().register(this);
        TabUtil.setTabLayoutIndicator(mTabLayout);
        mPop = new ListItemPop(this);
        mPop.setCallBack(this);
        tvTitle.setText("小站成员");
        teamMemberList = new ArrayList<>();
        scopes=new ArrayList<>();

        //小站已归档（status:1）,无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员
        archiveDialog = new TipDialog(this, R.drawable.icon_warning, "小站已归档",
                "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getLongExtra("teamId", 0);
            tabIndex = getIntent().getIntExtra("tabIndex", 0);
            identity = getIntent().getStringExtra("identity");//身份
            teamName = getIntent().getStringExtra("teamName");//小站名称
            scopeType = getIntent().getIntExtra("scopeType", 0);
            isStopEdit=getIntent().getBooleanExtra("isStopEdit",false);
        }
        // The tab selected here is overridden later, when initTabData sets the pager's current
        // item and links the TabLayout to it.
        if (mTabLayout.getTabAt(tabIndex) != null) {
            mTabLayout.getTabAt(tabIndex).select();
        }

        // Maps the identity string to the two flags: owner sets both, admin or super sets only
        // isManager, and anything else, including null, sets neither. For example,
        // MEMBER_TYPE_ADMIN gives isOwner false and isManager true, which shows the more icon.
        if (TextUtils.equals(identity, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
            //小站创建人
            isOwner = true;
            isManager = true;
        } else {
            isOwner = false;
            if (TextUtils.equals(identity, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) ||
                    TextUtils.equals(identity, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                //管理员或超级管理员
                isManager = true;
            } else {
                isManager = false;
            }
        }
        // Because owner implies manager, this comes down to isManager alone.
        if (isOwner || isManager) {
            ivRight1.setVisibility(View.VISIBLE);
        } else {
            ivRight1.setVisibility(View.GONE);
        }
        // initTab has to run after the flags are set, because it copies them into the fragment
        // arguments.
        initTab();
        // These three requests are independent, and their callbacks may arrive in any order.
        getApplyNum();
        getTeamInfo();
        getTeamMember();
    }

    private void getTeamInfo() {
        TeamRequestHelper.getInstance().getTeamMainInfo(TeamMainInfoBean.class, teamId, new AbstractRetrofitCallBack<TeamMainInfoBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TeamMainInfoBean bean = (TeamMainInfoBean) result.data;
                    // Status 1 marks the team as archived; any other status clears the flag.
                    isArchive = (bean.status == 1);
                    if (!ListUtils.isEmpty(bean.scopes)) {
                        // Appends without clearing, so this relies on getTeamInfo being called
                        // only once, from initData.
                        scopes.addAll(bean.scopes);
                    }
                }
            }
        });
    }

    private void getTeamMember() {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TeamMembersBean bean = (TeamMembersBean) result.data;
                    // Clearing only inside the success branch keeps the old list when a response
                    // has no data.
                    teamMemberList.clear();
                    if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members)) {
                        teamMemberList.addAll(bean.follows.members);
                    }
                    if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
                        teamMemberList.addAll(bean.members.members);
                    }
                }
            }
        });
    }

    private void initTab() {
        fragmentList = new ArrayList<>();
        // With three pages, a limit of 3 keeps every fragment alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(3);
        managerFragment = new ManagerFragment();
        memberFragment = new NormalMembersFragment();
        focusFragment = new FocusMembersFragment();
        // The add order fixes the page indices, 0 manager, 1 member and 2 focus, which must match
        // getPageTitle and the tabIndex extra.
        fragmentList.add(managerFragment);
        fragmentList.add(memberFragment);
        fragmentList.add(focusFragment);
        initTabData();
    }

    /**
     * Arguments are set before the adapter is attached, so each fragment already has them when the
     * pager adds it. The focus bundle carries no isOwner.
     */
    private void initTabData() {
        Bundle managerBundle = new Bundle();
        managerBundle.putBoolean("isOwner", isOwner);
        managerBundle.putBoolean("isManager", isManager);
        managerBundle.putLong("teamId", teamId);
        managerBundle.putBoolean("isStopEdit",isStopEdit);
        managerFragment.setArguments(managerBundle);
        Bundle memberBundle = new Bundle();
        memberBundle.putBoolean("isManager", isManager);
        memberBundle.putBoolean("isOwner", isOwner);
        memberBundle.putLong("teamId", teamId);
        memberBundle.putInt("scopeType", scopeType);
        memberBundle.putBoolean("isStopEdit",isStopEdit);
        memberFragment.setArguments(memberBundle);
        Bundle focusBundle = new Bundle();
        focusBundle.putBoolean("isManager", isManager);
        focusBundle.putLong("teamId", teamId);
        focusBundle.putInt("scopeType", scopeType);
        focusBundle.putBoolean("isStopEdit",isStopEdit);
        focusFragment.setArguments(focusBundle);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Setting the current item before setupWithViewPager makes the built tabs start on the
        // requested page.
        viewPager.setCurrentItem(tabIndex);
        mTabLayout.setupWithViewPager(viewPager);
    }

    public void getApplyNum() {
        TeamRequestHelper.getInstance().getApplyList(ApplyListBean.class, teamId, 1, 2, 0, new AbstractRetrofitCallBack<ApplyListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data == null) {
                    return;
                }
                ApplyListBean applyListBean = (ApplyListBean) result.data;
                // Only a successful response with data reaches setPopList, so on failure the popup
                // gets no rows from this class.
                setPopList(applyListBean.totalCount);
            }
        });
    }

    /**
     * The row order defines the positions returnPosition handles. For example, count 5 gives first
     * row "退出申请(5)" at position 0, "添加成员" at 1 and "添加关注人" at 2.
     */
    public void setPopList(int count) {
        List<PopListItem> itemList = new ArrayList<>();
        itemList.add(new PopListItem(R.drawable.team_member_apply, "退出申请(" + count + ")"));
        itemList.add(new PopListItem(R.drawable.add_team_member, "添加成员"));
        itemList.add(new PopListItem(R.drawable.add_team_follower, "添加关注人"));
        mPop.setItems(itemList);
    }

    @Override
    public void returnPosition(int position) {
        // Positions follow setPopList's row order.
        switch (position) {
            case 3:
                startActivity(new Intent(this, AddGuestActivity.class).putExtra("teamName",teamName).putExtra("teamId", teamId));
                break;
            case 2:
                // Adding members or followers is blocked while archived; opening the applications
                // list is not.
                if (checkIsArchive()) return;
                toAddMemberActivity(AddMemberTypeEnum.AddTeamFocus);
                break;
            case 1:
                if (checkIsArchive()) return;
                toAddMemberActivity(AddMemberTypeEnum.AddTeamNormalMember);
                break;
            case 0:
                startActivity(new Intent(this, ApplyListActivity.class).putExtra("teamId", teamId));
                break;
            default:
                break;
        }
    }

    private boolean checkIsArchive() {
        if (isArchive) {
            // With no dialog, an archived team is not blocked and false is returned.
            if (archiveDialog != null) {
                archiveDialog.show();
                return true;
            }
        }
        return false;
    }

    private void toAddMemberActivity(AddMemberTypeEnum addTeamNormalMember) {
        AddMemberParameterEntity entity = new AddMemberParameterEntity();
        // The entity is given this same list object, so it holds whatever getTeamMember last
        // loaded.
        entity.teamMemberList = teamMemberList;
        entity.teamId = teamId;
        entity.addType = addTeamNormalMember;
        // Only AddTeamNormalMember gets the normal type; every other value falls through to the
        // focus type and title.
        if (addTeamNormalMember == AddMemberTypeEnum.AddTeamNormalMember) {
            entity.identityType = "MEMBER_TYPE_NORMAL";
            entity.title = "添加成员";
        } else {
            entity.identityType = "MEMBER_TYPE_FOCUS";
            entity.title = "添加关注人";
        }
        startActivity(new Intent(this, AddMemberActivity.class).putExtra("entity", entity));
    }

    @OnClick({R.id.iv_left, R.id.iv_right2, R.id.iv_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right2:
                // Opens the member search, scoped to this team through teamId with an empty
                // initial query.
                QueryEnterManager.getInstance().goToSecondQueryActivity((Activity) context, "", QueryTypeEnum.SecondQueryType.CHANNEL_MEMBER.getValue(), 0,teamId);
                break;
            case R.id.iv_right1:
                mPop.showPopupWindow(ivRight1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves the pages straight from the list it is given, with no copying, and reports zero pages
     * when that list is null.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList;

        public FragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (mFragmentList != null) {
                return mFragmentList.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "管理员";
                case 1:
                    return "成员";
                case 2:
                    return "关注";
            }
            // Any position past 2 gets no title.
            return null;
        }
    }

    /**
     * 判断成员是否在可见范围内
     */
    public boolean memberIsInScope(String orgMemberId) {
        // Returns true only on an exact target_id match; a null or empty scopes list gives false.
        if (!ListUtils.isEmpty(scopes)) {
            for (ScopesEntity entity : scopes) {
                if (TextUtils.equals(orgMemberId, entity.target_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum event) {
        if (event == EventBusEnum.refreshTeamMembers) {
            getTeamMember();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum event) {
        // Unlike the plain enum event, this one reloads only when the notice belongs to the
        // organisation in the current company token.
        if (event != null && event.type == EventBusEnum.refreshTeamMembers) {
            TeamNoticeBean teamNoticeBean = event.teamNoticeBean;
            if (teamNoticeBean != null) {
                String currentOrgId = ParseCompanyToken.getOid();
                if (TextUtils.equals(teamNoticeBean.org_id, currentOrgId)) {
                    getTeamMember();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids an unregister call when initData never ran its
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
