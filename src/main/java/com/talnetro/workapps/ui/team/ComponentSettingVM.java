/*
 * Drives one settings screen for a team's discussion, file or topic component. The host calls one
 * init*Setting method to pick the visible section and sets the team and chat ids. Switches bound
 * to the forbid* commands then send each change through changeSetting. Its success callback writes
 * the new value into the shared setting bean and recomputes which whitelist panels show. Four
 * whitelists (codes 0 discussion, 1 topic, 2 file upload, 3 file download) are kept as member
 * lists and copied into bindable row lists by setData. The add and remove buttons only raise
 * events on uc for the observing view.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.team.ForbitChatTypeBean;
import com.talnetro.workapps.bean.team.ForbitFileTypeBean;
import com.talnetro.workapps.bean.team.ForbitTopicTypeBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.xchat.setting.GroupChatManagerActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupChatSettingActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;

/**
 * 讨论、文件、主题设置viewModel
 */
public class ComponentSettingVM extends ToolbarViewModel {

    /**
     * Team that the settings and whitelist requests apply to; changeSetting, addWhiteList and both
     * tag-manager commands send it, so setTeamIdAndChatId must run before any of them.
     */
    private long teamId;
    /**
     * Read only by addChatWhiteList, which keys the discussion whitelist request by chat rather
     * than by team.
     */
    private int chatId;

    /**
     * Each bean stays null until its init method runs, and the command handlers and changeSetting
     * use them without null checks, so a section's switches depend on that init having run first.
     */
    public ForbitChatTypeBean chatSetting;
    public ForbitFileTypeBean fileSetting;
    public ForbitTopicTypeBean topicSetting;

    /**
     * Visibility flags bound to the layout, all starting GONE; the init methods reveal a section
     * and the set*WhiteListShowStatue methods reveal its whitelist panel.
     */
    public ObservableInt showChatSetting = new ObservableInt(View.GONE);
    public ObservableInt showChatWhiteList = new ObservableInt(View.GONE);
    public ObservableInt showFileSetting = new ObservableInt(View.GONE);
    public ObservableInt showFileUploadWhiteList = new ObservableInt(View.GONE);
    public ObservableInt showTopicSetting = new ObservableInt(View.GONE);
    public ObservableInt showTopicWhiteList = new ObservableInt(View.GONE);

    //是否限制关注的人可以发言
    public BindingCommand<Boolean> forbidFocusSpeak = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            // A callback that carries the value already stored returns here, so a switch echoing
            // the current state sends no request.
            if (forbid == chatSetting.focus)
                return;

