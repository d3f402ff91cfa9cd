/*
 * Shows a team's normal members in a list with a letter sidebar, and lets owners and managers
 * batch remove, promote or remove them. initData reads the arguments, builds both adapters and
 * calls loadData. The server reply goes through processData into members (normal type only) and
 * allMembers (every member and follow). setData then shows the list or the empty view and chooses
 * the menu options, and getTeamMembers fills in local contact data, sorts the list and builds the
 * sidebar. Tapping a row stores memberPosition, which setManager and deleteMember read later.
 * After either succeeds they post refreshTeamMembers, which this fragment also receives, and it
 * reloads two seconds later.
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
import com.talnetro.workapps.bean.team.TeamNoticeBean;
import com.talnetro.workapps.callback.PositionCallBack;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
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

/**
 * 团队成员列表--普通成员
 */

public class NormalMembersFragment extends BaseFragment implements PositionCallBack
        , RemoverMemberTipDialog.Callback {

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

    /**
     * Only members whose Type is MEMBER_TYPE_NORMAL; this is the list handed to the adapter and
     * indexed by memberPosition.
     */
    private List<TeamMemberBean> members;
    /**
     * Local organization contacts from the database, used to replace server names, avatars and
     * pinyin.
     */
    private List<MemberBean> organizationMembers;
    /**
     * Every member plus every follow from the last reply, passed whole to the add-member page.
     */
    private List<TeamMemberBean> allMembers;
    /**
     * Reused request body for exitTeam; cleared and refilled with one entry on each removal.
     */
    private List<ExitTeamEntity> entityList;
    /**
     * Menu labels built in setData; their order decides which branch returnPosition takes for each
     * tapped index.
     */
    private String[] operates;
    private TeamMembersAdapter mAdapter;
    private RemoverMemberTipDialog removeDialog;
    private TeamMembersActivity activity;
    private long teamId;
    private boolean isOwner, isStopEdit, isManager;
    /**
     * memberPosition is the index into members of the row last tapped; setManager and deleteMember
     * read it when they run.
     */
    private int scopeType, memberPosition;
    /**
     * Runs the delayed reloads; onDestroy clears it so no reload runs after the fragment is gone.
     */
    private Handler handler = new Handler();
    private List<String> letterList;
    private SimpleDataAdapter<String> letterAdapter;
    /**
     * Shared between the member list and the sidebar so a letter tap can scroll the list.
     */
    private LinearLayoutManager manager;
    private PinyinComparator mComparator;

    @Override
    public int contentViewId() {
        return R.layout.fragment_team_member;
    }

    @Override
    protected void initData() {
        // The guard avoids registering twice if initData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(NormalMembersFragment.this)) {
            EventBus.getDefault().register(NormalMembersFragment.this);
        }
        // The host must be TeamMembersActivity, because returnPosition calls its memberIsInScope.
        activity = (TeamMembersActivity) getActivity();
        subTag = "NormalMembersFragment";
        organizationMembers = new ArrayList<>();
        members = new ArrayList<>();
        entityList = new ArrayList<>();
        allMembers = new ArrayList<>();
        letterList = new ArrayList<>();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(getContext());
        // Loaded before the server request so the merge in getTeamMembers has local data to use.
        getOrgMembers();
        if (getArguments() != null) {
            // Missing arguments leave team id 0, every flag false and scopeType 0.
            teamId = getArguments().getLong("teamId", 0L);
            isOwner = getArguments().getBoolean("isOwner", false);
            isManager = getArguments().getBoolean("isManager", false);
            scopeType = getArguments().getInt("scopeType", 0);
            isStopEdit = getArguments().getBoolean("isStopEdit", false);
        }
        tvTip.setText("暂无成员");
        tvTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_no_members, 0, 0);
        // The add button is changed only for owners and managers; for anyone else it keeps the
        // visibility the layout gives it.
        if (isOwner || isManager) {
            if (isStopEdit) {
                tvAdd.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
            }
        }
        rlDefaultEmptyList.setBackgroundResource(R.color.white);
        tvAdd.setOnClickListener(this);
        // Built once here; returnPosition changes its tip, scope and guest flag for each tapped
        // member.
        removeDialog = new RemoverMemberTipDialog(getActivity());
        removeDialog.setTitleStr("确定将该成员移除？");
        removeDialog.setTip("由于该团队的可见范围为全员可见，若想对该成员不可见，请设置团队可见范围");
        removeDialog.setCallback(this);
        // The adapters must exist before loadData, because getTeamMembers and removeSameItem write
        // into them.
        initAdapter();
        loadData();
    }

    /**
     * 获取机构全部成员
     */
    private void getOrgMembers() {
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    /**
     * 整理团队成员数据
     */
    private void getTeamMembers() {
        // With no local org members, every member keeps the server values.
        if (organizationMembers == null) {
            organizationMembers = new ArrayList<>();
        }
        // For each member it scans the contacts and stops at the first one whose empid equals the
        // member's Eid. External members are skipped, so they keep the name and avatar the server
        // sent.
        for (int i = 0; i < members.size(); i++) {
            for (int j = 0; j < organizationMembers.size(); j++) {
                if (TextUtils.equals(members.get(i).Eid, organizationMembers.get(j).empid)
                        && !TextUtils.equals(members.get(i).Type, MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name())) {
                    members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    members.get(i).name = organizationMembers.get(j).name;
                    // Uses the saved remark when it is not empty, otherwise the contact's name.
                    // The remark is read from the database twice for a match.
                    members.get(i).remark =
                            !TextUtils.isEmpty(getMemberRemark(organizationMembers.get(j).empid)) ?
                                    getMemberRemark(organizationMembers.get(j).empid) :
                                    organizationMembers.get(j).name;
                    members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    break;
                }
            }
        }
        // The letter sidebar depends on this sort, since a letter tap jumps to the first row of
        // its section.
        Collections.sort(members, mComparator);
        // The sidebar is shown only above ten members: with 10 it is hidden, with 11 it is built
        // and shown.
        if (members.size() <= 10) {
            rvLetter.setVisibility(View.GONE);
        } else {
            setLetterList();
            rvLetter.setVisibility(View.VISIBLE);
        }
        // The count covers only normal members, not follows or other types.
        tvMemberNum.setText("共" + members.size() + "人");
        mAdapter.setData(members);
    }

    /**
     * 获取联系人的备注信息
     */
    private String getMemberRemark(String empId) {
        return MemberRemarkDaoHelper.getInstance().queryDesignatedMemberRemark(empId);
    }

    /**
     * 设置侧边栏列表数据
     */
    private void setLetterList() {
        letterList.clear();
        for (TeamMemberBean bean : members) {
            // A member with no pinyin adds no letter, so that member cannot be reached from the
            // sidebar.
            if (!TextUtils.isEmpty(bean.name_pinyin)) {
                // Takes the first pinyin character in upper case, for example "zhang" gives "Z".
                letterList.add(bean.name_pinyin.substring(0, 1).toUpperCase());
            }
        }
        removeSameItem();
    }

    /**
     * 移除列表中相同的item
     */
    private void removeSameItem() {
        // Keeps the first copy of each letter. For [A,B,A,C,B], pass i=0 removes the A at index 2,
        // giving [A,B,C,B]; pass i=1 removes the last B, giving [A,B,C]. The inner loop counts
        // down, so a removal never shifts an index it still has to check.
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
     * 初始化成员列表
     */
    private void initAdapter() {
        mAdapter = new TeamMembersAdapter(getContext());
        mAdapter.setOperateCallback(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        initLetterAdapter();
    }

    /**
     * 初始化侧边栏字母列表
     */
    private void initLetterAdapter() {
        rvLetter.setLayoutManager(new LinearLayoutManager(context));
        letterAdapter = new SimpleDataAdapter<String>(context, R.layout.item_letter) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final String letter, int position) {
                TextView tvLetter = (TextView) holder.getView(R.id.textName);
                tvLetter.setText(letter);
                holder.itemView.setOnClickListener(view -> {
                    // A result of -1 means no row starts with that letter, and the tap does
                    // nothing.
                    int sectionPosition = mAdapter.getPositionForSection(letter.charAt(0));
                    if (sectionPosition != -1) {
                        // An offset of 0 puts the first row of the section at the top of the list.
                        manager.scrollToPositionWithOffset(sectionPosition, 0);
                    }
                });
            }
        };
        rvLetter.setAdapter(letterAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            toAddMemberActivity();
        }
    }

    /**
     * 跳转添加成员页面
     */
    private void toAddMemberActivity() {
        AddMemberParameterEntity entity = new AddMemberParameterEntity();
        // Passes allMembers, including follows and non-normal types, not only the rows shown here.
        entity.teamMemberList = allMembers;
        entity.teamId = teamId;
        entity.addType = AddMemberTypeEnum.AddTeamNormalMember;
        entity.identityType = "MEMBER_TYPE_NORMAL";
        entity.title = "添加成员";
        startActivity(new Intent(getContext(), AddMemberActivity.class).putExtra("entity", entity));
    }

    /**
     * Also fires after this fragment's own setManager and deleteMember posts. It shows a progress
     * dialog, then re-reads the contacts and reloads after 2000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEnum ebe) {
        if (ebe == EventBusEnum.refreshTeamMembers) {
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
        // Reacts only when the notice's org_id equals the current organization id from
        // ParseCompanyToken. Unlike the plain event it opens no progress dialog before the delayed
        // reload.
        if (nebe != null && nebe.type == EventBusEnum.refreshTeamMembers) {
            TeamNoticeBean teamNoticeBean = nebe.teamNoticeBean;
            if (teamNoticeBean != null) {
                String oid = ParseCompanyToken.getOid();
                if (TextUtils.equals(teamNoticeBean.org_id, oid)) {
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

    private void loadData() {
        // On success with null data nothing changes. On failure the list is hidden and the empty
        // view is shown.
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId,
                new AbstractRetrofitCallBack<TeamMembersBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result.data != null) {
                            TeamMembersBean data = (TeamMembersBean) result.data;
                            processData(data);
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        haveDate.setVisibility(View.GONE);
                        rlDefaultEmptyList.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void processData(TeamMembersBean bean) {
        // allMembers is always rebuilt, but members is cleared only when the server sends a
        // non-empty member list.
        allMembers.clear();
        if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
            members.clear();
            allMembers.addAll(bean.members.members);
            for (TeamMemberBean member : bean.members.members) {
                // Only normal members are shown here; other types and all follows reach allMembers
                // only.
                if (member.Type.equals(MemberTypeEnum.MEMBER_TYPE_NORMAL.name())) {
                    members.add(member);
                }
            }
        }
        if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members)) {
            allMembers.addAll(bean.follows.members);
        }
        setData();
    }

    /**
     * Also rebuilds the menu. An owner gets three options, with index 1 as set manager. A manager
     * gets two, with index 1 as remove.
     */
    public void setData() {
        if (!ListUtils.isEmpty(members)) {
            haveDate.setVisibility(View.VISIBLE);
            rlDefaultEmptyList.setVisibility(View.GONE);
            getTeamMembers();
        } else {
            haveDate.setVisibility(View.GONE);
            rlDefaultEmptyList.setVisibility(View.VISIBLE);
        }
        if (isOwner) {
            operates = new String[]{"批量移除", "设为管理员", "移除"};
        } else {
            operates = new String[]{"批量移除", "移除"};
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload so it cannot touch views or the adapter after destroy.
        handler.removeCallbacksAndMessages(null);
        DialogUtils.closeProgressDialog();
        if (EventBus.getDefault().isRegistered(NormalMembersFragment.this)) {
            EventBus.getDefault().unregister(NormalMembersFragment.this);
        }
    }

    @Override
    public void returnPosition(int position) {
        // Taps from users who are neither owner nor manager are ignored, so no menu opens.
        if (!isOwner && !isManager) {
            return;
        }
        memberPosition = position;
        TeamMemberBean bean = members.get(position);
        // For scopeType 2, a member outside the activity's scope makes the dialog use -1 instead
        // of the real scope.
        if (!activity.memberIsInScope(bean.Eid) && scopeType == 2) {
            removeDialog.setScopeType(-1);
        } else {
            removeDialog.setScopeType(scopeType);
        }
        // Guests get their own tip and flag, overwriting whatever the previous tap set.
        if (TextUtils.equals(bean.Type, MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name())) {
            removeDialog.setTip("移除后，该团队对该来宾将不可见");
            removeDialog.setContainGuest(true);
        } else {
            removeDialog.setTip("由于该团队的可见范围为全员可见，" +
                    "若想对该成员不可见，请设置团队可见范围");
            removeDialog.setContainGuest(false);
        }
        DialogUtils.showItemDialog(context, "", operates, -1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Index 0 is always batch remove and passes the current normal-member list to
                // RemoveMemberActivity. Index 1 depends on the options setData built, and every
                // later index removes.
                if (position == 0) {
                    //批量移除
                    startActivity(new Intent(context, RemoveMemberActivity.class)
                            .putExtra("teamId", teamId)
                            .putExtra("isFocus", false)
                            .putExtra("scopeType", scopeType)
                            .putExtra("members", (Serializable) members));
                } else if (position == 1) {
                    //设为管理员或移除
                    if (isOwner) {
                        setManager();
                    } else {
                        removeDialog.show();
                    }
                } else {
                    //移除
                    removeDialog.show();
                }
                // The item dialog closes after every choice, including the one that opens the
                // remove dialog.
                DialogUtils.closeItemDialog();
            }
        });
    }

    /**
     * 设置为管理员请求
     */
    private void setManager() {
        // Reads memberPosition when the call is made, so it uses the row tapped last.
        TeamMemberBean bean = members.get(memberPosition);
        // Arguments are passed as shown. On success the row is removed from members locally, and
        // the posted event reloads the list about two seconds later.
        TeamRequestHelper.getInstance().changeTeamInfo(context, 10, true,
                teamId, bean.Oid, bean.Eid, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("设置成功");
                        members.remove(memberPosition);
                        mAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                    }
                });
    }

    /**
     * 移除功能请求
     */
    private void deleteMember(final boolean is_exit) {
        // The bean is kept before the async call so allMembers can remove that same object in the
        // success handler.
        final TeamMemberBean teamMemberBean = members.get(memberPosition);
        entityList.clear();
        ExitTeamEntity entity = new ExitTeamEntity();
        entity.oid = teamMemberBean.Oid;
        entity.eid = teamMemberBean.Eid;
        // is_exit comes from the remove dialog's callback and is passed to the server unchanged.
        entity.is_exit = is_exit;
        entityList.add(entity);
        TeamRequestHelper.getInstance().exitTeam(teamId, entityList,
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        showShortToast("移除成功");
                        // Removes by memberPosition again when the response arrives.
                        members.remove(memberPosition);
                        allMembers.remove(teamMemberBean);
                        EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void callback(boolean is_exit) {
        // Entry point from RemoverMemberTipDialog once the user confirms removal.
        deleteMember(is_exit);
    }
}
