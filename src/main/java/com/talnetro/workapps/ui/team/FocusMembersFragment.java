/*
 * Shows a team's followers as a sorted list with a letter index, and lets managers remove them.
 * initData reads the arguments, builds both adapters and calls loadData. loadData requests the
 * team's members, processData splits the response into members (followers only) and allMembers
 * (followers plus regular members), and setData with getTeamMembers fills in local org data, sorts
 * the list and hands it to the adapters. A manager's row tap chooses between batch removal in
 * RemoveMemberActivity and single removal through removeDialog, whose callback runs deleteMember.
 * EventBus refresh events reload the list after a 2000 ms delay, and onDestroy clears the pending
 * handler work and the bus registration.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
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
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.ExitTeamEntity;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.team.dialog.RemoverMemberTipDialog;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusMembersFragment extends BaseFragment implements PositionCallBack, RemoverMemberTipDialog.Callback {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_default_empty_list)
    RelativeLayout rlDefaultEmptyList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv_letter)
    RecyclerView rvLetter;
    @BindView(R.id.have_date)
    NestedScrollView haveDate;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;

    private Handler handler = new Handler();

    private List<TeamMemberBean> members;//关注人列表
    private List<MemberBean> organizationMembers;

    private TeamMembersAdapter mAdapter;
    private LinearLayoutManager manager;
    private long teamId;
    private boolean isManager;//是否是管理员
    private boolean isStopEdit;//是否停止编辑
    private int memberPosition;
    private PinyinComparator mComparator;
    private List<String> letterList;

    private SimpleDataAdapter<String> letterAdapter;
    private List<ExitTeamEntity> exitTeamEntities;
    private RemoverMemberTipDialog removeDialog;
    private int scopeType;
    private TeamMembersActivity activity;
    private List<TeamMemberBean> allMembers;

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_member;
    }

    @Override
    protected void initData() {
        // The guard prevents a second registration if initData runs again while still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The host must be a TeamMembersActivity or this cast throws; returnPosition later uses it
        // for memberIsInScope.
        activity = (TeamMembersActivity) getActivity();
        subTag = "FocusMembersFragment";
        organizationMembers = new ArrayList<>();
        members = new ArrayList<>();
        allMembers = new ArrayList<>();
        exitTeamEntities = new ArrayList<>();
        letterList = new ArrayList<>();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(getContext());

        // The local org list is read before the request, so it is ready when getTeamMembers
        // matches followers against it.
        getOrgMembers();

        // Without arguments the defaults stay: teamId 0, not a manager, scopeType 0, not stopped.
        if (getArguments() != null) {
            teamId = getArguments().getLong("teamId", 0);
            isManager = getArguments().getBoolean("isManager", false);
            scopeType = getArguments().getInt("scopeType", 0);
            isStopEdit = getArguments().getBoolean("isStopEdit", false);
        }

        tvTip.setText("暂无关注人");
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_members, 0, 0);

        // tvAdd's visibility is set only for managers; for anyone else it keeps whatever the
        // layout gives it.
        if (isManager) {
            tvAdd.setText("添加关注人");

            if (isStopEdit) tvAdd.setVisibility(View.GONE);
            else tvAdd.setVisibility(View.VISIBLE);
        }
        rlDefaultEmptyList.setBackgroundResource(R.color.white);

        tvAdd.setOnClickListener(this);

        removeDialog = new RemoverMemberTipDialog(getActivity());
        removeDialog.setTitleStr("确定将该关注人移除？");
        removeDialog.setTip("由于该团队的可见范围为全员可见，若想对该关注人不可见，请设置团队可见范围");
        removeDialog.setCallback(this);

        // initAdapter must run before loadData, because the response path writes to both mAdapter
        // and letterAdapter.
        initAdapter();
        loadData();
    }

    private void getOrgMembers() {
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * Copies avatar, name, remark and pinyin from the local org member whose empid equals the
     * follower's Eid. Followers with no match keep the server values. If the org list is empty,
     * every follower keeps the server values.
     */
    private void getTeamMembers() {
        if (organizationMembers == null) organizationMembers = new ArrayList<>();

        for (int i = 0; i < members.size(); i++) {
            for (int j = 0; j < organizationMembers.size(); j++) {
                if (TextUtils.equals(members.get(i).Eid, organizationMembers.get(j).empid)) {
                    members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    members.get(i).name = organizationMembers.get(j).name;
                    // A stored remark for the empid wins when it is non-empty; otherwise the org
                    // name is used. For example, a remark of "Boss" shows "Boss", and an empty
                    // remark falls back to the name.
                    members.get(i).remark = !TextUtils.isEmpty(getMemberRemark(organizationMembers.get(j).empid)) ? getMemberRemark(organizationMembers.get(j).empid) :
                            organizationMembers.get(j).name;
                    members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    // Stopping at the first match means that when the org list has duplicate
                    // empids, the earliest entry wins.
                    break;
                }
            }
        }

        // Sorting happens after the copy, so name_pinyin from the local org list drives the order.
        Collections.sort(members, mComparator);

        // The index appears only above ten followers: ten followers hide it, eleven show it.
        if (members.size() <= 10) rvLetter.setVisibility(View.GONE);
        else {
            setLetterList();
            rvLetter.setVisibility(View.VISIBLE);
        }

        tvMemberNum.setText("共" + members.size() + "人");

        mAdapter.setData(members);
    }

    private String getMemberRemark(String empid) {
        return MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(empid);
    }

    private void setLetterList() {
        letterList.clear();
        // Followers with an empty name_pinyin contribute no letter, and each other follower adds
        // its uppercased first character. For example, "zhang" adds "Z".
        for (TeamMemberBean teamMemberBean : members)
            if (!TextUtils.isEmpty(teamMemberBean.name_pinyin))
                letterList.add(teamMemberBean.name_pinyin.substring(0, 1).toUpperCase());

        removeSameItem();
    }

    private void removeSameItem() {
        // Keeps the first occurrence of each letter. The inner loop walks from the end, so
        // removing index j never shifts an index still to be checked. For example, [Z, L, Z, L]
        // becomes [Z, L].
        for (int i = 0; i < letterList.size(); i++) {
            for (int j = letterList.size() - 1; j > i; j--) {
                if (TextUtils.equals(letterList.get(i), letterList.get(j)))
                    letterList.remove(j);
            }
        }

        letterAdapter.setmDatas(letterList);
    }

    private void initAdapter() {
        mAdapter = new TeamMembersAdapter(getContext());
        mAdapter.setOperateCallback(this);

        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

        initLetterAdapter();
    }

    private void initLetterAdapter() {
        rvLetter.setLayoutManager(new LinearLayoutManager(context));
        letterAdapter = new SimpleDataAdapter<String>(context, R.layout.item_letter) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String s, int position) {
                TextView textName = (TextView) holder.getView(R.id.textName);
                textName.setText(s);
                holder.itemView.setOnClickListener(view -> {
                    // A result of -1 is ignored, so a letter with no matching row leaves the list
                    // where it is. Otherwise the matching row is scrolled to the top with no
                    // offset.
                    int pos = mAdapter.getPositionForSection(s.charAt(0));
                    if (pos != -1) manager.scrollToPositionWithOffset(pos, 0);
                });
            }
        };
        rvLetter.setAdapter(letterAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                toAddMemberActivity();
                break;
        }
    }

    private void toAddMemberActivity() {
        AddMemberParameterEntity entity = new AddMemberParameterEntity();

        // The add screen receives the whole team from the last load, both regular members and
        // followers, not only the followers shown here.
        entity.teamMemberList = allMembers;
        entity.teamId = teamId;
        entity.addType = AddMemberTypeEnum.AddTeamNormalMember;
        entity.identityType = "MEMBER_TYPE_FOCUS";
        entity.title = "添加关注人";

        startActivity(new Intent(getContext(), AddMemberActivity.class).putExtra("entity", entity));
    }

    /**
     * Shows a progress dialog first, then waits 2000 ms before it re-reads the local org members
     * and requests the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTeamMembers) {
            //先弹出加载框，延迟后重新加载成员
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
    public void onMessageEvent(NoticeEventBusEnum nebe) {
        if (nebe != null && nebe.type == EventBusEnum.refreshTeamMembers)
            if (nebe.teamNoticeBean != null) {
                String currentOrgId = ParseCompanyToken.getOid();
                //先比较机构id是否一致，一致则继续走后面的流程
                if (TextUtils.equals(nebe.teamNoticeBean.org_id, currentOrgId)) {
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

    private void loadData() {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A response with null data leaves the current list and views unchanged.
                if (result.data != null) {
                    TeamMembersBean data = (TeamMembersBean) result.data;

                    processData(data);
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // On failure, the data area is hidden and the empty view is shown, whatever was
                // displayed before.
                haveDate.setVisibility(View.GONE);
                rlDefaultEmptyList.setVisibility(View.VISIBLE);
            }
        });
    }

    private void processData(TeamMembersBean data) {
        // The follower list is replaced with whatever follows list the server returns.
        // allMembers is rebuilt on each load, and it collects both followers and
        // regular members.
        members.clear();
        allMembers.clear();
        if (data.follows != null && !ListUtils.isEmpty(data.follows.members)) {
            members.addAll(data.follows.members);
            allMembers.addAll(data.follows.members);
        }

        // Regular members go only into allMembers, so they never appear in this list or in the
        // count.
        if (data.members != null && !ListUtils.isEmpty(data.members.members)) allMembers.addAll(data.members.members);

        setData();
    }

    public void setData() {
        // When there are no followers, only the visibility changes; the adapters are not given the
        // empty list.
        if (!ListUtils.isEmpty(members)) {
            haveDate.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);

            getTeamMembers();
        } else {
            haveDate.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed reloads are dropped so they cannot touch views after destruction. The
        // dialog is closed in case the fragment dies during the delay.
        handler.removeCallbacksAndMessages(null);
        DialogUtils.closeProgressDialog();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 返回每次点击成员的位置
     */
    @Override
    public void returnPosition(int position) {
        // Taps from non-managers do nothing.
        if (!isManager) return;

        // The position is kept because deleteMember runs later, from the dialog callback, and
        // reads it from here.
        memberPosition = position;

        TeamMemberBean bean = members.get(memberPosition);
        // With scopeType 2 and the member outside the activity's scope, the dialog gets -1. Every
        // other case passes scopeType through unchanged.
        if (!activity.memberIsInScope(bean.Eid) && scopeType == 2)
            removeDialog.setScopeType(-1);
        else
            removeDialog.setScopeType(scopeType);

        DialogUtils.showItemDialog(context, "", new String[]{"批量移除", "移除"}, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 is batch removal, which hands the whole follower list to
                // RemoveMemberActivity. Item 1 opens the single-removal dialog for the stored
                // position.
                if (position == 0) {
                    startActivity(new Intent(context, RemoveMemberActivity.class).
                            putExtra("teamId", teamId).
                            putExtra("isFocus", true).
                            putExtra("scopeType", scopeType).
                            putExtra("members", (Serializable) members));
                } else removeDialog.show();

                DialogUtils.closeItemDialog();
            }
        });
    }

    private void deleteMember(boolean is_exit) {
        // The list is cleared first so each request carries exactly one entity.
        exitTeamEntities.clear();

        TeamMemberBean teamMemberBean = members.get(memberPosition);
        ExitTeamEntity entity = new ExitTeamEntity();
        entity.oid = teamMemberBean.Oid;
        entity.eid = teamMemberBean.Eid;
        entity.is_exit = is_exit;

        exitTeamEntities.add(entity);

        TeamRequestHelper.getInstance().exitTeam(teamId, exitTeamEntities, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("移除成功");
                // This fragment also subscribes to this event, so it reloads from the server 2000
                // ms later, after the local removal below has already been shown.
                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);

                // The follower is removed from members by index and from allMembers by object,
                // since the two lists hold the same bean.
                members.remove(memberPosition);
                allMembers.remove(teamMemberBean);

                // Only the main list is refreshed here; the count text and letter index wait for
                // the reload.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void callback(boolean isExit) {
        deleteMember(isExit);
    }
}
