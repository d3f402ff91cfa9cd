/*
 * Backs the team management screen: it loads a team's main info and member list over the network,
 * derives display fields from them, and turns taps into either events on uc or direct server
 * calls. getTeamInfo stores teamInfo first and then drives setIdentityType, getTeamGroup, setInfo
 * and getSeeScope, so those helpers assume teamInfo is already set. getTeamMembers separately
 * rebuilds teamMembers and the manager subset that the component screen receives. The logo, name,
 * description and group commands do nothing while isArchive is true, but the archive, delete,
 * transfer and scope commands stay available. Archive, activate and delete each wait for a
 * one-item confirmation dialog, then call TeamRequestHelper and post refreshTeams on EventBus.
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
import com.talnetro.workapps.bean.team.ScopesEntity;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TeamMainInfoBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.bean.team.TeamMembersBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.TeamGroupDaoHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;

public class TeamManagerVM extends ToolbarViewModel {

    public ObservableField<TeamMainInfoBean> teamInfo = new ObservableField<>();
    /**
     * True when the loaded team's status is 1; it is set only in getTeamInfo, so it stays false
     * until that response arrives and is not changed by archiveOrActivationTeam.
     */
    public boolean isArchive;
    public ObservableField<String> teamLogo = new ObservableField<>();
    public ObservableField<String> teamName = new ObservableField<>();
    public ObservableField<String> teamDesc = new ObservableField<>();
    public ObservableField<String> teamGroup = new ObservableField<>();
    public ObservableField<String> teamSeeScope = new ObservableField<>();

    /**
     * The edit commands return early while archived; the Boolean they post only tells the observer
     * which action happened, e.g. changTeamInfo carries true for the name and false for the
     * description.
     */
    public BindingCommand changeLogo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isArchive) return;
            uc.changTeamLogo.setValue(true);
        }
    });

    public BindingCommand changeName = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isArchive) return;
            uc.changTeamInfo.setValue(true);
        }
    });

    public BindingCommand changeDesc = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isArchive) return;
            uc.changTeamInfo.setValue(false);
        }
    });

    public BindingCommand changeGroup = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isArchive) return;
            uc.changeGroup.setValue(true);
        }
    });

    public BindingCommand transferTeam = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.toTransferTeam.setValue(true);
        }
    });

    public BindingCommand seeScope = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.seeScope.setValue(true);
        }
    });

    /**
     * Passes the current team info and the manager subset to ComponentManagerActivity; the cast to
     * Serializable holds because teamManagers is always an ArrayList, and the list stays empty
     * until getTeamMembers has succeeded.
     */
    public BindingCommand teamComponent = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("teamInfo", teamInfo.get());
            bundle.putSerializable("teamManagers", (Serializable) teamManagers);
            startActivity(ComponentManagerActivity.class, bundle);
        }
    });

    /**
     * Sends a request only when the switch state differs from general_settings.email, so
     * re-applying the stored value sends nothing; e.g. email false and isChecked true calls
     * changeTransferSetting(true).
     */
    public BindingCommand<Boolean> canTransfer = new BindingCommand<>(isChecked -> {
        if (teamInfo.get() != null && teamInfo.get().general_settings != null &&
                isChecked != teamInfo.get().general_settings.email)
            changeTransferSetting(isChecked);
    });

    /**
     * Set by getSeeScope: 1 when a TARGET_TYPE_ALL scope is met first, 0 when TARGET_TYPE_MEMBERS
     * is met first, and 2 for an empty list or one with neither type.
     */
    public int scopeType;
    /**
     * Holds the team status; 0 selects the archive dialog in archiveOrActivationTeam and any other
     * value the activation dialog, and 1 is the value that also sets isArchive.
     */
    public ObservableInt teamStatue = new ObservableInt(0);
    public BindingCommand archiveOrActivationTeam = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each branch sends changeTeamInfo with code 5 and true or false. Only on success does
            // it flip teamStatue and post refreshTeams, so a failed request leaves the status and
            // dialog choice as they were.
            if (teamStatue.get() == 0) {
                DialogUtils.showItemDialog(context, "归档后，所有成员将只能浏览小站内容。", new String[]{"归档小站"}, R.color.blue_enable, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DialogUtils.closeItemDialog();
                        TeamRequestHelper.getInstance().changeTeamInfo(context, 5, true, teamInfo.get().id, "", "", new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                ToastUtils.showShort("归档成功");
                                EventBus.getDefault().post(EventBusEnum.refreshTeams);
                                teamStatue.set(1);
                            }
                        });
                    }
                });
            } else {
                DialogUtils.showItemDialog(context, "激活后，小站可以正常使用。", new String[]{"激活小站"}, R.color.blue_enable, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DialogUtils.closeItemDialog();
                        TeamRequestHelper.getInstance().changeTeamInfo(context, 5, false, teamInfo.get().id, "", "", new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                ToastUtils.showShort("激活成功");
                                EventBus.getDefault().post(EventBusEnum.refreshTeams);
                                teamStatue.set(0);
                            }
                        });
                    }
                });
            }
        }
    });
    /**
     * After confirmation it sends changeTeamInfo with code 6; on success it finishes
     * SettingActivity and TeamMainActivity through AppManager, posts refreshTeams, and finishes
     * this screen.
     */
    public BindingCommand deleteTeam = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "删除后无法恢复，确定要删除吗？", new String[]{"删除小站"}, R.color.red, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TeamRequestHelper.getInstance().changeTeamInfo(context, 6, true, teamInfo.get().id, "", "", new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            ToastUtils.showShort("删除成功");
                            AppManager.getAppManager().finishActivity(SettingActivity.class);
                            AppManager.getAppManager().finishActivity(TeamMainActivity.class);
                            EventBus.getDefault().post(EventBusEnum.refreshTeams);
                            finish();
                        }
                    });
                }
            });
        }
    });

    /**
     * One-shot events observed by the view to open editors, pickers, the transfer screen, or to
     * handle the back button.
     */
    public UiChangeObservable uc = new UiChangeObservable();
    /**
     * Visible only when the loaded team's type is the owner type, as set by setIdentityType.
     */
    public ObservableInt showTransferTeam = new ObservableInt(View.GONE);
    /**
     * teamMembers holds follows then members from the latest response; teamManagers is the subset
     * whose Type is owner, super or admin. getTeamMembers clears and refills both.
     */
    private List<TeamMemberBean> teamManagers = new ArrayList<>();
    private List<TeamMemberBean> teamMembers = new ArrayList<>();


    public TeamManagerVM(@NonNull Application application) {
        super(application);
        setTitle("管理小站");
    }

    @Override
    protected void onLeftImgClick() {
        uc.leftClick.setValue(true);
    }

    /**
     * Appends to teamManagers without clearing it, so callers must clear it first as
     * getTeamMembers does, or repeated calls would duplicate managers. Members of any other Type
     * are skipped.
     */
    private void setTeamMembers(List<TeamMemberBean> teamMembers) {
        if (!ListUtils.isEmpty(teamMembers)) {
            for (TeamMemberBean m : teamMembers) {
                if (TextUtils.equals(m.Type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                        TextUtils.equals(m.Type, MemberTypeEnum.MEMBER_TYPE_SUPER.name()) ||
                        TextUtils.equals(m.Type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()))
                    this.teamManagers.add(m);
            }
        }
    }

    /**
     * isClose is sent as the new value of setting code 5; the cached general_settings.email
     * changes only after the server succeeds, so canTransfer keeps comparing against the old value
     * after a failure. Needs teamInfo already loaded for its id.
     */
    public void changeTransferSetting(boolean isClose) {
        TeamRequestHelper.getInstance().changeTeamSetting(context, 5, isClose, teamInfo.get().id, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("修改成功");
                EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
                teamInfo.get().general_settings.email = isClose;
            }
        });
    }

    private void setIdentityType(String type) {
        if (TextUtils.equals(type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
            showTransferTeam.set(View.VISIBLE);
        } else {
            showTransferTeam.set(View.GONE);
        }
    }

    /**
     * Uses the Application as the callback context. The bean is stored before the helpers run
     * because getTeamGroup, setInfo and getSeeScope all read teamInfo.get(); a response with null
     * data leaves earlier values in place.
     */
    public void getTeamInfo(long id) {
        TeamRequestHelper.getInstance().getTeamMainInfo(TeamMainInfoBean.class, id, new AbstractRetrofitCallBack<TeamMainInfoBean>(getApplication()) {
            @Override
            public void onSuccessResult(NormalResult<TeamMainInfoBean> result) {
                if (result.data != null) {
                    TeamMainInfoBean bean = result.data;
                    teamInfo.set(bean);
                    isArchive = bean.status == 1;
                    teamStatue.set(bean.status);
                    String type = bean.type;
                    setIdentityType(type);
                    getTeamGroup();
                    setInfo();
                }
            }
        });
    }

    /**
     * Both lists are cleared only when data is present, so a response without data keeps the
     * previous lists. Follows are added before members, and a person listed in both appears twice
     * in teamMembers.
     */
    public void getTeamMembers(long id) {
        TeamRequestHelper.getInstance().getTeamMembers(TeamMembersBean.class, id, new AbstractRetrofitCallBack<TeamMembersBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<TeamMembersBean> result) {
                if (result.data != null) {
                    teamMembers.clear();
                    teamManagers.clear();
                    TeamMembersBean bean = result.data;
                    if (bean.follows != null && !ListUtils.isEmpty(bean.follows.members))
                        teamMembers.addAll(bean.follows.members);
                    if (bean.members != null && !ListUtils.isEmpty(bean.members.members))
                        teamMembers.addAll(bean.members.members);
                    setTeamMembers(teamMembers);
                }
            }
        });
    }

    /**
     * Finds the group name among locally stored groups by teamInfo.group_id and stops at the first
     * match; with no match or no stored groups, teamGroup keeps its previous value.
     */
    private void getTeamGroup() {
        List<TeamGroupBean> teamGroups = TeamGroupDaoHelper.getInstance().queryTeamGroups();
        if (!ListUtils.isEmpty(teamGroups)) {
            for (TeamGroupBean bean : teamGroups) {
                if (bean.id == teamInfo.get().group_id) {
                    teamGroup.set(bean.name);
                    break;
                }
            }
        }
    }

    /**
     * An empty introduction leaves teamDesc unchanged instead of clearing it.
     */
    public void setInfo() {
        teamName.set(teamInfo.get().title);
        teamLogo.set(teamInfo.get().icon_url);
        String desc = teamInfo.get().introduction;
        if (!TextUtils.isEmpty(desc)) {
            teamDesc.set(desc);
        }
        getSeeScope();
    }

    /**
     * The first scope of type ALL or MEMBERS decides and returns at once; other types are skipped.
     * Example: scopes [other, TARGET_TYPE_MEMBERS, TARGET_TYPE_ALL] give scopeType 0, since
     * MEMBERS is met first.
     */
    public void getSeeScope() {
        if (!ListUtils.isEmpty(teamInfo.get().scopes)) {
            for (ScopesEntity entity : teamInfo.get().scopes) {
                if (TextUtils.equals(entity.target_type, "TARGET_TYPE_ALL")) {
                    scopeType = 1;
                    teamSeeScope.set("组织全员可见");
                    return;
                } else if (TextUtils.equals(entity.target_type, "TARGET_TYPE_MEMBERS")) {
                    scopeType = 0;
                    teamSeeScope.set("仅小站内部人员可见");
                    return;
                }
            }
        }
        teamSeeScope.set("指定组织成员可见");
        scopeType = 2;
    }

    class UiChangeObservable {
        public SingleLiveEvent<Boolean> changTeamLogo = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> changTeamInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> changeGroup = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> seeScope = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> leftClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> toTransferTeam = new SingleLiveEvent<>();

    }
}
