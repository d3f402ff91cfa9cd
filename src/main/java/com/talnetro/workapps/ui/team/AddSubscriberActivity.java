/*
 * Lets the user pick team subscribers across two levels of the same activity. The first level
 * starts with a nonzero teamId and no members extra. It fetches the team roster, sorts it into
 * members, guests and followers, and shows group rows whose checkboxes add or drop a whole group.
 * Tapping a row starts a second level that lists that group's members. At either level
 * selectMembers is the shared selection: adapter callbacks, search picks and group toggles change
 * it, and refreshData mirrors it into the avatar strip and bottom bar. Commit returns the
 * selection as the activity result.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.AddsubscriberMemberAdapter;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.SubscriberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.SearchMemberActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：团队添加订阅者页面
 */
public class AddSubscriberActivity extends BaseActivity implements AddsubscriberMemberAdapter.Callback {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    /**
     * Team whose roster is fetched; it is 0 when the intent lacks it, and 0 sends initData into
     * the member-list branch.
     */
    private long teamId;
    /**
     * Rows shown at the second level, taken from the members extra; adapter positions index into
     * this list.
     */
    private List<TeamMemberBean> teamMembers;
    private AddsubscriberMemberAdapter memberAdapter;
    /**
     * Current selection, received from the previous level and sent on to the next level and to the
     * result; it is non-null after initData.
     */
    private List<TeamMemberBean> selectMembers;
    private SimpleDataAdapter<TeamMemberBean> selectMemberAdapter;

    /**
     * Local contacts, used to fill in avatar, name and pinyin where a contact's empid equals a
     * member's Eid.
     */
    private List<MemberBean> organizationMembers;

