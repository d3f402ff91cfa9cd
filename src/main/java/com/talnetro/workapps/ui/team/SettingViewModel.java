/*
 * Backs the team settings screen. It loads a team's details and member list from the server, turns
 * them into observable text and visibility flags for data binding, and sends setting changes back
 * through the request helpers: notification mode, pinning, home entry, exit and cancelling a
 * follow. Most commands read teamInfo, so getTeamInfo must succeed before they run. Its callback
 * fills teamInfo and then derives the identity, the notice label and the group label, in that
 * order. Successful changes post EventBus refresh events so other screens reload, and one-shot
 * navigation or shortcut requests reach the view through the uc events.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkBean;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MemberRemarkDaoHelper;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingViewModel extends ToolbarViewModel {

    /**
     * Set through setNewApplyStatue and read only inside setIdentityType, so it must be set before
     * the team info arrives to affect the new-apply badge.
     */
    private boolean haveNewApply;
    /**
     * Item order matches the codes handled in setNoticeType, so a dialog index doubles as the
     * value sent to the server: picking index 1 sends 1 and shows the same label setNoticeType
     * gives for 1.
     */
    private String[] noticeType = new String[]{"全部通知", "不通知", "重要"};
    /**
     * Index 0 adds a home-page app entry; index 1 asks the view to create a launcher shortcut
     * through uc.addShortcut.
     */
    String[] entranceType = new String[]{"将此团队添加到首页", "将此团队添加到手机桌面"};
    public ObservableField<TeamMainInfoBean> teamInfo = new ObservableField<>();
    public ObservableField<String> memberNum = new ObservableField<>();
    public ObservableField<String> groupName = new ObservableField<>();
    public ObservableField<String> notice = new ObservableField<>();
    /**
     * The role flags start hidden, and setIdentityType only ever switches the matching one to
     * VISIBLE.
     */
    public ObservableInt isManager = new ObservableInt(View.GONE);
    public ObservableInt isOutMember = new ObservableInt(View.GONE);
    public ObservableInt isMember = new ObservableInt(View.GONE);
    public ObservableInt isFocuMember = new ObservableInt(View.GONE);
    public ObservableInt isArchive = new ObservableInt(View.INVISIBLE);
    public ObservableInt showNewApply = new ObservableInt(View.INVISIBLE);
    /**
     * Raw member type string from the team info; it is passed on to the members screen and
     * compared in setTeamData.
     */
    public String identityType;
    /**
     * Count of non-external entries from the team's member list, excluding followers, so it can
     * differ from the number shown in memberNum.
     */
    public int teamMemberNum;
    /**
     * 搜索聊天
     */
    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * 成员
     */
    public BindingCommand toMemberAct = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            jumpToMemberAct();
        }
    });

    /**
     * 消息通知
     */
    public BindingCommand messageClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "设置通知方式", noticeType, -1, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // Picking the label that is already shown closes the dialog without sending a
                    // request.
                    if (TextUtils.equals(noticeType[i], notice.get())) {
                        DialogUtils.closeItemDialog();
                        return;
                    }
                    // The item index i is sent as the new notification value; the visible label
                    // changes only after the server accepts it.
                    TeamRequestHelper.getInstance().changeTeamInfo(context, 9, i, teamInfo.get().id, "", "",
                            new AbstractRetrofitCallBack(context) {
                                @Override
                                public void onSuccessResult(NormalResult result) {
                                    DialogUtils.closeItemDialog();
                                    EventBus.getDefault().post(EventBusEnum.refreshTeams);
                                    EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
                                    notice.set(noticeType[i]);
                                }
                            });
                }
            });
        }
    });

    /**
     * 置顶团队
     */
    public BindingCommand<Boolean> onCheckedChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            // Skips the request when the switch reports the state already stored, so only a real
            // change reaches the server.
            if (aBoolean.booleanValue() == teamInfo.get().is_top) return;
            AbstractRetrofitCallBack callBack = new AbstractRetrofitCallBack(context) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    // The local flag is updated only on success, so a failed request leaves is_top
                    // at its old value.
                    teamInfo.get().is_top = aBoolean;
                    EventBus.getDefault().post(EventBusEnum.refreshTeams);
                }
            };
            callBack.setShowLoadingDialog(false);
            TeamRequestHelper.getInstance().changeTeamInfo(context, 7, aBoolean, teamInfo.get().id, "", "", callBack);
        }
    });

    /**
     * 清空聊天记录
     */
    public BindingCommand clearMessageClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 添加入口
     */
    public BindingCommand addEntranceClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "选择添加快捷入口的位置", entranceType, -1, (parent, view, position, id) -> {
                if (position == 0) {
                    AppListBean listBean = new AppListBean();
                    // The team id and title become the app id and name, tagged as a channel item
                    // for the home list.
                    listBean.app_id = String.valueOf(teamInfo.get().id);
                    listBean.app_name = teamInfo.get().title;
                    listBean.app_type = "CHANNEL-ITEM";
                    ApplicationRequestHelper.getInstance().addApp(listBean, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            ToastUtils.showShort("添加成功");
                            DialogUtils.closeItemDialog();
                            // 刷新首页应用列表
                            EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);
                        }
                    });
                } else if (position == 1) {
                    // Shortcut creation is left to the observing view; unlike the home-page
                    // branch, this branch does not close the dialog itself.
                    uc.addShortcut.setValue(true);
                }
            });
        }
    });

    /**
     * 团队管理点击
     */
    public BindingCommand teamManagerClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.intentEvent.setValue(true);
        }
    });

    /**
     * 取消关注
     */
    public BindingCommand cancelFollowClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The single red item confirms; choosing it runs the same exitTeam request as the exit
            // button.
            DialogUtils.showItemDialog(context, "确定要取消关注吗？", new String[]{"取消关注"}, R.color.red, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    exitTeam();
                }
            });
        }
    });

    /**
     * 退出团队
     */
    public BindingCommand exitTeamClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            exitTeam();
        }
    });

    /**
     * 申请退出团队
     */
    public BindingCommand applyExitTeamClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            applyExitTeam();
        }
    });

    public BindingCommand teamMemberClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the same extras as jumpToMemberAct, but without its null check on teamInfo and
            // without the isStopEdit flag.
            Bundle bundle = new Bundle();
            bundle.putLong("teamId", teamInfo.get().id);
            bundle.putString("identity", identityType);
            bundle.putString("teamName", teamInfo.get().title);
            bundle.putInt("scopeType", getSeeScope());
            startActivity(TeamMembersActivity.class, bundle);
        }
    });

    public UiChangeObservable uc = new UiChangeObservable();
    private List<TeamGroupBean> groups = new ArrayList<>();
    public List<TeamMemberBean> members = new ArrayList<>();
    /**
     * These local database snapshots and the current employee id are read once, when the view
     * model is created.
     */
    private List<MemberBean> orgMembers = MembersDaoHelper.getInstance().queryMembers();
    private List<AllMemberRemarkBean> remarkList = MemberRemarkDaoHelper.getInstance().queryAllMemberRemark();
    private String userEmpid = ParseCompanyToken.getEmpid();

    public SettingViewModel(@NonNull Application application) {
        super(application);
        // Field initializers have run by now, so the empty groups list is replaced with the
        // locally stored groups before any team info can arrive; setTeamData depends on them.
        getGroups();
    }

    /**
     * 查询团队详情
     */
    public void getTeamInfo(long teamId) {
        // The callback is built on the application context. A response with null data leaves every
        // field unchanged.
        TeamRequestHelper.getInstance().getTeamMainInfo(TeamMainInfoBean.class, teamId, new AbstractRetrofitCallBack<TeamMainInfoBean>(getApplication()) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    TeamMainInfoBean bean = (TeamMainInfoBean) result.data;
                    // 团队介绍
                    uc.teamDesc.setValue(bean.introduction);
                    // 团队详情
                    teamInfo.set(bean);
                    // 身份
                    String memberType = bean.type;
                    // Must run before setTeamData, which reads identityType to decide whether to
                    // append the followed marker.
                    setIdentityType(memberType);
                    // 消息设置
                    setNoticeType(bean.dnd);
                    // 组和归档
                    setTeamData();
                }
            }
        });
    }

    /**
     * 查询团队成员
     */
    public void getTeamMembers(long teamId) {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, teamId, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    // Clearing both the list and the counter first means a repeated call replaces
                    // the data rather than appending to it.
                    members.clear();
                    teamMemberNum = 0;
                    TeamMembersBean bean = (TeamMembersBean) result.data;
                    // 关注的人
                    if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members)) {
                        // Followers are added in full, with no external-type filter.
                        members.addAll(bean.follows.members);
                    }
                    // 过滤外部成员
                    if (bean.members != null && !ListUtils.isEmpty(bean.members.members)) {
                        for (TeamMemberBean teamMemberBean : bean.members.members) {
                            // Entries whose Type equals the external enum name are left out of
                            // both the list and teamMemberNum.
                            if (!MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name().equals(teamMemberBean.Type)) {
                                members.add(teamMemberBean);
                                teamMemberNum++;
                            }
                        }
                    }
                    // 更新成员数量
                    memberNum.set(String.valueOf(members.size()));
                }
            }
        });
    }

    /**
     * 查询群组
     */
    private void getGroups() {
        groups = TeamGroupDaoHelper.getInstance().queryTeamGroups();
    }

    /**
     * 设置新的申请状态
     * @param hasNew
     */
    public void setNewApplyStatue(boolean hasNew) {
        haveNewApply = hasNew;
    }

    /**
     * 设置成员身份
     */
    public void setIdentityType(String memberType) {
        identityType = memberType;
        // An unknown type falls through the switch and changes only identityType. Nothing here
        // resets a flag to GONE, so a later call with a different type leaves the earlier flag
        // visible.
        switch (memberType) {
            case "MEMBER_TYPE_NORMAL":
                isMember.set(View.VISIBLE);
                break;
            case "MEMBER_TYPE_ADMIN":
            case "MEMBER_TYPE_OWNER":
                isManager.set(View.VISIBLE);
                // Only managers get the new-apply badge. It reflects haveNewApply as it stood when
                // this ran; a later setNewApplyStatue does not update it.
                if (haveNewApply) {
                    showNewApply.set(View.VISIBLE);
                } else {
                    showNewApply.set(View.GONE);
                }
                break;
            case "MEMBER_TYPE_FOCUS":
                isFocuMember.set(View.VISIBLE);
                break;
        }
    }

    /**
     * 通知设置
     * 0:全部通知，1：不通知，2：重要
     */
    public void setNoticeType(int noticeType) {
        // Codes outside 0 to 2 leave the current label unchanged.
        switch (noticeType) {
            case 0:
                notice.set("全部通知");
                break;
            case 1:
                notice.set("不通知");
                break;
            case 2:
                notice.set("重要");
                break;
        }
    }

    /**
     * 分组和归档
     */
    private void setTeamData() {
        // Status 1 shows the isArchive view; any other status makes it invisible while keeping its
        // space.
        isArchive.set(teamInfo.get().status == 1 ? View.VISIBLE : View.INVISIBLE);
        StringBuilder teamGroup = new StringBuilder();
        // Takes the name of the first stored group whose id equals the team's group_id; with no
        // match the label starts empty.
        if (!ListUtils.isEmpty(groups)) {
            for (TeamGroupBean teamGroupBean : groups) {
                if (teamInfo.get().group_id == teamGroupBean.id) {
                    teamGroup.append(teamGroupBean.name);
                    break;
                }
            }
        }
        // For a followed team the label gets a marker: group "Design" becomes "Design · 已关注", and
        // with no group the label is just the marker.
        if (TextUtils.equals(identityType, MemberTypeEnum.MEMBER_TYPE_FOCUS.name())) {
            if (!TextUtils.isEmpty(teamGroup.toString())) {
                teamGroup.append(" · ");
            }
            teamGroup.append("已关注");
        }
        groupName.set(teamGroup.toString());
    }

    /**
     * 跳转团队成员页
     */
    private void jumpToMemberAct() {
        // Does nothing until team info has loaded.
        if (teamInfo.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putLong("teamId", teamInfo.get().id);
        bundle.putString("identity", identityType);
        bundle.putString("teamName", teamInfo.get().title);
        bundle.putInt("scopeType", getSeeScope());
        // Status 1, the same value that shows isArchive, is passed as isStopEdit.
        bundle.putBoolean("isStopEdit", teamInfo.get().status == 1);
        startActivity(TeamMembersActivity.class, bundle);
    }

    /**
     * 申请退出
     */
    private void applyExitTeam() {
        // On success it shows a notice that an administrator must review the application, then
        // closes this screen.
        TeamRequestHelper.getInstance().applyInOrOut(teamInfo.get().id, 2, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("申请成功，请等待管理员审核");
                finish();
            }
        });
    }

    // 查看范围 1-公开；0-部分人；2-仅成员
    public int getSeeScope() {
        // Returns on the first scope of either known kind, so list order decides when both appear.
        // Scopes of other kinds are skipped, and an empty list or one with no match gives 2.
        if (!ListUtils.isEmpty(teamInfo.get().scopes)) {
            for (ScopesEntity scope : teamInfo.get().scopes) {
                if (TextUtils.equals(scope.target_type, "TARGET_TYPE_ALL")) {
                    return 1;
                } else if (TextUtils.equals(scope.target_type, "TARGET_TYPE_MEMBERS")) {
                    return 0;
                }
            }
        }
        return 2;
    }

    /**
     * 退出
     */
    private void exitTeam() {
        // Passes null as the second argument. On success it refreshes the team lists, closes
        // TeamMainActivity through AppManager and then closes this screen.
        TeamRequestHelper.getInstance().exitTeam(teamInfo.get().id, null, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("操作成功");
                EventBus.getDefault().post(EventBusEnum.refreshTeams);
                AppManager.getAppManager().finishActivity(TeamMainActivity.class);
                finish();
            }
        });
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    class UiChangeObservable {

        /**
         * 团队管理界面跳转
         */
        SingleLiveEvent<Boolean> intentEvent = new SingleLiveEvent<>();

        /**
         * 添加桌面快捷方式
         */
        SingleLiveEvent<Boolean> addShortcut = new SingleLiveEvent<>();

        /**
         * 更新团队描述
         */
        SingleLiveEvent<String> teamDesc = new SingleLiveEvent<>();
    }
}
