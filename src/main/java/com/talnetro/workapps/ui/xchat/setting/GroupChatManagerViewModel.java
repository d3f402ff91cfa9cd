/*
 * Holds the state and commands for the group management screen. The activity fills in the chat id,
 * the chat type and the cached group info, then calls loadInfo. loadInfo fetches the group info
 * and turns its settings and the user's member type into observable flags for the layout. The
 * three toggle commands each send one setting to the server only when it differs from the cached
 * info. On success they broadcast a group refresh event and reload, which refreshes the cache.
 * Other commands open the mute and ownership transfer screens, or dissolve the group after the
 * user confirms.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.chat.ChatUserBean;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import org.greenrobot.eventbus.EventBus;

public class GroupChatManagerViewModel extends BaseViewModel {

    public String chatType;
    public int chatId;
    public GroupChatInfoBean groupChatInfoBean;
    /**
     * Assigned by the activity once the SDK fetch succeeds.
     */
    public UserChat chat;

    public ObservableField<String> updateNameNoticeString = new ObservableField<>();
    /**
     * All flags start false, so manager-only controls stay in that state until loadInfo returns.
     */
    public ObservableField<Boolean> isManager = new ObservableField<>(false);
    public ObservableField<Boolean> isOwner = new ObservableField<>(false);
    public ObservableField<Boolean> canUpdateNameNotice = new ObservableField<>(false);
    public ObservableField<Boolean> canInvite = new ObservableField<>(false);
    public ObservableField<Boolean> canAtAll = new ObservableField<>(false);


    public GroupChatManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand noSpeakCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId);
            bundle.putString("chatType", chatType);
            // May be null when the activity was opened without the bean.
            bundle.putSerializable("groupChatInfoBean", groupChatInfoBean);
            startActivity(SetNoSpeakActivity.class, bundle);
        }
    });

    public BindingCommand<Boolean> updateNameNoticeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean status) {
            // Without cached settings there is nothing to compare against, so the toggle is
            // ignored.
            if (groupChatInfoBean == null || groupChatInfoBean.chat_settings == null) return;
            // A value equal to the cached setting sends no request, which prevents a round trip
            // when the control only echoes the current state.
            if (status != groupChatInfoBean.chat_settings.general_settings) {
                // The key string names the server setting and matches the bean field compared
                // above. The same pattern appears with join_settings and at_settings below.
                ChatRequestHelper.getInstance().groupSetting(chatId, "general_settings", status, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // The event lets other screens showing this group refresh, and loadInfo
                        // replaces the cached bean so the next comparison uses the new value.
                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                        loadInfo();
                    }
                });
            }
        }
    });

    public BindingCommand<Boolean> inviteCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean status) {
            if (groupChatInfoBean == null || groupChatInfoBean.chat_settings == null) return;
            if (status != groupChatInfoBean.chat_settings.join_settings) {
                ChatRequestHelper.getInstance().groupSetting(chatId, "join_settings", status, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        loadInfo();
                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                    }
                });
            }
        }
    });

    public BindingCommand<Boolean> atAllCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean status) {
            if (groupChatInfoBean == null || groupChatInfoBean.chat_settings == null) return;
            if (status != groupChatInfoBean.chat_settings.at_settings) {
                ChatRequestHelper.getInstance().groupSetting(chatId, "at_settings", status, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        EventBus.getDefault().post(EventBusEnum.refreshGroupChat);
                        loadInfo();
                    }
                });
            }
        }
    });

    public BindingCommand groupManagerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand dissolutionChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The dialog has an empty title. Dissolution runs only from the confirm button, and
            // both buttons close the dialog.
            DialogUtils.showMessageDialog(context, "", "解散群聊后，所有群成员都会被移除群聊", "解散", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.closeMessageDialog();
                    // Dissolution names no members, so an empty list is sent.
                    ArrayList<ChatUserBean> items = new ArrayList<>();
                    ChatRequestHelper.getInstance().managerGroupChat(chatId, "dissolution", items, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            // On success this screen closes, then every activity above
                            // MainActivity is finished, because the group's other screens now
                            // refer to a chat that no longer exists. The posted event refreshes
                            // the chat list.
                            GroupChatManagerViewModel.this.finish();
                            AppManager.getAppManager().finishAboveActivity(MainActivity.class);
                            EventBus.getDefault().post(EventBusEnum.refreshChatListAndLoad);
                        }
                    });

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.closeMessageDialog();
                }
            });
        }
    });

    public BindingCommand switchGroupOwnerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId);
            bundle.putString("chatType", chatType);
            // Unlike the mute screen, transfer receives only the id and type, not the cached bean.
            startActivity(TransferOwnerActivity.class, bundle);
        }
    });

    public BindingCommand ownerAndManagerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });


    public void loadInfo() {
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId, new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                // A null result changes nothing, so the flags keep their earlier values.
                if (normalResult != null) {
                    // Replaces the bean that the toggle commands compare against.
                    groupChatInfoBean = (GroupChatInfoBean) normalResult.data;
                    canAtAll.set(groupChatInfoBean.chat_settings.at_settings);
                    canInvite.set(groupChatInfoBean.chat_settings.join_settings);
                    canUpdateNameNotice.set(groupChatInfoBean.chat_settings.general_settings);
                    // For channels the roles are fixed: the user is treated as a manager and never
                    // as the owner, whatever the member type says.
                    if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
                        isOwner.set(false);
                        isManager.set(true);
                    } else {
                        // The type string is compared with the enum constant names. For example,
                        // MEMBER_TYPE_ADMIN sets isManager to true and isOwner to false.
                        // MEMBER_TYPE_OWNER sets both to true. Any other type sets both to false.
                        if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) || TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) || TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                            isManager.set(true);
                            if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
                                isOwner.set(true);
                            } else {
                                isOwner.set(false);
                            }
                        } else {
                            isManager.set(false);
                            isOwner.set(false);
                        }
                    }
                }
            }
        });
    }

}
