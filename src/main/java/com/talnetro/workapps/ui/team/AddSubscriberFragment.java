/*
 * Lets the user pick subscribers in one of two modes chosen by the fragment arguments: a
 * per-person list of the passed team members, or three group rows (members, followers, guests)
 * filled by a team-members request. In both modes the chosen TeamMemberBean objects collect in
 * selectMembers, which goes to the ReturnCallback after each change. Member data is first given
 * the avatar, name and pinyin of the locally stored organization member whose empid matches its
 * Eid. EventBus events select or clear everything in whichever list is visible; initData registers
 * for them and onDestroy unregisters.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseFragment;
import com.talnetro.workapps.bean.ListDialogItemEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能概述：添加订阅者
 */
public class AddSubscriberFragment extends BaseFragment {
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    /**
     * Receives the selectMembers list itself, not a copy, so later changes here show up in any
     * list the receiver keeps.
     */
    public interface ReturnCallback {
        void returnData(List<TeamMemberBean> members);
    }
    private ReturnCallback callback;

    private List<MemberBean> organizationMembers;
    /**
     * Comes from the "members" argument and is shown only in member mode; onReceiveEvent walks it
     * to tick or untick every row.
     */
    private List<TeamMemberBean> teamMembers;
    //被选中的成员
    private List<TeamMemberBean> selectMembers;
    //普通成员（非外部来宾）
    private List<TeamMemberBean> normalMembers;
    // 外部来宾
    private List<TeamMemberBean> guests;
    //关注人
    private List<TeamMemberBean> focusMembers;
    /**
     * Three empty entries whose only job is to give the group list three rows; each row's meaning
     * comes from its position.
     */
    private List<ListDialogItemEntity> groups;

    private SimpleDataAdapter<TeamMemberBean> memberAdapter;
    private SimpleDataAdapter<ListDialogItemEntity> groupAdapter;

    /**
     * One flag shared by all three group rows, so select-all and clear-all tick or untick them
     * together.
     */
    private boolean selectGroup = false; //分组列表中复选框显示的选中状态
    private boolean isShowGroup;
    private long teamId;

    @Override
    public int contentViewId() {
        return R.layout.fragment_add_team_member;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // The guard keeps a repeated initData from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        subTag = "添加订阅者Fragment";
        organizationMembers = new ArrayList<>();
        selectMembers = new ArrayList<>();
        normalMembers = new ArrayList<>();
        teamMembers = new ArrayList<>();
        guests = new ArrayList<>();
        focusMembers = new ArrayList<>();
        groups = new ArrayList<>();
        // Replaces the empty list created above with the locally stored members used to fill in
        // names and avatars.
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
        Bundle args = getArguments();
        if (args != null){
            isShowGroup = args.getBoolean("isShowGroup", false);
            teamId = args.getLong("teamId", 0);
            // Without arguments isShowGroup stays false and teamId 0, so the member list is shown
            // and teamMembers keeps the empty list from above.
            teamMembers = (List<TeamMemberBean>) args.getSerializable("members");
        }

        if (isShowGroup){
            rvMembers.setVisibility(View.GONE);
            rvDepartment.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvDepartment.setLayoutManager(linearLayoutManager);
            // The request answers later, so initGroupAdapter draws the three rows at once while
            // the group lists stay empty until setMemberInfo and processData run. Ticking a row
            // before that adds nobody.
            loadData();
            initGroupAdapter();
        }else {
            rvDepartment.setVisibility(View.GONE);
            rvMembers.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvMembers.setLayoutManager(linearLayoutManager);
            initMemberAdapter();
            // getTeamMembers is the only place the member adapter gets its data at start, so with
            // no passed members the list stays empty.
            if (!ListUtils.isEmpty(teamMembers)){
                getTeamMembers();
            }
        }
    }

