/*
 * Shows a team's administrators and lets the owner demote or remove them. initData registers for
 * EventBus, reads teamId and the owner/manager flags from the arguments, loads local organization
 * members, builds both adapters and requests the team's members from the server. The reply is
 * filtered to the four admin-like types, enriched from local organization data, sorted by pinyin
 * with the owner moved first, and given a letter index when it has more than 10 entries. Demoting
 * or removing posts refreshTeamMembers, which this fragment also receives, and it reloads
 * everything after 2 seconds. Pending reloads and the EventBus registration are cleared in
 * onDestroy.
 */
package com.talnetro.workapps.ui.team;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.TeamMembersAdapter;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.ExitTeamEntity;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.dialog.RemoverMemberTipDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队管理员界面
 */
public class ManagerFragment extends BaseFragment implements PositionCallBack, RemoverMemberTipDialog.Callback {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The letter index is shown only when the list has more than 10 administrators.
     */
    @BindView(R.id.rv_letter)
    RecyclerView rvLetter;
    @BindView(R.id.have_date)
    NestedScrollView haveDate;
    /**
     * Cast from the host activity in initData, so the fragment must be hosted by
     * TeamMembersActivity.
     */
    private TeamMembersActivity activity;

    @BindView(R.id.tv_manager_desc)
    TextView tvManagerDesc;

    private long teamId;
    private TeamMembersAdapter mAdapter;
    /**
     * Holds the filtered admin list, which adapter callbacks index by position, so its order must
     * match what the adapter shows.
     */
    private List<TeamMemberBean> members;
    private List<MemberBean> organizationMembers;
    private PinyinComparator mComparator;

    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;

    private boolean isOwner;//是否是群主
    private boolean isManager;//是否是管理员
    private RemoverMemberTipDialog removeDialog;
    /**
     * Saved in returnPosition and read later by cancelManager or deleteMember, after the user
     * picks an option.
     */
    private int memberPosition;
    private List<ExitTeamEntity> followList;
    private LinearLayoutManager manager;

    @BindView(R.id.ll_manager_desc)
    LinearLayout llManagerDesc;

    /**
     * These type strings are matched exactly in processData, and the owner type is also compared
     * with MemberTypeEnum.MEMBER_TYPE_OWNER.name() when sorting and building the index.
     */
    private static String MEMBER_TYPE_ADMIN = "MEMBER_TYPE_ADMIN";//管理员
    private static String MEMBER_TYPE_OWNER = "MEMBER_TYPE_OWNER";//群主
    private static String MEMBER_TYPE_SUPER = "MEMBER_TYPE_SUPER";//超级管理员
    private static String MEMBER_TYPE_CREATE = "MEMBER_TYPE_CREATE";//最开始创建团队的人


    private List<String> letterList;
    private SimpleDataAdapter<String> letterAdapter;


