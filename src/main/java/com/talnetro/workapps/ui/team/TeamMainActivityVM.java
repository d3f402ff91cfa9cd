/*
 * View model for the team main screen: loadData(teamId) fetches the team's info from the server,
 * derives which toolbar and follow controls to show from the caller's member type, then requests
 * the member list and reads the team's group from local storage. The member response yields a head
 * count (external members excluded) and the text shown under the team name. Clicks either call the
 * server directly (following the team) or post one-shot events on uc for the view to act on.
 * teamInfo is shared state: following and the count text both read it, so loadData must have
 * succeeded first.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.AddTeamMemberEntity;
import com.talnetro.workapps.bean.team.ChatMembersBean;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TeamMainActivityVM extends ToolbarViewModel {

    public ObservableInt showDesc = new ObservableInt(View.GONE);
    public ObservableField<String> teamDesc = new ObservableField<>("");
    public ObservableField<String> groupName = new ObservableField<>();
    public ObservableInt showGroupName = new ObservableInt(View.VISIBLE);
    public ObservableField<TeamMainInfoBean> teamInfo = new ObservableField<>();
    public ObservableField<String> teamOwnerInfo = new ObservableField<>();

    /**
     * Filled by getTeamMembers from the entry whose Type is the owner type; it keeps its old value
     * if a later member list has no owner.
     */
    public String ownerId;    //群主的员工id
    private long teamId;
    /**
     * Set true only when the server reports the focus (follower) type; every other branch in
     * loadData resets it to false.
     */
    private boolean isFollower;//是否是关注者
    public BindingCommand followClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Before loadData's response arrives teamInfo is still null, so the click is ignored
            // rather than reading fields from nothing.
            if(teamInfo.get() == null){
                return;
            }
            // A status of 1 is treated as archived: a toast is shown and no follow request is
            // sent.
            if(teamInfo.get().status == 1){
                ToastUtils.showShort("小站已归档，暂时无法关注");
                return;
            }
            followTeam();
        }
    });

    public BindingCommand closeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.closeView.setValue(true);
        }
    });

    public BindingCommand showArchiveTip = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.showArchiveTip.setValue(true);
        }
    });

    public ObservableInt showSettingIcon = new ObservableInt(View.VISIBLE);//是否显示设置信息
    /**
     * Becomes VISIBLE only when the member type matches none of the known types, i.e. the caller
     * neither belongs to nor follows the team; settingClick branches on it.
     */
    public ObservableInt noFocus = new ObservableInt(View.INVISIBLE);
    public BindingCommand settingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(noFocus.get() == View.VISIBLE){
                // Outsiders get a one-item dialog whose only action is to follow; members and
                // followers go to the settings screen instead.
                DialogUtils.showItemDialog(context, "", new String[]{"关注"}, -1, (parent, view, position, id) -> {
                    followTeam();
                    DialogUtils.closeItemDialog();
                });
            }else{
                uc.toSettingActivity.setValue(true);
            }
        }
    });

    /**
     * The three conversation commands differ only in the code they post: chat 2, file 1, topic 0,
     * delivered through uc.toCoversationAct.
     */
    public BindingCommand chatClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            toConversationActivity(2);
        }
    });

    public BindingCommand fileClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            toConversationActivity(1);
        }
    });

    public BindingCommand topicClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            toConversationActivity(0);
        }
    });

    /**
     * Copied from teamInfo's type each time the member count text is rebuilt.
     */
    private String identityType;//身份类型
    /**
     * Reset to zero at the start of every member response, so repeated loads don't add up.
     */
    private int memberNum = 0;


    /**
     * One-shot events the view observes; SingleLiveEvent delivers each posted value once, so
     * navigation or closing isn't replayed after a configuration change.
     */
    class UiChangeObservable {
        SingleLiveEvent<Boolean> refreshMainList = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> toSettingActivity = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> showArchiveTip = new SingleLiveEvent<>();
        SingleLiveEvent<Integer> toCoversationAct = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> teamInfo = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> closeView = new SingleLiveEvent<>();
        SingleLiveEvent<List<TeamMemberBean>> teamMembers = new SingleLiveEvent<>();
    }

    public UiChangeObservable uc = new UiChangeObservable();

    private List<MemberBean> organizationMembers = new ArrayList<>();
    private List<TeamMemberBean> teamMemberList = new ArrayList<>();

    public TeamMainActivityVM(@NonNull Application application) {
        super(application);
        // The organization member list is read from local storage once, when the view model is
        // created, not on each loadData.
        loadOrganizationMembers();
    }

    private void loadOrganizationMembers(){
        organizationMembers = MembersDaoHelper.getInstance().queryMembers();
    }

    public void loadData(long teamId) {
        // Stored so followTeam can reload the same team after a successful follow.
        this.teamId = teamId;
        TeamRequestHelper.getInstance().getTeamMainInfo(TeamMainInfoBean.class, teamId, new AbstractRetrofitCallBack<TeamMainInfoBean>(getApplication()) {

            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TeamMainInfoBean teamMainInfoBean = (TeamMainInfoBean) result.data;
                    teamInfo.set(teamMainInfoBean);

                    String type = teamMainInfoBean.type;
                    // Admin, owner, super, normal and external all count as full members: settings
                    // shown, follow prompt hidden. The focus type is a follower with the same
                    // visibility, and any other or null type hides settings and shows the follow
                    // prompt.
                    if(TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_ADMIN.name(), type)
                            || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_OWNER.name(), type)
                            || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_SUPER.name(), type)
                            || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_NORMAL.name(), type)
                            || TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name(), type)){
                        showSettingIcon.set(View.VISIBLE);
                        noFocus.set(View.INVISIBLE);
                        isFollower = false;
                    }else if(TextUtils.equals(MemberTypeEnum.MEMBER_TYPE_FOCUS.name(), type)) {
                        showSettingIcon.set(View.VISIBLE);
                        noFocus.set(View.INVISIBLE);
                        isFollower = true;
                    }else{
                        showSettingIcon.set(View.GONE);
                        isFollower = false;
                        noFocus.set(View.VISIBLE);
                    }

                    //小站描述
                    if(TextUtils.isEmpty(teamMainInfoBean.introduction)){
                        // An empty or null introduction hides the description; teamDesc then keeps
                        // whatever text it held before.
                        showDesc.set(View.GONE);
                    }else{
                        showDesc.set(View.VISIBLE);
                        teamDesc.set(teamMainInfoBean.introduction);
                    }

                    //获取小站成员
                    getTeamMembers(teamId);

                    // The group lookup is a local query finished within this call, so groupName is
                    // already set when the member callback builds the count text, provided that
                    // callback runs later rather than inline.
                    getTeamGroupInfo(teamMainInfoBean.group_id);
                    uc.teamInfo.setValue(true);
                }
            }
        });
    }

    private void getTeamGroupInfo(long groupId) {
        TeamGroupBean teamGroupBean = TeamGroupDaoHelper.getInstance().queryGroup(groupId);
        // No local record for the group hides the group line and leaves groupName unchanged.
        if(teamGroupBean == null){
            showGroupName.set(View.GONE);
            return;
        }

        groupName.set(teamGroupBean.name);
        // A record with an empty name also hides the line.
        showGroupName.set(TextUtils.isEmpty(teamGroupBean.name) ? View.GONE : View.VISIBLE);
    }


    /**
     * 关注小站
     */
    public void followTeam() {
        // Sends one member entry, the current employee with the focus type, against teamInfo's id,
        // so teamInfo must already be loaded.
        AddTeamMemberEntity entity = new AddTeamMemberEntity();
        List<ChatMembersBean> members = new ArrayList<>();
        ChatMembersBean chatMembersBean = new ChatMembersBean();
        entity.ref_id = teamInfo.get().id;
        chatMembersBean.eid = ParseCompanyToken.getEmpid();
        chatMembersBean.oid = ParseCompanyToken.getOid();
        chatMembersBean.type = MemberTypeEnum.MEMBER_TYPE_FOCUS.name();
        members.add(chatMembersBean);
        entity.members = members;
        TeamRequestHelper.getInstance().addTeamMember(entity, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("关注成功");
                // After success the main list is told to refresh and loadData runs again, so the
                // type comes back as focus and the controls switch to the follower state.
                uc.refreshMainList.setValue(true);
                loadData(teamId);
            }
        });
    }

    private void toConversationActivity(int type){
        uc.toCoversationAct.setValue(type);
    }

    public void getTeamMembers(long teamId) {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TeamMembersBean teamMembersBean = (TeamMembersBean) result.data;
                    // Follows are counted and listed first, then members. With 3 follows and 5
                    // members of which 1 is external, memberNum ends at 3 + 5 − 1 = 7 and
                    // teamMemberList holds the 3 follows followed by the 4 non-external members.
                    memberNum = 0;
                    teamMemberList.clear();
                    if ((teamMembersBean.follows != null && !ListUtils.isEmpty(teamMembersBean.follows.members))) {
                        memberNum += teamMembersBean.follows.members.size();
                        teamMemberList.addAll(teamMembersBean.follows.members);
                    }

                    if (teamMembersBean.members != null && !ListUtils.isEmpty(teamMembersBean.members.members)) {
                        memberNum += teamMembersBean.members.members.size();
                        for (TeamMemberBean bean : teamMembersBean.members.members) {
                            // Compared against a string literal rather than the enum; if several
                            // entries carry the owner type, the last one wins.
                            if ("MEMBER_TYPE_OWNER".equals(bean.Type)) {
                                ownerId = bean.Eid;
                            }

                            if(MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name().equals(bean.Type)){
                                // Externals were counted in the size added above, so each is
                                // subtracted here and left out of the list.
                                memberNum -= 1;
                            }else{
                                teamMemberList.add(bean);
                            }
                        }
                    }

                    setTeamMemberNumAndGroupName(memberNum);
                    uc.teamMembers.setValue(teamMemberList);
                }
            }
        });
    }

    private void setTeamMemberNumAndGroupName(int memberNum){
        // Without loaded team info, nothing is written and teamOwnerInfo keeps its previous text.
        if(teamInfo.get() == null) return;
        identityType = teamInfo.get().type;
        StringBuilder builder = new StringBuilder();
        // Produces, for example, "7人 · Sales" when a group name exists, or just "7人" when it is
        // empty.
        builder.append(memberNum).append("人");
        if(!TextUtils.isEmpty(groupName.get())){
            builder.append(" · ").append(groupName.get());
        }
        teamOwnerInfo.set(builder.toString());
    }
}
