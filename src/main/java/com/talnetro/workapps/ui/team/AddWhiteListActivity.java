/*
 * Shows a team's members so the user can pick people to add to a whitelist, and returns the picks
 * to the caller. initData reads the team id and the members already on the whitelist from the
 * intent, loads organization members from local storage, builds both adapters and then requests
 * the team's members. The checkbox listener and the select-all toggle keep the member rows, the
 * picked list, the avatar strip and the bottom bar in step. The commit button sends the picked
 * members back as the activity result.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 添加白名单页面
 */
public class AddWhiteListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_member)
    RecyclerView rvMember; // 成员列表
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers; // 已选择的成员列表
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Vertical list of every team member, each row with a checkbox; its listener adds or removes
     * the row's bean in selectMembers.
     */
    private SimpleDataAdapter<TeamMemberBean> memberAdapter;
    /**
     * Horizontal strip showing only the avatars of the members in selectMembers.
     */
    private SimpleDataAdapter<TeamMemberBean> selectMemberAdapter;
    /**
     * Filled by loadTeamMember: regular members first, then follows, with no merging of duplicates
     * between the two groups.
     */
    private List<TeamMemberBean> memberList;
    private List<TeamMemberBean> selectMembers; // 新增选择的成员
    private long teamId;
    private List<MemberBean> organizationMembers; // 组织架构成员信息
    private List<TeamMemberBean> addedMembers; // 已经在白名单的成员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_team_member);
        ButterKnife.bind(this);
        subTag = "添加白名单页面";
        init();
    }

    @Override
    protected void initView(){
        super.initView();

        // The back arrow is hidden, so the left text acts as the select-all toggle and the right
        // text as cancel.
        ivLeft.setVisibility(View.GONE);
        tvLeft.setText("全选");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvRight.setText(getResources().getString(R.string.cancel));
        tvRight.setVisibility(View.VISIBLE);

        rvMember.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddMembers.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        memberList = new ArrayList<>();
        selectMembers = new ArrayList<>();
        organizationMembers = new ArrayList<>();

        if(getIntent() != null){
            // Falls back to 0 when the caller passed no team id, and that value is still sent in
            // the request.
            teamId = getIntent().getLongExtra("teamId",0);
            addedMembers = (List<TeamMemberBean>) getIntent().getSerializableExtra("addedMembers");
        }
        // Replaced with an empty list so cantSelect and setCheckStatue can run even when the
        // caller sent nothing.
        if(addedMembers == null){
            addedMembers = new ArrayList<>();
        }

        // Runs before initAdapter and the request, so convert can look up names and avatars as
        // soon as rows bind.
        getOrganizationMembers();
        tvTitle.setText("添加白名单成员");

        initAdapter();

        // Started after the adapters exist, because the success callback writes straight into
        // memberAdapter.
        loadTeamMember();
    }

    /**
     * 加载团队成员
     */
    private void loadTeamMember() {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (null != normalResult.data) {
                    TeamMembersBean membersBean = (TeamMembersBean) normalResult.data;
                    // Either group may be null or empty and is then skipped; if both are, the list
                    // stays empty.
                    if (membersBean.members != null && !ListUtils.isEmpty(membersBean.members.members)) {
                        memberList.addAll(membersBean.members.members);
                    }
                    if(membersBean.follows != null && !ListUtils.isEmpty(membersBean.follows.members)){
                        memberList.addAll(membersBean.follows.members);
                    }
                    memberAdapter.setmDatas(memberList);
                }
            }
        });
    }

    /**
     * 获取组织成员信息
     */
    private void getOrganizationMembers() {
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    private void initAdapter() {
        memberAdapter = new SimpleDataAdapter<TeamMemberBean>(context,R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder helper, TeamMemberBean memberBean, int position) {
                CheckBox checkBox = helper.getView(R.id.check);
                ImageView imageView = helper.getView(R.id.iv_photo);
                TextView tvName = helper.getView(R.id.tv_name);

                // Detaches the listener from the recycled row's previous binding, so restoring the
                // checked state doesn't change selectMembers.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(memberBean.isChecked);

                // Team members are matched to organization records by Eid against empid. Name and
                // avatar are copied into the bean because the selected-member strip reads
                // bean.avatar_url.
                MemberBean member = getMemberInfo(memberBean.Eid);
                if(member != null){
                    memberBean.name = member.name;
                    memberBean.avatar_url = member.avatar_url;
                    tvName.setText(member.name);
                    GlideUtils.loadRoundImage(imageView, member.avatar_url, 4, R.drawable.default_member_photo_40
                            ,R.drawable.default_member_photo_40,true);
                }
                // 不能选择已经在白名单的成员
                setCheckStatue(checkBox,memberBean);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        memberBean.isChecked = isChecked;
                        // Members already on the whitelist may end up flagged as checked, but they
                        // never enter selectMembers.
                        if (isChecked && !cantSelect(memberBean.Eid)) {
                            selectMembers.add(memberBean);
                        } else {
                            // Removal matches on Eid. The break stops the loop right after the
                            // list has changed, so iteration does not go on over a modified list.
                            for (TeamMemberBean bean : selectMembers) {
                                if (TextUtils.equals(memberBean.Eid, bean.Eid)) {
                                    selectMembers.remove(memberBean);
                                    break;
                                }
                            }
                        }
                        showSelectMembers();
                        // Rebinds the avatar strip every time, so it always mirrors selectMembers.
                        selectMemberAdapter.setmDatas(selectMembers);
                    }
                });
            }
        };
        rvMember.setAdapter(memberAdapter);

        selectMemberAdapter = new SimpleDataAdapter<TeamMemberBean>(this,R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder helper, TeamMemberBean bean, int position) {
                ImageView imageView = helper.getView(R.id.iv_photo);
                GlideUtils.loadRoundImage(imageView,bean.avatar_url, 4, R.drawable.default_member_photo_40
                        ,R.drawable.default_member_photo_40,true);
                imageView.setVisibility(View.VISIBLE);
            }
        };
        rvAddMembers.setAdapter(selectMemberAdapter);
    }

    /**
     * 判断是否显示底部布局
     */
    private void showSelectMembers() {
        // With three picks, for example, the bar shows "确定（3）". With none, the bar is hidden and
        // the label is reset.
        if (!ListUtils.isEmpty(selectMembers)) {
            llBottom.setVisibility(View.VISIBLE);
            tvCommit.setText("确定（" + selectMembers.size() + "）");
        } else {
            llBottom.setVisibility(View.GONE);
            tvCommit.setText("确定");
        }
    }

    /**
     * 判断选中的人是否在白名单成员中
     */
    private boolean cantSelect(String memberId) {
        // Linear scan by Eid; a null or empty whitelist means every member can be selected.
        if (!ListUtils.isEmpty(addedMembers)) {
            for (int i=0; i < addedMembers.size(); i++) {
                if (TextUtils.equals(addedMembers.get(i).Eid, memberId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置选择状态
     *
     * @param checkBox    当前选中变量
     * @param memberBean  当前选中成员
     */
    private void setCheckStatue(CheckBox checkBox, TeamMemberBean memberBean) {
        // The first time a checkbox is bound, its default button drawable is stored in its tag
        // under R.id.check. Later bindings restore it, because rows for whitelisted members swap
        // in the gray icon, and a recycled view would otherwise keep it.
        Drawable normalDrawable = (Drawable) checkBox.getTag(R.id.check);
        if (normalDrawable == null) {
            checkBox.setTag(R.id.check, CompoundButtonCompat.getButtonDrawable(checkBox));
        } else {
            checkBox.setButtonDrawable(normalDrawable);
        }
        // Re-enabled before the whitelist check so a recycled row doesn't stay disabled for a
        // member who is not on the whitelist.
        checkBox.setEnabled(true);
        if(ListUtils.isEmpty(addedMembers)){
            return;
        }
        for (TeamMemberBean bean : addedMembers) {
            if (TextUtils.equals(memberBean.Eid, bean.Eid)) {
                checkBox.setButtonDrawable(R.drawable.icon_circle_checked_gray);
                checkBox.setEnabled(false);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // The toggle direction comes from the current label, so the label is changed
                // together with each selectAllMember call.
                String text = tvLeft.getText().toString();
                if (TextUtils.equals(text, "全选")) {
                    selectAllMember(true);
                    tvLeft.setText("取消全选");
                } else if (TextUtils.equals(text, "取消全选")) {
                    selectAllMember(false);
                    tvLeft.setText("全选");
                }
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // The picked list is returned under the key "data" with RESULT_OK; cancelling
                // finishes without setting a result.
                intent.putExtra("data",(Serializable) selectMembers);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * 获取员工信息
     */
    private MemberBean getMemberInfo(String memberId) {
        if (ListUtils.isEmpty(organizationMembers)) {
            return null;
        }
        for (MemberBean member : organizationMembers) {
            if (TextUtils.equals(memberId, member.empid)) {
                return member;
            }
        }
        return null;
    }

    /**
     * 全选,取消全选
     */
    private void selectAllMember(boolean isSelect){
        // Rebuilds the picks from scratch. Every row's isChecked flag is set, but whitelisted
        // members stay out of selectMembers. notifyDataSetChanged rebinds the rows, and convert
        // detaches listeners before setting checkbox state, so no row is added twice.
        selectMembers.clear();
        for(TeamMemberBean bean: memberList){
            bean.isChecked = isSelect;
            if (isSelect && !cantSelect(bean.Eid)) {
                selectMembers.add(bean);
            }
        }
        memberAdapter.notifyDataSetChanged();
        showSelectMembers();
        selectMemberAdapter.setmDatas(selectMembers);
    }
}
