/*
 * Lets the user pick organization members from a department tree, then either returns them to the
 * caller or adds them to a team through a network request. Each department level is its own
 * instance of this activity. Clicking a sub-department starts a new instance that carries the
 * shared AddMemberParameterEntity, and backing out posts a ReturnDate event so the parent instance
 * takes over the child's selection. The selection is a list of member id strings. Every change
 * goes through refreshMemberDate, which drops duplicates and ids of existing team or added
 * members, then updates the adapters, the select-all label and the bottom strip. Member and
 * department data come from local DAO helpers, and guests and members whose enable or active is -1
 * are filtered out.
 */
package com.talnetro.workapps.ui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.addressbook.AddMemberAdapter;
import com.talnetro.workapps.adapter.addressbook.AddMemberDepartmentAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.AddTeamMemberEntity;
import com.talnetro.workapps.bean.team.ChatMembersBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.organization.MemberIdentityEnum;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 添加成员界面
 */
public class AddMemberActivity extends BaseActivity implements AddMemberAdapter.Callback, AddMemberDepartmentAdapter.Callback {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * Department whose direct members and sub-departments are listed. It starts as the root
     * department's id, or 0 when there is no root, and initParameter replaces it when the entity
     * carries a nonzero departmentId.
     */
    private long departmentId;
    private List<MemberBean> members; // 本地成员信息
    /**
     * Direct members of departmentId without the current user, guests, or members whose enable or
     * active is -1; this list backs memberAdapter.
     */
    private List<MemberBean> departMembers;
    /**
     * Direct sub-departments of departmentId; this list backs departmentAdapter and is walked by
     * select-all.
     */
    private List<DepartmentBean> departments;
    /**
     * Company id from the token; addTeamMembers sends nothing while it is empty.
     */
    private String oid;
    /**
     * Between a change and the next refreshMemberDate this list can hold duplicate ids, which
     * refreshMemberDate removes.
     */
    private List<String> selectMembers; // 选中的员工ID集合
    private List<String> addedMemberIdList; // 已添加的成员集合
    private List<TeamMemberBean> teamMemberList; // 已添加的成员集合
    private AddMemberDepartmentAdapter departmentAdapter;
    private AddMemberAdapter memberAdapter;
    private SimpleDataAdapter<String> selectMemberAdapter;
    private int allMemberListSize; // 所有成员的数量(除掉已添加的)
    private List<ChatMembersBean> chatMembersBeans;
    private String selfEmpid;
    private Gson gson;
    private AddMemberTypeEnum addType; // 添加群组成员类型
    private List<MemberBean> allChildDepartmentMembers; // 当前部门及以下部门成员
    /**
     * The whole organization is loaded once in initData, so the sub-department walk searches these
     * lists in memory instead of querying the DAO per department.
     */
    private List<DepartmentBean> organizationDepartments;
    private List<MemberBean> organizationMembers;
    private List<Long> groupIdList; // 部门Id集合
    /**
     * Only changeChooseStatue sets this flag, and the next refreshMemberDate clears it. While it
     * is set, refreshMemberDate pushes the selection into both adapters and leaves the button
     * label alone.
     */
    private boolean isChangeSelectAllStatue; // 标识是否改变全选选中状态
    /**
     * Caller parameters shared along the drill-down chain; departmentItemClick rewrites its
     * departmentId and selectMemberIdList before starting a child instance.
     */
    private AddMemberParameterEntity entity;
    /**
     * When the intent omits this extra it is Integer.MAX_VALUE, so no cap applies.
     */
    private int maxSelectCount; // 可选成员的最大个数
    private int alreadySelectCount;// 已被选中的成员个数
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Scratch list reused by returnDate and addOrRemoveDepartmentMembers to collect ids before
     * removing them; it is cleared at the start of each use.
     */
    private List<String> snapList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Views are bound before init() so that the BindView fields are set by the time it runs.
        ButterKnife.bind(this);
        subTag = "添加成员页面";
        init();
    }

    @Override
    protected void initData() {
        // Registered so that ReturnDate events from a nested instance reach this one; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        chatMembersBeans = new ArrayList<>();
        departMembers = new ArrayList<>();
        departments = new ArrayList<>();
        teamMemberList = new ArrayList<>();
        members = new ArrayList<>();
        gson = new Gson();
        allChildDepartmentMembers = new ArrayList<>();
        groupIdList = new ArrayList<>();
        // Whole-organization snapshots used by the recursive sub-department walk in
        // queryAllChildMembers.
        organizationDepartments = DepartmentsDaoHelper.getInstance().queryDepartments();
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
        DepartmentBean rootDepartment = DepartmentsDaoHelper.getInstance().queryRootDepartment();
        // The root department is the default level; a nonzero entity.departmentId overrides it in
        // initParameter.
        departmentId = rootDepartment == null ? 0 : rootDepartment.id;
        Intent intent = getIntent();
        if (intent != null) {
            entity = (AddMemberParameterEntity) intent.getSerializableExtra("entity");
            // Without these extras, maxSelectCount is Integer.MAX_VALUE and alreadySelectCount is
            // 0.
            maxSelectCount = intent.getIntExtra("maxSelectCount", Integer.MAX_VALUE);
            alreadySelectCount = intent.getIntExtra("alreadySelectCount", 0);
        }
        // Order matters here. initParameter makes entity non-null and settles departmentId before
        // initTitle reads entity.title and initList queries that department. queryMember runs last
        // and reads the entity's lists.
        initParameter();
        oid = ParseCompanyToken.getOid();
        initTitle();
        initList();
        initRecyclerView();
        queryMember();
    }

    /**
     * 查询成员
     */
    private void queryMember() {
        // Loads every local member, both for the select-all count and so the selected-member strip
        // can turn ids into avatars through getMemberInfo.
        members = MembersDaoHelper.getInstance().queryMembers();
        List<MemberBean> guestMember = new ArrayList<>();
        // 过滤访客及离职员工
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean memberBean : members) {
                if (TextUtils.equals(memberBean.emp_type, MemberIdentityEnum.GUEST.name())
                        || memberBean.enable == -1 || memberBean.active == -1) {
                    guestMember.add(memberBean);
                }
            }
        }
        // Matches are removed after the loop, so the list isn't changed while it is being
        // iterated.
        members.removeAll(guestMember);
        if (!ListUtils.isEmpty(members)) {
            // The count starts from the filtered organization-wide total, and members that can't
            // be picked are subtracted below. For example, 50 remaining members, 5 team members
            // and 3 added ids give 45 and then 42, the value isSelectAllMember compares against.
            allMemberListSize = members.size();
        }
        if (entity.teamMemberList != null && !ListUtils.isEmpty(entity.teamMemberList)) {
            teamMemberList = entity.teamMemberList;
            allMemberListSize = allMemberListSize - teamMemberList.size();
        }
        if (!ListUtils.isEmpty(entity.addedMemberIdList)) {
            addedMemberIdList = entity.addedMemberIdList;
            allMemberListSize = allMemberListSize - addedMemberIdList.size();
        } else {
            addedMemberIdList = new ArrayList<>();
        }
    }

    /**
     * 初始化参数
     */
    private void initParameter() {
        // A missing entity is replaced by a default one, so later code reads its fields without
        // null checks.
        if (entity == null) {
            entity = new AddMemberParameterEntity();
        }
        // A nonzero entity.departmentId means this instance was opened from a parent level, so the
        // back arrow is shown. The top level hides the arrow and relies on the close text.
        departmentId = entity.departmentId == 0 ? departmentId : entity.departmentId;
        if (entity.departmentId == 0) {
            ivLeft.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
        }
        addType = entity.addType;
        // A non-empty list from the entity is used as the same object, so edits to selectMembers
        // also change entity.selectMemberIdList.
        selectMembers = ListUtils.isEmpty(entity.selectMemberIdList) ? new ArrayList<>() : entity.selectMemberIdList;
        if (entity.teamMemberList != null && !ListUtils.isEmpty(entity.teamMemberList)) {
            teamMemberList = entity.teamMemberList;
        }
        if (ListUtils.isEmpty(entity.addedMemberIdList)) {
            addedMemberIdList = new ArrayList<>();
        } else {
            addedMemberIdList = entity.addedMemberIdList;
        }
        selfEmpid = ParseCompanyToken.getEmpid();

        // 设置数据
        if (!ListUtils.isEmpty(selectMembers)) {
            // The bottom strip with the confirm count shows only when something is preselected;
            // for example, 3 ids read 确定（3）.
            llBottom.setVisibility(View.VISIBLE);
            tvCommit.setText("确定（" + selectMembers.size() + "）");
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        tvTitle.setText(TextUtils.isEmpty(entity.title) ? "添加成员" : entity.title);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvLeft.setText("关闭");
        // tvRight's text is its state: changeChooseStatue and changeChooseText switch it between
        // 全选 and 取消全选.
        tvRight.setText("全选");
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Direct members of the current level without the current user, and its direct
        // sub-departments.
        departMembers = MembersDaoHelper.getInstance().queryMembersExceptOne(String.valueOf(departmentId), selfEmpid);
        departments = DepartmentsDaoHelper.getInstance().queryDepartments(departmentId);
        // Select-all is disabled when this level has neither members nor sub-departments. The
        // check runs before guests are filtered out below, so a level with only guests keeps it
        // enabled.
        if (ListUtils.isEmpty(departMembers) && ListUtils.isEmpty(departments)) {
            tvRight.setEnabled(false);
        } else {
            tvRight.setEnabled(true);
        }

        // 过滤访客及离职人员
        List<MemberBean> sortRemoveMembers = new ArrayList<>();
        if (!ListUtils.isEmpty(departMembers)) {
            for (MemberBean memberBean : departMembers) {
                if (TextUtils.equals(memberBean.emp_type, MemberIdentityEnum.GUEST.name())
                        || memberBean.enable == -1 || memberBean.active == -1) {
                    sortRemoveMembers.add(memberBean);
                }
            }
        }
        // Removed after the loop, so the list isn't changed while it is being iterated.
        departMembers.removeAll(sortRemoveMembers);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager partsManager = new LinearLayoutManager(this);
        // Horizontal layout for the selected-member strip at the top; the member and department
        // lists scroll vertically.
        partsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager membersManager = new LinearLayoutManager(this);
        LinearLayoutManager departmentManager = new LinearLayoutManager(this);
        rvMembers.setLayoutManager(membersManager);
        rvDepartment.setLayoutManager(departmentManager);
        rvAddMembers.setLayoutManager(partsManager);
        departmentAdapter = new AddMemberDepartmentAdapter(this, departments);
        departmentAdapter.setTeamMemberList(teamMemberList);
        departmentAdapter.setAddedMemberIdList(addedMemberIdList);
        departmentAdapter.setCallback(this);
        memberAdapter = new AddMemberAdapter(this, departMembers);
        memberAdapter.setCallback(this);
        memberAdapter.setAddType(addType);
        // Team members take precedence: memberAdapter gets addedMemberIdList only when
        // teamMemberList is empty, while departmentAdapter receives both lists.
        if (!ListUtils.isEmpty(teamMemberList)) {
            memberAdapter.setTeamMemberList(teamMemberList);
        } else if (!ListUtils.isEmpty(addedMemberIdList)) {
            memberAdapter.setAddedMemberList(addedMemberIdList);
        }
        // Both adapters get the same selectMembers list, so their checked states follow it.
        if (!ListUtils.isEmpty(selectMembers)) {
            memberAdapter.setSelectMemberList(selectMembers);
            departmentAdapter.setSelectMembers(selectMembers);
        }
        rvMembers.setAdapter(memberAdapter);
        rvDepartment.setAdapter(departmentAdapter);

        selectMemberAdapter = new SimpleDataAdapter<String>(this, R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String s, int position) {
                // Each strip item is an id, resolved against the members loaded by queryMember.
                MemberBean member = getMemberInfo(s);
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                // Ids not found among the filtered members, such as guests or departed staff, get
                // the default avatar.
                if (member != null) {
                    GlideUtils.loadRoundImage(ivPhoto, member.avatar_url, 4, R.drawable.default_member_photo_40, 0, true);
                } else {
                    GlideUtils.loadRoundImage(ivPhoto, R.drawable.default_member_photo_40, 4, true);
                }
                // Tapping an avatar deselects that member. Known members go through returnDate
                // like an unchecked row, and unknown ids are removed directly, every occurrence at
                // once.
                holder.itemView.setOnClickListener(view -> {
                    if (member != null) {
                        returnDate(false, member);
                    } else {
                        selectMembers.removeAll(Collections.singletonList(s));
                        refreshMemberDate();
                    }
                });
            }
        };
        rvAddMembers.setAdapter(selectMemberAdapter);
        if (!ListUtils.isEmpty(selectMembers)) {
            selectMemberAdapter.setmDatas(selectMembers);
            // Scrolls to the newest selection at the end of the strip.
            rvAddMembers.scrollToPosition(selectMemberAdapter.getItemCount() - 1);
        }
    }

    /**
     * 去除已选的重复成员
     */
    private void removeSameSelectMember() {
        if (!ListUtils.isEmpty(selectMembers) && selectMembers.size() >= 2) {
            for (int i = 0; i < selectMembers.size(); i++) {
                // Keeps the first occurrence of each id. j walks down from the end so that
                // removals don't shift indices still to be checked; for example, [a, b, a, a]
                // loses index 3 and then index 2, leaving [a, b].
                for (int j = selectMembers.size() - 1; j > i; j--) {
                    if (TextUtils.equals(selectMembers.get(i), selectMembers.get(j))) {
                        selectMembers.remove(j);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_commit, R.id.rl_search, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Going back a level also posts the selection to the parent through onBackPressed.
                onBackPressed();
                break;
            case R.id.tv_left:
                // Close goes to AppManager with this class and doesn't post the selection as
                // onBackPressed does.
                AppManager.getAppManager().finishActivity(AddMemberActivity.class);
                break;
            case R.id.tv_right:
                changeChooseStatue();
                break;
            case R.id.tv_commit:
                // teamId 0 means the caller wants the picked members back instead of a team
                // update. A team update also needs an identityType; without one the tap does
                // nothing.
                if (entity.teamId == 0) {
                    // 返回选中的成员
                    returnResult();
                    return;
                } else if (TextUtils.isEmpty(entity.identityType) || entity.teamId == 0) {
                    return;
                } else {
                    addTeamMembers();
                }
                break;
            case R.id.rl_search:
                // Request code 10 is matched in onActivityResult, which appends the member
                // returned by the search.
                startActivityForResult(new Intent(AddMemberActivity.this, SearchMemberActivity.class), 10);
                break;
        }
    }

    /**
     * 点击右侧按钮改变选中状态
     */
    private void changeChooseStatue() {
        // The flag is set before the selection changes, so refreshMemberDate pushes the new
        // selection into both adapters instead of overwriting the label set here.
        isChangeSelectAllStatue = true;
        // Any text other than the two labels leaves everything unchanged.
        String status = tvRight.getText().toString().trim();
        if (TextUtils.equals(status, "全选")) {
            tvRight.setText("取消全选");
            selectAllOrCancel(true);
        } else if (TextUtils.equals(status, "取消全选")) {
            tvRight.setText("全选");
            selectAllOrCancel(false);
        }
    }

    /**
     * 改变右侧按钮选中状态
     */
    private void changeChooseText() {
        // The label depends only on counts: select-all shows as active once the selection reaches
        // allMemberListSize.
        if (isSelectAllMember()) {
            tvRight.setText("取消全选");
        } else {
            tvRight.setText("全选");
        }
    }

    /**
     * 是否是全选的成员，是then true；否则 false；
     */
    private boolean isSelectAllMember() {
        // For example, 42 selected with allMemberListSize 42 gives true. An empty selection gives
        // false even when allMemberListSize is 0 or less.
        return !ListUtils.isEmpty(selectMembers) && selectMembers.size() >= allMemberListSize;
    }

    /**
     * 点击右侧按钮全选/取消全选
     *
     * @param isAddMember 是否是添加成员，是的话 true
     */
    private void selectAllOrCancel(boolean isAddMember) {
        // Direct members only change when this level has them. Sub-departments and the refresh
        // are handled in every case.
        if (!ListUtils.isEmpty(departMembers)) {
            // The isChecked flags drive the adapters' checkboxes, and the ids are added to or
            // removed from selectMembers separately. Adding can create duplicates, which
            // refreshMemberDate removes, and removeAll drops every occurrence.
            for (MemberBean memberBean : departMembers) {
                memberBean.isChecked = isAddMember;
            }

            List<String> memberIdList = MembersDaoHelper.getInstance().getMemberIdList(departMembers);
            if (isAddMember) {
                selectMembers.addAll(memberIdList);
            } else {
                selectMembers.removeAll(memberIdList);
            }
        }
        // Sub-department flags are set even when departMembers is empty, and
        // addOrRemoveDepartmentMember then walks every descendant of these departments.
        for (DepartmentBean departmentBean : departments) {
            departmentBean.isChecked = isAddMember;
        }
        addOrRemoveDepartmentMember(isAddMember);
        refreshMemberDate();
    }

    /**
     * 移除不可选中成员
     */
    private void removeCantSelectMembers() {
        // Collects the selected ids (not indices) that match a team member's Eid or an already
        // added id.
        List<String> sameIndex = new ArrayList<>();
        if (!ListUtils.isEmpty(teamMemberList)) {
            for (int i = 0; i < selectMembers.size(); i++) {
                for (int j = 0; j < teamMemberList.size(); j++) {
                    if (TextUtils.equals(selectMembers.get(i), teamMemberList.get(j).Eid)) {
                        sameIndex.add(selectMembers.get(i));
                        break;
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(addedMemberIdList)) {
            for (int i = 0; i < selectMembers.size(); i++) {
                for (int j = 0; j < addedMemberIdList.size(); j++) {
                    if (TextUtils.equals(selectMembers.get(i), addedMemberIdList.get(j))) {
                        sameIndex.add(selectMembers.get(i));
                        break;
                    }
                }
            }
        }
        // 删除其中重复的成员
        for (int i = 0; i < sameIndex.size(); i++) {
            // Same first-occurrence dedup as removeSameSelectMember, walking down from the end.
            for (int j = sameIndex.size() - 1; j > i; j--) {
                if (TextUtils.equals(sameIndex.get(i), sameIndex.get(j))) {
                    sameIndex.remove(j);
                }
            }
        }
        // For example, a selection [a, b, c] with team Eid b and added id c leaves [a].
        selectMembers.removeAll(sameIndex);
    }

    /**
     * 增加或移除子部门成员
     *
     * @param isAddMember 是否添加部门成员，是的话 true
     */
    private void addOrRemoveDepartmentMember(boolean isAddMember) {
        // queryAllChildMembers appends into allChildDepartmentMembers once for each direct
        // sub-department, and the loop below uses the whole accumulated list.
        for (DepartmentBean departmentBean : departments) {
            queryAllChildMembers(departmentBean.id);
        }
        if (!ListUtils.isEmpty(allChildDepartmentMembers)) {
            for (MemberBean member : allChildDepartmentMembers) {
                if (isAddMember) {
                    // Adding can repeat ids. Removal uses remove(Object), which drops one
                    // occurrence per member entry.
                    selectMembers.add(member.empid);
                } else {
                    selectMembers.remove(member.empid);
                }
            }
        }
    }

    /**
     * 添加成员
     */
    private void addTeamMembers() {
        // Every ChatMembersBean needs the company id, so nothing is built without it.
        if (TextUtils.isEmpty(oid)) {
            showShortToast("未知企业错误");
            return;
        }
        // For example, alreadySelectCount 3 plus 7 selected against a maximum of 9 gives 10 > 9,
        // so the toast shows and nothing is sent.
        if (alreadySelectCount + selectMembers.size() > maxSelectCount) {
            showShortToast("最多只能选择9个");
            return;
        }
        chatMembersBeans.clear();
        // Each selected id becomes one ChatMembersBean with the company id and the caller's
        // identityType.
        for (int i = 0; i < selectMembers.size(); i++) {
            ChatMembersBean chatMembersBean = new ChatMembersBean();
            chatMembersBean.oid = oid;
            chatMembersBean.eid = selectMembers.get(i);
            chatMembersBean.type = entity.identityType;
            chatMembersBeans.add(chatMembersBean);
        }
        AddTeamMemberEntity addTeamMemberEntity = new AddTeamMemberEntity();
        addTeamMemberEntity.ref_id = entity.teamId;
        addTeamMemberEntity.members = chatMembersBeans;
        TeamRequestHelper.getInstance().addTeamMember(addTeamMemberEntity, new AbstractRetrofitCallBack<NormalResult>(AddMemberActivity.this) {

            @Override
            public void onSuccessResult(NormalResult normalResult) {
                showShortToast("添加成功");
                // Posts refreshTeamMembers on the EventBus, then has AppManager finish activities
                // of this class.
                EventBus.getDefault().post(EventBusEnum.refreshTeamMembers);
                AppManager.getAppManager().finishAllAssignActivity(AddMemberActivity.class);
            }
        });
    }

    /**
     * 成员选中或取消选中的回调
     */
    @Override
    public void returnDate(boolean isAddMember, MemberBean selectMember) {
        // Adapter callback, also called by the top strip's tap handler; adds the member's id or
        // removes it.
        if (isAddMember) {
            selectMembers.add(selectMember.empid);
        } else {
            // Deselecting removes every occurrence of the id, first collecting them in snapList.
            snapList.clear();
            if (!ListUtils.isEmpty(selectMembers)) {
                for (int i = 0; i < selectMembers.size(); i++) {
                    if (TextUtils.equals(selectMember.empid, selectMembers.get(i))) {
                        snapList.add(selectMembers.get(i));
                    }
                }
                selectMembers.removeAll(snapList);
            }
            // When something was removed, the select-all text is flipped. refreshMemberDate then
            // recomputes the label from isSelectAllMember unless a select-all toggle is pending.
            if (!ListUtils.isEmpty(snapList)) {
                String status = tvRight.getText().toString().trim();
                if (TextUtils.equals(status, "全选")) {
                    tvRight.setText("取消全选");
                } else if (TextUtils.equals(status, "取消全选")) {
                    tvRight.setText("全选");
                }
            }
        }
        refreshMemberDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request code 2 replaces the whole selection with the returned list; an empty or
            // missing list leaves the selection untouched.
            if (requestCode == 2) {
                List<String> selectMemberList = (List<String>) data.getSerializableExtra("selectMember");
                if (!ListUtils.isEmpty(selectMemberList)) {
                    selectMembers.clear();
                    selectMembers.addAll(selectMemberList);
                    refreshMemberDate();
                }
            } else if (requestCode == 10) {
                // Request code 10 is the search screen. Its member is appended, and
                // refreshMemberDate drops the id if it is a duplicate or can't be picked.
                MemberBean memberBean = (MemberBean) data.getSerializableExtra("memberInfo");
                if (memberBean != null) {
                    selectMembers.add(memberBean.empid);
                    refreshMemberDate();
                    selectMemberAdapter.setmDatas(selectMembers);
                }
            }
        }
    }

    /**
     * 改变时刷新本地数据
     */
    private void refreshMemberDate() {
        // Duplicates go first and unpickable ids second, so the counts used by changeChooseText
        // and the confirm button reflect the final selection.
        removeSameSelectMember();  // 去除重复的选中成员
        removeCantSelectMembers(); // 去除不可选成员（比如:已添加成员)
        // After a select-all toggle both adapters receive the selection and redraw in full;
        // otherwise only the select-all label is recomputed.
        if (isChangeSelectAllStatue) {
            isChangeSelectAllStatue = false;
            memberAdapter.setSelectMemberList(selectMembers);
            departmentAdapter.setSelectMembers(selectMembers);
            memberAdapter.notifyDataSetChanged();
            departmentAdapter.notifyDataSetChanged();
        } else {
            changeChooseText();
        }
        refreshSelectDate();
    }

    /**
     * 刷新顶部已选数据展示
     */
    private void refreshSelectDate() {
        // Keeps the entity in step, so the next drill-down carries the current selection.
        entity.selectMemberIdList = selectMembers;
        if (!ListUtils.isEmpty(selectMembers)) {
            tvCommit.setText("确定（" + selectMembers.size() + "）");
            llBottom.setVisibility(View.VISIBLE);
            selectMemberAdapter.setmDatas(selectMembers);
            rvAddMembers.scrollToPosition(selectMemberAdapter.getItemCount() - 1);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // More than one instance means this is a nested level. The selection is posted, and any
        // other instance registered in initData replaces its own selection with it.
        if (AppManager.getAppManager().getSpecificActCount(AddMemberActivity.class) > 1) {
            ReturnDate date = new ReturnDate();
            date.haveDate = true;
            date.memberIdList = selectMembers;
            EventBus.getDefault().post(date);
        }
        super.onBackPressed();
    }

    /**
     * 部门选项点击事件
     *
     * @param clickDepartment 点击的部门
     */
    @Override
    public void departmentItemClick(DepartmentBean clickDepartment) {
        // The shared entity is rewritten with the clicked department and the current selection,
        // then passed to a new instance of this activity.
        entity.departmentId = clickDepartment.id;
        entity.selectMemberIdList = selectMembers;
        // FLAG_ACTIVITY_FORWARD_RESULT passes the new instance's result to whoever receives this
        // instance's result, so returnResult at any depth reaches the original caller.
        startActivity(new Intent(AddMemberActivity.this, AddMemberActivity.class)
                .putExtra("entity", entity)
                .putExtra("alreadySelectCount", alreadySelectCount)
                .putExtra("maxSelectCount", maxSelectCount)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
    }

    /**
     * 增加或移除部门成员
     *
     * @param isAddMember         是否添加部门成员，是的话 true
     * @param childDepartmentItem 部门成员
     */
    @Override
    public void addOrRemoveDepartmentMembers(boolean isAddMember, List<MemberBean> childDepartmentItem) {
        // Callback from departmentAdapter with the members of a department. Their ids are added in
        // bulk, or every selected occurrence of them is removed.
        List<String> memberIdList = MembersDaoHelper.getInstance().getMemberIdList(childDepartmentItem);
        if (isAddMember) {
            selectMembers.addAll(memberIdList);
        } else {
            snapList.clear();
            for (int i = 0; i < selectMembers.size(); i++) {
                for (int j = 0; j < memberIdList.size(); j++) {
                    if (TextUtils.equals(selectMembers.get(i), memberIdList.get(j))) {
                        snapList.add(selectMembers.get(i));
                        break;
                    }
                }
            }
            selectMembers.removeAll(snapList);
        }
        refreshMemberDate();
    }

    /**
     * 根据eid获取成员信息
     *
     * @param eid 员工Id
     * @return 成员信息
     */
    private MemberBean getMemberInfo(String eid) {
        // Linear search over the filtered members, so guests and departed staff are not found and
        // the result is null.
        if (!ListUtils.isEmpty(members)) {
            for (MemberBean member : members) {
                if (TextUtils.equals(eid, member.empid)) {
                    return member;
                }
            }
        }
        return null;
    }

    /**
     * 查询指定部门下所有的成员
     *
     * @param id 部门ID
     */
    public void queryAllChildMembers(long id) {
        // groupIdList is reset for each department, while allChildDepartmentMembers keeps
        // accumulating. Direct members come from the DAO here and are filtered like descendants in
        // getAllMembers.
        groupIdList.clear();
        try {
            List<MemberBean> departmentMembers = MembersDaoHelper.getInstance().queryMembersExceptOne(id + "", selfEmpid);
            if (!ListUtils.isEmpty(departmentMembers)) {
                for (MemberBean departmentMember : departmentMembers) {
                    if (departmentMember.enable != -1 && departmentMember.active != -1
                            && !TextUtils.equals(departmentMember.emp_type, MemberIdentityEnum.GUEST.name())) {
                        allChildDepartmentMembers.add(departmentMember);
                    }
                }
            }
            // Direct sub-departments come from the in-memory organization list, not from the DAO.
            List<DepartmentBean> childGroup = getChildGroup(id);
            if (!ListUtils.isEmpty(childGroup)) {
                addGroupList(childGroup);
                // 处理当前部门直属子部门及这些子部门的子部门。
                getGroupIdList(childGroup);
            }
        } catch (Exception e) {
            MLog.e("AddMemberDepartmentAdapter", e.toString());
        }
    }

    /**
     * 获取部门id下的成员
     */
    private List<MemberBean> getGroupMembers(String id) {
        List<MemberBean> groupMembersList = new ArrayList<>();
        if (!ListUtils.isEmpty(organizationMembers)) {
            for (MemberBean member : organizationMembers) {
                // A member matches when its departments field contains the department id as a
                // string.
                if (member.departments.contains(id)) {
                    groupMembersList.add(member);
                }
            }
        }
        return groupMembersList;
    }

    /**
     * 获取指定部门的子部门
     */
    private List<DepartmentBean> getChildGroup(long id) {
        List<DepartmentBean> departmentBeans = new ArrayList<>();
        if (!ListUtils.isEmpty(organizationDepartments)) {
            for (DepartmentBean groupChild : organizationDepartments) {
                // Children are the departments whose parentid equals id.
                if (groupChild.parentid == id) {
                    departmentBeans.add(groupChild);
                }
            }
        }
        return departmentBeans;
    }

    /**
     * 获取部门集合
     */
    private List<DepartmentBean> addGroupList(List<DepartmentBean> list) {
        List<DepartmentBean> departmentBeans = new ArrayList<>();
        // Records the direct children's ids, and getGroupIdList then adds every deeper descendant
        // before getAllMembers reads groupIdList.
        for (int i = 0; i < list.size(); i++) {
            DepartmentBean department = list.get(i);
            groupIdList.add(department.id);
        }
        getGroupIdList(list);
        // 需要先收集所有部门ID再遍历获取每个部门成员，否则可能漏掉某部门下面的成员
        getAllMembers();
        MLog.i("groupList-", departmentBeans.toString());
        return departmentBeans;
    }

    /**
     * 获取部门子部门及这些子部门的子部门
     */
    private void getGroupIdList(List<DepartmentBean> childIdList) {
        // Depth-first recursion that appends each child's children and walks them in turn,
        // stopping at departments without children. For example, with A above B above C, a call
        // with [A] adds B, then recurses and adds C.
        for (int j = 0; j < childIdList.size(); j++) {
            List<DepartmentBean> childGroups = getChildGroup(childIdList.get(j).id);
            if (!ListUtils.isEmpty(childGroups)) {
                for (DepartmentBean child : childGroups) {
                    groupIdList.add(child.id);
                }
                getGroupIdList(childGroups);
            }
        }
    }

    /**
     * 获取所有部门成员
     */
    private void getAllMembers() {
        if (!ListUtils.isEmpty(groupIdList)) {
            for (Long id : groupIdList) {
                List<MemberBean> groupMemberList = getGroupMembers(String.valueOf(id));
                if (!ListUtils.isEmpty(groupMemberList)) {
                    for (int j = 0; j < groupMemberList.size(); j++) {
                        // Same exclusion as queryMember: guests, and members with enable or active
                        // set to -1. The current user is left out too, as in initList.
                        if (groupMemberList.get(j).enable != -1
                                && groupMemberList.get(j).active != -1
                                && !TextUtils.equals(groupMemberList.get(j).emp_type, MemberIdentityEnum.GUEST.name())
                                && !TextUtils.equals(groupMemberList.get(j).empid, selfEmpid)) {
                            MemberBean memberBean = groupMemberList.get(j);
                            allChildDepartmentMembers.add(memberBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回选中的成员
     */
    private void returnResult() {
        Intent intent = new Intent();
        // The selected ids are turned into member beans through the DAO and returned as a
        // Serializable extra named selectMembers.
        intent.putExtra("selectMembers", (Serializable) MembersDaoHelper.getInstance().getMemberList(selectMembers));
        setResult(RESULT_OK, intent);
        // After the result is set, AppManager is asked to finish activities of this class.
        AppManager.getAppManager().finishAllAssignActivity(AddMemberActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(ReturnDate date) {
        // Replaces this instance's selection with the child's, then refreshes the adapters and the
        // strip.
        if (date.haveDate) {
            selectMembers.clear();
            selectMembers.addAll(date.memberIdList);
            refreshMemberDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Event that carries a nested level's selection back to the other instances; the receiver uses
     * memberIdList only when haveDate is true.
     */
    class ReturnDate {
        public boolean haveDate;
        public List<String> memberIdList;
    }
}