    /**
     * Created with the looper of the thread that constructs the fragment, and used for the delayed
     * reloads that onDestroy cancels.
     */
    private Handler handler = new Handler();

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_member;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = (TeamMembersActivity) getActivity();
        subTag = "团队管理员列表页面";
        llManagerDesc.setVisibility(View.VISIBLE);
        organizationMembers = new ArrayList<>();
        followList = new ArrayList<>();
        members = new ArrayList<>();
        letterList = new ArrayList<>();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(getContext());
        // Local organization members are loaded before the request so that getTeamMembers can
        // merge them into the reply.
        getOrgMembers();
        // Without arguments teamId stays 0 and both role flags stay false.
        if (getArguments() != null) {
            teamId = getArguments().getLong("teamId", 0);
            isOwner = getArguments().getBoolean("isOwner", false);
            isManager = getArguments().getBoolean("isManager", false);
        }
        if (isOwner || isManager) {
            tvManagerDesc.setVisibility(View.VISIBLE);
        } else {
            tvManagerDesc.setVisibility(View.GONE);
        }
        removeDialog = new RemoverMemberTipDialog(getActivity());
        removeDialog.setTitleStr("确定将该管理员移除？");
        removeDialog.setCallback(this);
        // Both adapters must exist before loadData, because the reply path calls mAdapter.setData
        // and letterAdapter.setmDatas.
        initAdapter();
        loadData();
    }

    /**
     * 从本地获取本机构下的所有成员信息
     */
    private void getOrgMembers() {
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    private void loadData() {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A reply without data leaves the current list and views untouched.
                if (result.data != null) {
                    TeamMembersBean data = (TeamMembersBean) result.data;
                    processData(data);
                }
            }
        });
    }

    //内部管理员数据处理
    private void processData(TeamMembersBean data) {
        // When the server returns no members, the old list is not cleared and setData redraws the
        // previous admins.
        if (data.members != null && !ListUtils.isEmpty(data.members.members)) {
            members.clear();
            for (TeamMemberBean member : data.members.members) {
                // Only the four admin-like types are kept; any other member type is dropped.
                if (member.Type.equals(MEMBER_TYPE_ADMIN) ||
                        member.Type.equals(MEMBER_TYPE_OWNER) ||
                        member.Type.equals(MEMBER_TYPE_SUPER) ||
                        member.Type.equals(MEMBER_TYPE_CREATE)) {
                    members.add(member);
                }
            }
        }
        setData();
    }

    /**
     * Overwrites avatar, name, remark and pinyin of each admin with the first local organization
     * member whose empid equals its Eid; admins with no match keep the server values.
     */
    private void getTeamMembers() {
        // With no local organization members every member keeps the server values.
        if (organizationMembers == null) organizationMembers = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            for (int j = 0; j < organizationMembers.size(); j++) {
                if (TextUtils.equals(members.get(i).Eid, organizationMembers.get(j).empid)) {
                    members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    members.get(i).name = organizationMembers.get(j).name;
                    // Uses the local remark when it is non-empty and otherwise the organization
                    // name, so remark is never left empty for a matched member.
                    members.get(i).remark = !TextUtils.isEmpty(getMemberRemark(organizationMembers.get(j).empid)) ?
                            getMemberRemark(organizationMembers.get(j).empid) : organizationMembers.get(j).name;
                    members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    break;
                }
            }
        }

        // The owner is moved after sorting, so the owner comes first whatever its pinyin.
        Collections.sort(members, mComparator);
        setOwnerToFirst();

        // For example 10 admins hide the index, while 11 build and show it.
        if (members.size() <= 10) {
            rvLetter.setVisibility(View.GONE);
        } else {
            setLetterList();
            rvLetter.setVisibility(View.VISIBLE);
        }

        tvMemberNum.setText("共" + members.size() + "人");

        mAdapter.setData(members);

    }

    //获取成员在本组织机构下的备注
    private String getMemberRemark(String empid) {
        return MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(empid);
    }

    //设置字母索引表
    private void setLetterList() {
        // The owner contributes "#" and every other member the upper-cased first letter of its
        // pinyin; members with empty pinyin add nothing.
        letterList.clear();
        for (TeamMemberBean bean : members) {
            if (TextUtils.equals(bean.Type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
                letterList.add("#");
                continue;
            }
            if (!TextUtils.isEmpty(bean.name_pinyin)) {
                letterList.add(bean.name_pinyin.substring(0, 1).toUpperCase());
            }
        }

        removeSameItem();
    }


    /**
     * Keeps the first occurrence of each letter in order, and the inner loop runs backwards so
     * removals do not shift indices still to be checked; for example [#, A, A, B, A] becomes [#,
     * A, B].
     */
    private void removeSameItem() {
        for (int i = 0; i < letterList.size(); i++) {
            for (int j = letterList.size() - 1; j > i; j--) {
                if (TextUtils.equals(letterList.get(i), letterList.get(j))) {
                    letterList.remove(j);
                }
            }
        }
        letterAdapter.setmDatas(letterList);
    }

    /**
     * Only the first owner found is moved, and the loop breaks right after remove so the for-each
     * iterator is not advanced over the changed list.
     */
    private void setOwnerToFirst() {
        TeamMemberBean item = null;
        for (TeamMemberBean bean : members) {
            if (TextUtils.equals(bean.Type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
                item = bean;
                members.remove(bean);
                break;
            }
        }
        if (item != null) {
            members.add(0, item);
        }
    }

    private void initAdapter() {
        mAdapter = new TeamMembersAdapter(getContext());
        mAdapter.setOperateCallback(this);
        rv.setLayoutManager(manager);
        // Set before setAdapter, because RecyclerView refuses to change stable ids once the
        // adapter has observers.
        mAdapter.setHasStableIds(true);
        rv.setAdapter(mAdapter);
        initLetterAdapter();
    }

    private void initLetterAdapter() {
        rvLetter.setLayoutManager(new LinearLayoutManager(context));
        letterAdapter = new SimpleDataAdapter<String>(context, R.layout.item_letter) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String item, int position) {
                TextView textName = (TextView) holder.getView(R.id.textName);
                textName.setText(item);

                holder.itemView.setOnClickListener(view -> {
                    // The first index entry scrolls the list to its top instead of searching a
                    // section, which also covers the "#" owner entry.
                    if (position == 0) {
                        rv.scrollToPosition(position);
                    } else {
                        char firstChar = item.charAt(0);
                        // A result of -1 means no member starts with this letter, and then nothing
                        // scrolls.
                        int pos = mAdapter.getPositionForSection(firstChar);
                        if (pos != -1) {
                            // An offset of 0 places the first member of the section at the top
                            // edge of the list.
                            manager.scrollToPositionWithOffset(pos, 0);
                        }
                    }

                });
            }
        };

        rvLetter.setAdapter(letterAdapter);
    }


    //eventbus 订阅   接收一个枚举型的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum event) {
        // Shows a progress dialog, then waits 2000 ms before reloading local members and the
        // server list, and closes the dialog from the delayed task.
        if (event == EventBusEnum.refreshTeamMembers) {
            DialogUtils.showProgressDialog(context, "", "", false, null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOrgMembers();
                    loadData();
                    DialogUtils.closeProgressDialog();
                }
            }, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEventBusEnum noticeEvent) {
        // Reloads only for notices whose org_id equals the current company's oid; no progress
        // dialog is opened here, but the delayed task still closes one.
        if (noticeEvent == null) return;
        if (noticeEvent.type == EventBusEnum.refreshTeamMembers) {
            TeamNoticeBean teamNoticeBean = noticeEvent.teamNoticeBean;
            if (teamNoticeBean != null) {
                String mOid = ParseCompanyToken.getOid();
                if (TextUtils.equals(teamNoticeBean.org_id, mOid)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOrgMembers();
                            loadData();
                            DialogUtils.closeProgressDialog();
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Skips merging when the filtered list is empty, so the count, index and adapter keep their
     * previous content.
     */
    public void setData() {
        if (!ListUtils.isEmpty(members)) {
            getTeamMembers();
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending delayed reloads so they cannot touch views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        DialogUtils.closeProgressDialog();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void returnPosition(int position) {    //点击事件
        // Only the owner gets the menu, and never for the owner's own row.
        if (isOwner && !TextUtils.equals(members.get(position).Type, MEMBER_TYPE_OWNER)) {
            memberPosition = position;
            // The menu has a single option, cancelling the admin role, and index 0 maps to
            // cancelManager.
            DialogUtils.showItemDialog(context, "", new String[]{"取消管理员"}, -1, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        cancelManager();
                    } else {
                        removeDialog.show();
                    }
                    DialogUtils.closeItemDialog();
                }
            });
        }
    }

    private void deleteMember(boolean isExit) {
        // Rebuilt with exactly one entry for the member chosen in returnPosition.
        followList.clear();
        // The bean is captured before the request, so a successful reply removes that object even
        // if positions have shifted.
        TeamMemberBean teamMemberBean = members.get(memberPosition);
        ExitTeamEntity exitTeamEntity = new ExitTeamEntity();
        exitTeamEntity.oid = teamMemberBean.Oid;
        exitTeamEntity.eid = teamMemberBean.Eid;
        exitTeamEntity.is_exit = isExit;
        followList.add(exitTeamEntity);
        // isExit comes from the remove dialog and is sent as is_exit.
        TeamRequestHelper.getInstance().exitTeam(teamId, followList, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("移除成功");
                // Removes the member locally at once; the posted event then triggers a full reload
                // after 2 seconds.
                members.remove(teamMemberBean);
                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void cancelManager() {
        TeamMemberBean teamMemberBean = members.get(memberPosition);
        // Sends code 11 with flag true, the team id and the member's Oid and Eid.
        TeamRequestHelper.getInstance().changeTeamInfo(context, 11, true, teamId, teamMemberBean.Oid, teamMemberBean.Eid, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("取消成功");
                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                members.remove(teamMemberBean);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void callback(boolean isExit) {
        deleteMember(isExit);
    }


}