    /**
     * Placeholder entries, one per group row; the adapter draws each row from its position, not
     * from the entry.
     */
    private List<ListDialogItemEntity> groups;
    private SimpleDataAdapter<ListDialogItemEntity> groupAdapter;
    /**
     * guests, normalMembers and focusMembers are filled by processData from the server roster.
     */
    private List<TeamMemberBean> guests;
    private List<TeamMemberBean> normalMembers;
    private List<TeamMemberBean> focusMembers;
    /**
     * Checkbox state applied to every group row on each bind; select-all and cancel-select-all
     * toggle it.
     */
    private boolean selectGroup = false;
    /**
     * Existing subscribers, used to mark adapter rows and to reject search picks that are already
     * subscribed.
     */
    private List<SubscriberBean> subscriberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team_member);
        ButterKnife.bind(this);
        subTag = "添加订阅者页面";
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every start, so this slide-up entry animation is also requested when the
        // screen comes back to the front.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.hind_with_alpha);
    }

    @Override
    protected void outWithAnim() {
        // BaseActivity exit hook: no enter animation for the screen below, while this one slides
        // out downward.
        overridePendingTransition(0, R.anim.out_from_bottom);
    }

    @Override
    protected void initData() {
        // 接受上个页面传过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            // 团队id
            teamId = intent.getLongExtra("teamId", 0);
        }

        initTitle();
        initRecyclerView();

        // The group lists start empty and are filled only when the response to loadData arrives.
        organizationMembers = new ArrayList<>();
        normalMembers = new ArrayList<>();
        guests = new ArrayList<>();
        focusMembers = new ArrayList<>();
        groups = new ArrayList<>();

        // 通讯录成员
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();

        // 接受上个页面传过来的数据
        Intent intent1 = getIntent();
        if (intent1 != null) {
            // 团队id
            teamId = intent1.getLongExtra("teamId", 0);
            // 团队人员信息
            teamMembers = (List<TeamMemberBean>)getIntent().getSerializableExtra("members");
            // 已选择的成员
            selectMembers = (List<TeamMemberBean>) getIntent().getSerializableExtra("selectMembers");
            // 订阅者列表
            subscriberList = (List<SubscriberBean>) getIntent().getSerializableExtra("subscriberList");
        }

        // Missing or empty extras are replaced by fresh lists, so later add, remove and size calls
        // need no null checks.
        if (ListUtils.isEmpty(teamMembers)) {
            teamMembers = new ArrayList<>();
        }
        if (ListUtils.isEmpty(selectMembers)) {
            selectMembers = new ArrayList<>();
        }
        if (ListUtils.isEmpty(subscriberList)) {
            subscriberList = new ArrayList<>();
        }
        // Runs again now that selectMembers holds the passed-in selection, so a selection from the
        // previous level shows the bar and avatars at once.
        refreshData();

        // 第一层 (the second level also carries teamId, and its members come as "members")
        if (teamId != 0 && !intent1.hasExtra("members")) {
            // 分组列表
            rvMembers.setVisibility(View.GONE);
            rvDepartment.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvDepartment.setLayoutManager(linearLayoutManager);
            // The request is asynchronous and the two group rows are built right after it, so a
            // row opened before the response arrives passes on empty lists.
            loadData();
            initGroupAdapter();
        } else {
            rvDepartment.setVisibility(View.GONE);
            rvMembers.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvMembers.setLayoutManager(linearLayoutManager);
            // The adapter is built before getTeamMembers fills in names, and getTeamMembers then
            // redraws it.
            initMemberAdapter();
            // 第二层
            if (!ListUtils.isEmpty(teamMembers)) {
                getTeamMembers();
            }
        }

    }

    private void initTitle() {
        tvTitle.setText("添加订阅人");
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setTextColor(ContextCompat.getColor(AddSubscriberActivity.this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(AddSubscriberActivity.this, R.color.text_color));
        tvLeft.setText("取消");
        // The right label also holds the select-all state: onViewClicked compares it with this
        // exact text to decide which way to toggle.
        tvRight.setText("全选");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip of the chosen members, showing only their photos.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddMembers.setLayoutManager(linearLayoutManager);
        selectMemberAdapter = new SimpleDataAdapter<TeamMemberBean>(this, R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, TeamMemberBean teamMemberBean, int position) {
                // 头像
                ImageView ivPhoto = viewHolder.getView(R.id.iv_photo);
                GlideUtils.loadRoundImage(ivPhoto, teamMemberBean.avatar_url, 4, R.drawable.default_member_photo_36, 0, true);
            }
        };
        // refreshData hides the bottom bar when nothing was preselected. It uses
        // selectMemberAdapter, so this method must run before anything that calls refreshData,
        // such as group checkboxes or adapter callbacks.
        refreshData();
        rvAddMembers.setAdapter(selectMemberAdapter);
    }

    // 初始化分组列表
    private void initGroupAdapter() {
        // Two rows: position 0 is team members and position 1 is followers.
        groups.add(new ListDialogItemEntity());
        groups.add(new ListDialogItemEntity());
        groupAdapter = new SimpleDataAdapter<ListDialogItemEntity>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder viewHolder, ListDialogItemEntity loginLogBean, int position) {
                // 多选框
                CheckBox checkBox = viewHolder.getView(R.id.check);
                ImageView ivPhoto = viewHolder.getView(R.id.iv_photo);
                TextView tvName = viewHolder.getView(R.id.tv_name);
                switch (position) {
                    case 0:
                        ivPhoto.setBackgroundResource(R.drawable.icon_type_team_member);
                        tvName.setText("成员");
                        break;
                    case 1:
                        ivPhoto.setBackgroundResource(R.drawable.icon_type_team_focus);
                        tvName.setText("关注人");
                        break;
                }
                // Both rows take the same checkbox state from selectGroup, so select-all checks or
                // clears every group together.
                checkBox.setChecked(selectGroup);
                // The listener is attached after setChecked, so restoring the state on this bind
                // is not handled by the listener created here.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            switch (position) {
                                case 0:
                                    // Checking a group appends all of that group's members to the
                                    // selection.
                                    selectMembers.addAll(normalMembers);
                                    break;
                                case 1:
                                    selectMembers.addAll(focusMembers);
                                    break;
                                case 2:
                                    selectMembers.addAll(guests);
                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0:
                                    // A group is removed only while every one of its members is
                                    // still selected; for example, with normalMembers [A, B] and
                                    // selection [A], unchecking leaves A in place.
                                    if (selectMembers.containsAll(normalMembers)) {
                                        selectMembers.removeAll(normalMembers);
                                    }
                                    break;
                                case 1:
                                    if (selectMembers.containsAll(focusMembers)) {
                                        selectMembers.removeAll(focusMembers);
                                    }
                                    break;
                                case 2:
                                    if (selectMembers.containsAll(guests)) {
                                        selectMembers.removeAll(guests);
                                    }
                                    break;
                            }
                        }
                        refreshData();
                    }
                });
                // Tapping the row opens the second level for that group's members.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNext(position);
                    }
                });
            }
        };
        groupAdapter.setmDatas(groups);
        rvDepartment.setAdapter(groupAdapter);
    }

    private void toNext(int position) {
        // Starts another instance of this activity; the members extra added below makes initData
        // take the member-list branch there.
        Intent intent = new Intent(AddSubscriberActivity.this, AddSubscriberActivity.class);
        // The current selection and subscriber list go along, so the next level starts from the
        // same choices.
        intent.putExtra("selectMembers", (Serializable)selectMembers);
        intent.putExtra("subscriberList", (Serializable)subscriberList);
        intent.putExtra("teamId", teamId);
        switch (position) {
            case 0:
                intent.putExtra("members", (Serializable)normalMembers);
                break;
            case 1:
                intent.putExtra("members", (Serializable)focusMembers);
                break;
            case 2:
                intent.putExtra("members", (Serializable)guests);
                break;
        }
        // FORWARD_RESULT hands this activity's result target to the new one. The second level's
        // setResult therefore reaches whoever started the first level for a result.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
    }

    // 初始化人员适配器
    private void initMemberAdapter() {
        // The adapter gets the same teamMembers list that getTeamMembers edits in place and that
        // addOrRemoveItem indexes by position.
        memberAdapter = new AddsubscriberMemberAdapter(this, teamMembers);
        memberAdapter.setSubscribers(subscriberList);
        memberAdapter.setCallBack(this);
        rvMembers.setAdapter(memberAdapter);
    }

    // 获取团队人员信息
    private void getTeamMembers() {
        // Without local contacts, members keep whatever names and photos came in the extra.
        if (ListUtils.isEmpty(organizationMembers)) {
            return;
        }

        // Nested scan of the contacts for each member; the break keeps the first contact with a
        // matching empid.
        for (int i = 0; i < teamMembers.size(); i++) {
            for (int j = 0; j < organizationMembers.size(); j++) {
                if (TextUtils.equals(teamMembers.get(i).Eid, organizationMembers.get(j).empid)) {
                    teamMembers.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    teamMembers.get(i).name = organizationMembers.get(j).name;
                    teamMembers.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    break;
                }
            }
        }

        memberAdapter.notifyDataSetChanged();
    }

    // 获取成员信息
    private void loadData() {
        // Fetches the roster as TeamMembersBean; only a non-null data payload is processed, and
        // nothing happens otherwise.
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult.data != null) {
                    // 获取数据
                    TeamMembersBean teamMembersBean = (TeamMembersBean) normalResult.data;
                    // 处理成员信息
                    setMemberInfo(teamMembersBean);
                }
            }
        });
    }

    // 处理人员信息
    private void  setMemberInfo(TeamMembersBean teamMembersBean) {
        // When the local contact list is empty, the server data is grouped without filling in
        // avatars and names.
        if (ListUtils.isEmpty(organizationMembers)) {
            processData(teamMembersBean);
            return;
        }

        // 填充成员头像及名称
        if (teamMembersBean.members != null && !ListUtils.isEmpty(teamMembersBean.members.members)) {
            // Uses the same first-match fill as getTeamMembers, applied to the server's member
            // list and then to its follower list.
            for (int i = 0; i < teamMembersBean.members.members.size(); i++) {
                for (int j = 0; j < organizationMembers.size(); j++) {
                    if (TextUtils.equals(teamMembersBean.members.members.get(i).Eid, organizationMembers.get(j).empid)) {
                        teamMembersBean.members.members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                        teamMembersBean.members.members.get(i).name = organizationMembers.get(j).name;
                        teamMembersBean.members.members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                        break;
                    }
                }
            }
        }

        // 填充关注人头像及名称
        if (teamMembersBean.follows != null && !ListUtils.isEmpty(teamMembersBean.follows.members)) {
            for (int i = 0; i < teamMembersBean.follows.members.size(); i++) {
                for (int j = 0; j < organizationMembers.size(); j++) {
                    if (TextUtils.equals(teamMembersBean.follows.members.get(i).Eid, organizationMembers.get(j).empid)) {
                        teamMembersBean.follows.members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                        teamMembersBean.follows.members.get(i).name = organizationMembers.get(j).name;
                        teamMembersBean.follows.members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                        break;
                    }
                }
            }
        }

        // Grouping runs after both fills, so the grouped beans already carry local names and
        // photos.
        processData(teamMembersBean);
    }

    // 分组添加数据
    private void processData(TeamMembersBean teamMembersBean) {
        // 成员
        if (teamMembersBean.members != null && !ListUtils.isEmpty(teamMembersBean.members.members)) {
            for (TeamMemberBean memberBean : teamMembersBean.members.members) {
                // Beans whose Type equals the external enum constant's name go to guests, and
                // every other type counts as a normal member.
                if (memberBean.Type.equals(MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name())) {
                    guests.add(memberBean);
                } else {
                    normalMembers.add(memberBean);
                }
            }
        }

        // 关注人
        if (teamMembersBean.follows != null && !ListUtils.isEmpty(teamMembersBean.follows.members)) {
            // Followers are kept as a single group without being split by type.
            focusMembers.addAll(teamMembersBean.follows.members);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_commit, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (tvRight.getText().toString().equals("全选")) {
                    tvRight.setText("取消全选");
                    selectAll();
                } else {
                    tvRight.setText("全选");
                    cancelSelectAll();
                }
                break;
            case R.id.tv_commit: {
                // The result carries only selectMembers.
                Intent intent = new Intent();
                intent.putExtra("selectMembers", (Serializable)selectMembers);
                setResult(RESULT_OK, intent);
                // Finishing is handed to AppManager's finishAllAssignActivity with this class
                // instead of calling finish().
                AppManager.getAppManager().finishAllAssignActivity(AddSubscriberActivity.class);
                break;
            }
            case R.id.rl_search: {
                Intent intent = new Intent(this, SearchMemberActivity.class);
                // Request code 0 is the one onActivityResult checks for the search pick.
                startActivityForResult(intent.putExtra("teamId", teamId), 0);
                break;
            }
        }
    }

    /***
     * 全选
     */
    private void selectAll() {
        // Acts on whichever list is visible. Group mode rebinds the checkboxes from selectGroup,
        // while member mode flags every bean and redraws; this method itself does not change
        // selectMembers.
        if (rvDepartment.getVisibility() == View.VISIBLE) {
            selectGroup = true;
            groupAdapter.notifyDataSetChanged();
        } else if (rvMembers.getVisibility() == View.VISIBLE) {
            for (TeamMemberBean bean : teamMembers) {
                bean.isChecked = true;
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 取消全选
     */
    private void cancelSelectAll() {
        // Mirror of selectAll that clears the same flags.
        if (rvDepartment.getVisibility() == View.VISIBLE) {
            selectGroup = false;
            groupAdapter.notifyDataSetChanged();
        } else if (rvMembers.getVisibility() == View.VISIBLE) {
            for (TeamMemberBean bean : teamMembers) {
                bean.isChecked = false;
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 添加成员
     * @param isAdd true-添加 false-移除
     * @param position
     */
    @Override
    public void addOrRemoveItem(boolean isAdd, int position) {
        // position indexes teamMembers, the list the member adapter was built on.
        TeamMemberBean bean = teamMembers.get(position);

        if (!isAdd) {
            // Removal first looks for a selected entry with the same Eid and then removes the bean
            // itself; the break stops iterating right after the list changes.
            for (TeamMemberBean temp : selectMembers) {
                if (TextUtils.equals(bean.Eid, temp.Eid)) {
                    selectMembers.remove(bean);
                    break;
                }
            }
        } else {
            // Adding appends the bean without checking whether it is already selected.
            selectMembers.add(bean);
        }

        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The bottom bar is visible only while at least one member is selected.
        if (ListUtils.isEmpty(selectMembers)) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // The adapter is handed selectMembers on each change, so the strip follows the current
        // contents.
        selectMemberAdapter.setmDatas(selectMembers);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's RESULT_OK for request 0 is handled; its memberInfo extra is
        // turned into a selection entry.
        if(resultCode == RESULT_OK && requestCode == 0) {
            // 页面添加的成员信息
            MemberBean memberBean = (MemberBean) data.getSerializableExtra("memberInfo");
            checkIsSubscriber(memberBean);
        }
    }

    /**
     * A member is rejected when a subscriber's eid equals the member's empid. A member whose empid
     * already matches a selected entry's Eid is not added again.
     */
    private void checkIsSubscriber(MemberBean memberBean) {
        if (memberBean == null) {
            return;
        }

        // 判断该成员是否已是订阅者
        if (!ListUtils.isEmpty(subscriberList)) {
            // Example: a subscriber with eid E1 and a picked member with empid E1 produce the
            // toast and leave the selection unchanged.
            for (int i = 0; i < subscriberList.size(); i++) {
                if (TextUtils.equals(subscriberList.get(i).eid, memberBean.empid)) {
                    showShortToast("该成员已是订阅人，请勿重复添加");
                    return;
                }
            }
        }

        for (TeamMemberBean selected : selectMembers) {
            if (TextUtils.equals(selected.Eid, memberBean.empid)) {
                return;
            }
        }

        // The new entry carries only the Eid, avatar and name copied from the contact, and its
        // other fields keep their defaults.
        TeamMemberBean bean = new TeamMemberBean();
        bean.Eid = memberBean.empid;
        bean.avatar_url = memberBean.avatar_url;
        bean.name = memberBean.name;
        // 将该成员添加到已选择列表中
        selectMembers.add(bean);
        // 刷新数据
        refreshData();
    }
}