            // Code 1 maps to chatSetting.focus, and that field is written in changeSetting's
            // success callback once the server accepts.
            changeSetting(1, forbid);
        }
    });
    //是否限制在团队中的人但是没有关注对方的人可以发言
    public BindingCommand<Boolean> forbidGuestSpeak = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {

        }
    });
    //是否限制普通成员发言
    public BindingCommand<Boolean> forbidMemberSpeak = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == chatSetting.normal)
                return;

            // chatSetting.normal is written when the server accepts code 3, inside changeSetting's
            // success callback.
            if (changeSetting(3, forbid)) {
                chatSetting.normal = forbid;
            }
        }
    });

    //是否允许关注的人能下载文件
    public BindingCommand<Boolean> forbidFocusDown = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.focus_download)
                return;

            // File codes run 9 to 11 for upload (focus, external, normal) and 12 to 14 for
            // download in the same order, each mapped to the matching fileSetting field on
            // success.
            if (changeSetting(12, forbid)) {
                fileSetting.focus_download = forbid;
            }
        }
    });
    //是否允许关注的人能上传文件
    public BindingCommand<Boolean> forbidFocusUpload = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.focus_upload)
                return;

            if (changeSetting(9, forbid)) {
                fileSetting.focus_upload = forbid;
            }
        }
    });
    //是否允许外人下载文件
    public BindingCommand<Boolean> forbidGuestDown = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.external_download)
                return;

            if (changeSetting(13, forbid)) {
                fileSetting.external_download = forbid;
            }
        }
    });
    //是否允许外人上传文件
    public BindingCommand<Boolean> forbidGuestUpload = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.external_upload)
                return;

            if (changeSetting(10, forbid)) {
                fileSetting.external_upload = forbid;
            }
        }
    });
    //是否允许普通成员下载文件
    public BindingCommand<Boolean> forbidMemberDown = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.normal_download)
                return;

            if (changeSetting(14, forbid)) {
                fileSetting.normal_download = forbid;
            }
        }
    });
    //是否允许普通成员上传文件
    public BindingCommand<Boolean> forbidMemberUpload = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == fileSetting.normal_upload)
                return;

            if (changeSetting(11, forbid)) {
                fileSetting.normal_upload = forbid;
            }
        }
    });

    //文件标签管理
    public BindingCommand fileTagManager = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // TagManagerActivity gets the team id with isFileTag true for file tags;
            // topicTagManager sends the same key with false for topic tags.
            bundle.putLong("teamId", teamId);
            bundle.putBoolean("isFileTag",true);
            startActivity(TagManagerActivity.class, bundle);
        }
    });


    //是否允许关注的人能发布主题
    public BindingCommand<Boolean> forbidFocusReleaseTopic = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == topicSetting.focus)
                return;

            // Topic codes 6, 7 and 8 map to topicSetting.focus, external and normal.
            if (changeSetting(6, forbid)) {
                topicSetting.focus = forbid;
            }
        }
    });
    //是否允许外人发布主题
    public BindingCommand<Boolean> forbidGuestReleaseTopic = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == topicSetting.external)
                return;

            if (changeSetting(7, forbid)) {
                topicSetting.external = forbid;
            }
        }
    });
    //是否允许普通成员发布主题
    public BindingCommand<Boolean> forbidMemberReleaseTopic = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean forbid) {
            if (forbid == topicSetting.normal)
                return;

            if (changeSetting(8, forbid)) {
                topicSetting.normal = forbid;
            }
        }
    });


    //主题标签管理
    public BindingCommand topicTagManager = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putLong("teamId", teamId);
            bundle.putBoolean("isFileTag",false);
            startActivity(TagManagerActivity.class, bundle);
        }
    });


    //白名单列表展示
    public ObservableList<ItemViewModel> chatList = new ObservableArrayList<>();
    /**
     * Bound row lists for the topic, file download and file upload whitelists, alongside chatList
     * for discussion; setData clears and rebuilds one of them on each call.
     */
    public ObservableList<ItemViewModel> topicList = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> fileDownList = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> fileUploadList = new ObservableArrayList<>();

    /**
     * Every row uses adapter_team_main_item at any position, with the item bound to the viewModel
     * variable.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel o) {
            itemBinding.set(BR.viewModel, R.layout.adapter_team_main_item);
        }
    });

    /**
     * Remove-button visibility per whitelist; setData sets VISIBLE when the shown list has at
     * least one entry, and that count includes prepended managers.
     */
    public ObservableInt showRemoveChatMember = new ObservableInt(View.GONE);
    public ObservableInt showRemoveTopicMember = new ObservableInt(View.GONE);
    public ObservableInt showRemoveFileDownMember = new ObservableInt(View.GONE);
    public ObservableInt showRemoveFileUploadMember = new ObservableInt(View.GONE);

    //添加讨论白名单成员
    public BindingCommand addChatMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only fires the event; what happens next is up to the view observing uc.
            uc.addChatMember.setValue(true);
        }
    });
    //添加主题白名单成员
    public BindingCommand addTopicMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.addTopicMember.setValue(true);
        }
    });
    //添加文件下载白名单
    public BindingCommand addFileDownMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.addFileDownMember.setValue(true);
        }
    });
    //添加文件上传白名单
    public BindingCommand addFileUploadMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.addFileUploadMember.setValue(true);
        }
    });

    //删除讨论白名单成员
    public BindingCommand removeChatMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The integer names the list with the same codes as addMember and setData: 0
            // discussion, 1 topic, 2 file upload, 3 file download.
            uc.removeWhiteMember.setValue(0);
        }
    });
    //删除主题白名单成员
    public BindingCommand removeTopicMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.removeWhiteMember.setValue(1);
        }
    });
    //删除文件上传白名单
    public BindingCommand removeFileUploadMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.removeWhiteMember.setValue(2);
        }
    });
    //删除文件下载白名单
    public BindingCommand removeFileDownMember = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.removeWhiteMember.setValue(3);
        }
    });

    /**
     * One-shot events from the add and remove buttons to the observing view; a SingleLiveEvent
     * delivers each value once.
     */
    class UiChangeObservable {
        SingleLiveEvent<Boolean> addChatMember = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> addTopicMember = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> addFileDownMember = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> addFileUploadMember = new SingleLiveEvent<>();

        SingleLiveEvent<Integer> removeWhiteMember = new SingleLiveEvent<>();
    }

    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * Stored member lists per whitelist; addMember appends to them, and the whole stored list, not
     * only the new members, is what gets sent to the server.
     */
    public List<TeamMemberBean> chatMembers = new ArrayList<>();
    public List<TeamMemberBean> topicMembers = new ArrayList<>();
    public List<TeamMemberBean> fileDownMembers = new ArrayList<>();
    public List<TeamMemberBean> fileUploadMembers = new ArrayList<>();

    /**
     * Scratch list of member Eids shared by addChatWhiteList and addWhiteList; each clears and
     * refills it before its request.
     */
    private List<String> memberIds = new ArrayList<>();

    /**
     * Managers prepended to every displayed whitelist; it starts empty, so setData adds nothing
     * until setTeamManagers runs.
     */
    private List<TeamMemberBean> teamManagers = new ArrayList<>();

    /**
     * Organization members read from the local DAO once, when the view model is built, and handed
     * to every row view model.
     */
    private List<MemberBean> orgMembers = MembersDaoHelper.getInstance().queryMembers();

    public ComponentSettingVM(@NonNull Application application) {
        super(application);

    }

    public void setTeamManagers(List<TeamMemberBean> teamManagers) {
        this.teamManagers = teamManagers;
    }

    /**
     * The discussion whitelist panel stays GONE after this until setChatWhiteListShowStatue is
     * called.
     */
    public void initChatSetting(ForbitChatTypeBean chatSetting) {
        this.chatSetting = chatSetting;
        showChatSetting.set(View.VISIBLE);
        setTitle("讨论设置");
    }

    public void initFileSetting(ForbitFileTypeBean fileSetting) {
        this.fileSetting = fileSetting;
        showFileSetting.set(View.VISIBLE);
        setTitle("文件设置");
    }

    public void initTopicSetting(ForbitTopicTypeBean topicSetting) {
        this.topicSetting = topicSetting;
        showTopicSetting.set(View.VISIBLE);
        setTitle("主题设置");
    }

    public void setTeamIdAndChatId(long teamId, int chatId) {
        this.teamId = teamId;
        this.chatId = chatId;
    }

    /**
     * 改变团队设置
     *
     * @param type  修改类型
     * @param value 修改的值
     */
    public boolean changeSetting(int type, boolean value) {
        // The request is asynchronous, so this method returns false at once; the bean field
        // changes only here, after the server reports success.
        AbstractRetrofitCallBack back = new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);

                // Maps the request code to its bean field: 1 and 3 discussion, 6 to 8 topic, 9 to
                // 11 file upload, 12 to 14 file download; any other code changes no field.
                switch (type) {
                    case 1:
                        chatSetting.focus = value;
                        break;
                    case 3:
                        chatSetting.normal = value;
                        break;
                    case 6:
                        topicSetting.focus = value;
                        break;
                    case 7:
                        topicSetting.external = value;
                        break;
                    case 8:
                        topicSetting.normal = value;
                        break;
                    case 9:
                        fileSetting.focus_upload = value;
                        break;
                    case 10:
                        fileSetting.external_upload = value;
                        break;
                    case 11:
                        fileSetting.normal_upload = value;
                        break;
                    case 12:
                        fileSetting.focus_download = value;
                        break;
                    case 13:
                        fileSetting.external_download = value;
                        break;
                    case 14:
                        fileSetting.normal_download = value;
                        break;
                }

                // All three panels are recomputed; the null checks inside skip any section whose
                // init method never ran.
                setChatWhiteListShowStatue();
                setFileUploadWhiteListShowStatue();
                setTopicWhiteListShowStatue();
                EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
            }
        };
        back.setShowLoadingDialog(false);
        // The request carries the code, the new boolean and teamId.
        TeamRequestHelper.getInstance().changeTeamSetting(context, type, value, teamId, back);
        return false;
    }


    public void addMember(List<TeamMemberBean> members, int type, boolean needAddToServer) {
        // Each case appends to the stored list first. With needAddToServer, the whole stored list
        // is sent; otherwise only the passed members are shown. For example, stored [A] plus
        // passed [B] sends [A, B], but when not sending it displays [B] with managers.
        switch (type) {
            case 0:
                chatMembers.addAll(members);

                if (needAddToServer) {
                    //将成员添加到后台白名单
                    addChatWhiteList(chatMembers);
                } else {

                    // setData inserts managers into this passed list itself, not a copy, whenever
                    // the list lacks any of them.
                    setData(members, type);
                }
                break;
            case 1:
                topicMembers.addAll(members);
                if (needAddToServer) {
                    addWhiteList(topicMembers, 1);
                } else {
                    setData(members, type);
                }

                break;
            case 2:
                fileUploadMembers.addAll(members);
                if (needAddToServer) {
                    // Server codes match the local ones: 2 is the upload list and 3 the download
                    // list.
                    addWhiteList(fileUploadMembers, 2);
                } else {
                    setData(members, type);
                }
                break;
            case 3:
                fileDownMembers.addAll(members);
                if (needAddToServer) {
                    addWhiteList(fileDownMembers, 3);
                } else {
                    setData(members, type);
                }

                break;
        }

    }

    /**
     * 讨论请求添加白名单接口
     */
    public void addChatWhiteList(List<TeamMemberBean> chatMembers) {
        // Ids from an earlier request are cleared before each member's Eid is collected; an empty
        // list leaves memberIds empty and the request is still sent.
        memberIds.clear();
        if (!ListUtils.isEmpty(chatMembers)) {
            for (TeamMemberBean member : chatMembers) {
                memberIds.add(member.Eid);
            }
        }

        AbstractRetrofitCallBack back = new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // A copy is passed so the manager rows that setData prepends stay out of
                // chatMembers, which later requests send again.
                setData(new ArrayList<>(chatMembers), 0);

                // Static flags on the two chat setting activities, set so they know the whitelist
                // changed.
                GroupChatManagerActivity.needRefresh = true;

                GroupChatSettingActivity.needRefresh = true;
            }
        };
        back.setShowLoadingDialog(false);
        // Discussion whitelists go through the chat request helper keyed by chatId, unlike the
        // team-keyed request in addWhiteList.
        ChatRequestHelper.getInstance().sendNoSpeakWhiteList(chatId, memberIds, back);
    }

    private void setData(List<TeamMemberBean> beans, int type) {

        // Managers are prepended unless every one is already present. With teamManagers [M] and
        // beans [A, B] the list becomes [M, A, B]; an empty teamManagers adds nothing.
        if (!beans.containsAll(teamManagers)) {
            beans.addAll(0, teamManagers);
        }

        switch (type) {
            case 0:
                // Tested after the prepend, so any manager makes the remove button visible even
                // when no members were chosen.
                showRemoveChatMember.set(ListUtils.isEmpty(beans) ? View.GONE : View.VISIBLE);
                //清除当前白名单成员
                chatList.clear();
                break;

            case 1:
                showRemoveTopicMember.set(ListUtils.isEmpty(beans) ? View.GONE : View.VISIBLE);
                //清除当前白名单成员
                topicList.clear();
                break;

            case 2:
                showRemoveFileUploadMember.set(ListUtils.isEmpty(beans) ? View.GONE : View.VISIBLE);
                //清除当前白名单成员
                fileUploadList.clear();
                break;

            case 3:
                showRemoveFileDownMember.set(ListUtils.isEmpty(beans) ? View.GONE : View.VISIBLE);
                //清除当前白名单成员
                fileDownList.clear();
                break;
        }

        TeamMemberItemVM model;
        for (TeamMemberBean bean : beans) {
            //先添加进入白名单
            model = new TeamMemberItemVM(ComponentSettingVM.this, bean, orgMembers, "", true);

            switch (type) {
                case 0:
                    chatList.add(model);
                    break;

                case 1:
                    topicList.add(model);
                    break;

                case 2:
                    fileUploadList.add(model);
                    break;

                case 3:
                    fileDownList.add(model);
                    break;
            }
        }

    }

    /**
     * 请求添加白名单接口，成功后刷新对应的白名单列表
     */
    public void addWhiteList(List<TeamMemberBean> memberBeans, int type) {

        memberIds.clear();
        if (!ListUtils.isEmpty(memberBeans)) {
            for (TeamMemberBean member : memberBeans) {
                memberIds.add(member.Eid);
            }
        }


        AbstractRetrofitCallBack back = new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                MLog.i("ComponentSettingVM", "添加白名单成功");

                // Copied for the same reason as in addChatWhiteList, keeping manager rows out of
                // the stored list.
                setData(new ArrayList<>(memberBeans), type);
                // Lets subscribers on the default EventBus reload team info after the whitelist
                // change.
                EventBus.getDefault().post(EventBusEnum.refreshTeamInfo);
            }
        };
        back.setShowLoadingDialog(false);
        // type is both the server code and the local list code; the two are the same.
        TeamRequestHelper.getInstance().setWhiteList(teamId, type, memberIds, back);
    }

    public void setChatWhiteListShowStatue() {
        if (chatSetting == null) {
            return;
        }
        // Hidden only when both focus and normal are true; for example, focus true with normal
        // false shows the panel.
        showChatWhiteList.set(chatSetting.focus && chatSetting.normal ? View.GONE : View.VISIBLE);
    }

    public void setFileUploadWhiteListShowStatue() {
        if (fileSetting == null) {
            return;
        }

        // Hidden only when all three upload flags are true; the download flags play no part here.
        showFileUploadWhiteList.set(fileSetting.normal_upload && fileSetting.focus_upload && fileSetting.external_upload ? View.GONE : View.VISIBLE);
    }

    public void setTopicWhiteListShowStatue() {
        if (topicSetting == null) {
            return;
        }
        // Same rule for topics: hidden only when focus, normal and external are all true.
        showTopicWhiteList.set(topicSetting.focus && topicSetting.normal && topicSetting.external ? View.GONE : View.VISIBLE);
    }
}