    private void initMemberAdapter(){
        memberAdapter = new SimpleDataAdapter<TeamMemberBean>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamMemberBean memberBean, int position) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                // A recycled checkbox may still carry the listener from an earlier row; detaching
                // it first keeps setChecked from writing this row's state into that other bean and
                // the selection.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(memberBean.isChecked);
                tvName.setText(memberBean.name);
                GlideUtils.loadRoundImage(ivPhoto, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                checkBox.setChecked(memberBean.isChecked);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        memberBean.isChecked = isChecked;
                        // Removal happens only once some selected entry shares this Eid; break
                        // ends the loop right after the list is changed, so iteration never
                        // continues over the modified list.
                        if (!isChecked){
                            for (TeamMemberBean bean : selectMembers){
                                if (TextUtils.equals(memberBean.Eid, bean.Eid)){
                                    selectMembers.remove(memberBean);
                                    break;
                                }
                            }
                        }else {
                            selectMembers.add(memberBean);
                        }
                        if (callback != null){
                            callback.returnData(selectMembers);
                        }
                    }
                });
            }
        };
        rvMembers.setAdapter(memberAdapter);
    }

    private void initGroupAdapter(){
        groups.add(new ListDialogItemEntity());
        groups.add(new ListDialogItemEntity());
        groups.add(new ListDialogItemEntity());
        groupAdapter = new SimpleDataAdapter<ListDialogItemEntity>(context, R.layout.adapter_add_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, ListDialogItemEntity entity, int position) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
                ImageView ivPhoto = (ImageView) holder.getView(R.id.iv_photo);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                // Position alone picks the icon, the label and later the list: 0 normal members, 1
                // followers, 2 guests.
                switch (position){
                    case 0:
                        ivPhoto.setBackgroundResource(R.drawable.icon_type_team_member);
                        tvName.setText("成员");
                        break;
                    case 1:
                        ivPhoto.setBackgroundResource(R.drawable.icon_type_team_focus);
                        tvName.setText("关注人");
                        break;
                    case 2:
                        ivPhoto.setBackgroundResource(R.drawable.icon_type_team_guest);
                        tvName.setText("来宾");
                        break;
                }
                checkBox.setChecked(selectGroup);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ticking appends the whole group, so ticking members and then guests
                        // leaves the normal members followed by the guests in selectMembers.
                        if (isChecked){
                            switch (position){
                                case 0:
                                    selectMembers.addAll(normalMembers);
                                    break;
                                case 1:
                                    selectMembers.addAll(focusMembers);
                                    break;
                                case 2:
                                    selectMembers.addAll(guests);
                                    break;
                            }
                        }else {
                            switch (position){
                                case 0:
                                    // A group is removed only if all of it is still selected: with
                                    // normalMembers [A, B] and selectMembers [A], unticking the
                                    // members row leaves A in place.
                                    if (selectMembers.containsAll(normalMembers)){
                                        selectMembers.removeAll(normalMembers);
                                    }
                                    break;
                                case 1:
                                    if (selectMembers.containsAll(focusMembers)){
                                        selectMembers.removeAll(focusMembers);
                                    }
                                    break;
                                case 2:
                                    if (selectMembers.containsAll(guests)){
                                        selectMembers.removeAll(guests);
                                    }
                                    break;
                            }
                        }
                        if (callback != null){
                            callback.returnData(selectMembers);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        groupAdapter.setmDatas(groups);
        rvDepartment.setAdapter(groupAdapter);
    }

    /**
     * Copies avatar, name and pinyin from the first organization member whose empid equals the
     * team member's Eid; unmatched members keep their own values. With no stored organization
     * members it returns before setmDatas, so the list stays empty.
     */
    private void getTeamMembers(){
        if (ListUtils.isEmpty(organizationMembers)){
            return;
        }
        for (int i = 0; i < teamMembers.size(); i++){
            for (int j = 0; j < organizationMembers.size(); j++){
                if (TextUtils.equals(teamMembers.get(i).Eid, organizationMembers.get(j).empid)){
                    teamMembers.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                    teamMembers.get(i).name = organizationMembers.get(j).name;
                    teamMembers.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                    break;
                }
            }
        }
        memberAdapter.setmDatas(teamMembers);
    }

    /**
     * 加载列表
     */
    private void loadData() {
        // Asks for the members of teamId; a response with null data leaves the group lists empty.
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult baseResult) {
                if (baseResult.data == null) {
                    return;
                }
                TeamMembersBean bean = (TeamMembersBean) baseResult.data;
                setMemberInfo(bean);
            }
        });
    }

    /**
     * 处理返回的数据
     */
    private void processData(TeamMembersBean bean){
        // 区分外部来宾和普通成员
        if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
            // A member whose Type equals the name of MEMBER_TYPE_EXTERNAL becomes a guest and any
            // other member a normal member; followers all go to focusMembers whatever their Type.
            for (TeamMemberBean member : bean.members.members){
                if (member.Type.equals(MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name())){
                    guests.add(member);
                }else {
                    normalMembers.add(member);
                }
            }
        }
        // 处理关注人
        if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members)) {
            focusMembers.addAll(bean.follows.members);
        }
    }

    /**
     * 补充成员信息
     */
    private void setMemberInfo(TeamMembersBean bean){
        // With no stored organization members it returns before processData, so the three group
        // lists stay empty and ticking a group row selects nobody.
        if (ListUtils.isEmpty(organizationMembers)){
            return;
        }
        // Entries are changed in place, so the lists processData splits already carry the local
        // avatar, name and pinyin.
        if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
            for (int i = 0; i < bean.members.members.size(); i++) {
                for (int j = 0; j < organizationMembers.size(); j++){
                    if (TextUtils.equals(bean.members.members.get(i).Eid, organizationMembers.get(j).empid)){
                        bean.members.members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                        bean.members.members.get(i).name = organizationMembers.get(j).name;
                        bean.members.members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                        break;
                    }
                }
            }
        }
        if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members)) {
            for (int i = 0; i < bean.follows.members.size(); i++) {
                for (int j = 0; j < organizationMembers.size(); j++){
                    if (TextUtils.equals(bean.follows.members.get(i).Eid, organizationMembers.get(j).empid)){
                        bean.follows.members.get(i).avatar_url = organizationMembers.get(j).avatar_url;
                        bean.follows.members.get(i).name = organizationMembers.get(j).name;
                        bean.follows.members.get(i).name_pinyin = organizationMembers.get(j).name_pinyin;
                        break;
                    }
                }
            }
        }
        // Splitting runs after the name lookup, so guests, normal members and followers all share
        // the updated objects.
        processData(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusEnum event) {
        if (event == EventBusEnum.selectAllSubscriber){
            // Visibility tells the two modes apart, since initData shows only one of the two
            // lists.
            if (rvDepartment.getVisibility() == View.VISIBLE){
                // In group mode only the shared flag changes and the rows are redrawn;
                // selectMembers changes only through the row checkbox listeners.
                selectGroup = true;
                groupAdapter.notifyDataSetChanged();
            }else if (rvMembers.getVisibility() == View.VISIBLE){
                // Rebinding the rows only shows the new state, so the selection is set here too.
                for (TeamMemberBean bean : teamMembers){
                    bean.isChecked = true;
                    // The contains check keeps a member already ticked by hand from being added a
                    // second time.
                    if (!selectMembers.contains(bean)){
                        selectMembers.add(bean);
                    }
                }
                // setmDatas rebinds the rows, and convert detaches each listener before setting
                // the box, so this redraw does not fire the listeners again.
                memberAdapter.setmDatas(teamMembers);
                if (callback != null){
                    callback.returnData(selectMembers);
                }
            }
        }else {
            // Any event other than selectAllSubscriber clears the selection of the visible list.
            if (rvDepartment.getVisibility() == View.VISIBLE){
                selectGroup = false;
                groupAdapter.notifyDataSetChanged();
            }else if (rvMembers.getVisibility() == View.VISIBLE){
                for (TeamMemberBean bean : teamMembers){
                    bean.isChecked = false;
                    selectMembers.remove(bean);
                }
                memberAdapter.setmDatas(teamMembers);
                if (callback != null){
                    callback.returnData(selectMembers);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
