/*
 * Backs the settings screen of a channel discussion. The screen's switches and buttons bind to the
 * observable fields and the BindingCommands. loadInfo fetches the group info and then derives the
 * role and permission flags, which gate the transfer and rename commands. The top, close, reopen
 * and delete commands each call ChatRequestHelper behind a confirm dialog or switch. On success
 * they broadcast refreshChat over EventBus rather than changing local fields. chatId must be set
 * before any command or loadInfo runs, because its Integer value is unboxed for the bundles and
 * requests.
 */
package com.talnetro.workapps.ui.xchat.channel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.setting.GroupChatMemberActivity;
import com.talnetro.workapps.ui.xchat.setting.GroupNameActivity;
import com.talnetro.workapps.ui.xchat.setting.TransferOwnerActivity;

import java.io.Serializable;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import org.greenrobot.eventbus.EventBus;

public class ChannelCounselorSettingViewModel extends BaseViewModel {

    /**
     * 讨论组id
     */
    public ObservableField<Integer> chatId = new ObservableField<>();
    /**
     * 频道id
     */
    public ObservableField<Long> channelId = new ObservableField<Long>();
    /**
     * 是否也可修改讨论组的名称
     */
    public ObservableField<Boolean> haveUpdateNameNoticePermission = new ObservableField<>(false);
    /**
     * 是否含有邀请成员权限
     */
    public ObservableField<Boolean> haveJoinPermission = new ObservableField<>(false);
    /**
     * 讨论组名称
     */
    public ObservableField<String> groupTitle = new ObservableField<>();
    /**
     * 是否为创建者
     */
    public ObservableField<Boolean> isCreator = new ObservableField<>(false);
    /**
     * 是否为管理员
     */
    public ObservableField<Boolean> isManager = new ObservableField<>(false);
    /**
     * 讨论组创建者名称
     */
    public ObservableField<String> creatorName = new ObservableField<>();
    /**
     * 讨论组成员人数
     */
    public ObservableField<String> memberSize = new ObservableField<>();
    /**
     * 是否置顶
     */
    public ObservableField<Boolean> is_top = new ObservableField<>(false);
    /**
     * 是否显示置顶
     */
    public ObservableField<Boolean> ifShowTop = new ObservableField<>(false);
    /**
     * 是否设置消息免打扰
     */
    public ObservableField<Boolean> if_no_disturb = new ObservableField<>(false);
    /**
     * 是否关闭讨论
     */
    public ObservableField<Boolean> if_close_discuss = new ObservableField<>(false);

    /**
     * Set from outside this class; while it is null the no-disturb and top switches ignore every
     * toggle.
     */
    public UserChat chat;
    public String chatType;
    /**
     * Filled by loadInfo; ifHaveUpdatePermission reads it, so it must only run after a successful
     * load.
     */
    public GroupChatInfoBean groupChatInfoBean;
    public List<MemberBean> memberBeans;
    public List<String> managerIdList;
    public String ownerId;
    /**
     * Set to true only when the loaded type is the owner type; nothing in this class sets it back
     * to false.
     */
    private boolean isOwner = false;

    /**
     * Public field; the no-disturb command works with its own local dnd value, not this one.
     */
    public int dnd;
    /**
     * 关闭话题的提示文字
     */
    private String close_tips;
    /**
     * 关闭话题
     */
    private String close_discuss;
    /**
     * 删除话题的提示文字
     */
    private String delete_tips;
    /**
     * 删除话题
     */
    private String delete_discuss;

    public ChannelCounselorSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 转让该讨论组（创建者）
     */
    public BindingCommand creatorCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // isManager is only true after loadInfo has returned an owner, admin or super type, so
            // taps before then do nothing unless isCreator is already true.
            if (isCreator.get() || isManager.get()) {
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId.get());
                bundle.putString("chatType", chatType);

                startActivity(TransferOwnerActivity.class, bundle);
            }

        }
    });

    /**
     * 话题主题修改
     */
    public BindingCommand discussThemeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the same role gate as the transfer command; the current title is passed so the
            // rename screen can show it.
            if (isCreator.get() || isManager.get()) {
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId.get());
                bundle.putString("chatType", chatType);
                bundle.putString("groupName", groupTitle.get());

                startActivity(GroupNameActivity.class, bundle);
            }

        }
    });

    /**
     * 成员管理
     */
    public BindingCommand memberManagerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The member list is passed as a Serializable, so memberBeans must hold a serializable
            // List implementation or be null.
            bundle.putSerializable("members", (Serializable) memberBeans);
            bundle.putInt("chatId", chatId.get());
            bundle.putString("chatType", chatType);

            // The invite flag is always false here and the list is shown read-only, whatever
            // haveJoinPermission holds.
            bundle.putBoolean("haveJoinPermission", false);

            bundle.putBoolean("only_show_act", true);

            startActivity(GroupChatMemberActivity.class, bundle);
        }
    });

    /**
     * 消息免打扰
     */
    public BindingCommand<Boolean> noDisturbCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
            if (chat != null) {
                // The request is only sent when the switch differs from the stored flag. This
                // keeps the re-notify after a failure from firing a second request.
                if (!isChecked.equals(if_no_disturb.get())) {
                    // The SDK takes 1 for muted and 0 for unmuted; for example, switching on sends
                    // setChatDnd(chatId, 1, …).
                    int dnd = isChecked ? 1 : 0;
                    XChatSdkMethodManager.getInstance().setChatDnd(chatId.get(), dnd, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                        @Override
                        public void successCallBack(Boolean result) {
                            // On success the info is reloaded. A failed call puts the switch
                            // back to the stored flag.
                            if_no_disturb.set(isChecked);
                            loadInfo();
                        }

                        @Override
                        public void failCallBack(Throwable e) {
                            if_no_disturb.notifyChange();
                            DialogUtils.showShortToast(context, "设置失败");
                        }
                    });
                }


            }
        }
    });

    /**
     * 置顶聊天
     */
    public BindingCommand<Boolean> topCommand = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
            if (chat != null) {

                // The chosen request follows the new switch state compared with chat.isTop: on
                // when not yet topped calls topDiscuss, off when topped calls cancelTopDiscuss.
                if (isChecked != chat.isTop) {
                    if (isChecked) {
                        topDiscuss();
                    } else {
                        cancelTopDiscuss();
                    }
                }
            }
        }
    });

    /**
     * 关闭讨论
     */
    public BindingCommand closeDiscussCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // A closed discussion only offers a single reopen item with an empty title; an open
            // one shows the close warning text above a single close item.
            if (if_close_discuss.get()) {
                String reopenText = context.getText(R.string.re_open).toString();
                // Tapping the item closes the dialog before the network request starts.
                DialogUtils.showItemDialog(context, "", new String[]{reopenText}, R.color.text_blue, ((adapterView, view, i, l) -> {
                    DialogUtils.closeItemDialog();
                    openDiscuss();
                }));
            } else {
                close_tips = context.getText(R.string.close_discuss_tips).toString();
                close_discuss = context.getText(R.string.close_discuss).toString();

                DialogUtils.showItemDialog(context, close_tips, new String[]{close_discuss}, R.color.text_blue, ((adapterView, view, i, l) -> {
                    DialogUtils.closeItemDialog();
                    closeDiscuss();
                }));
            }
        }
    });

    /**
     * 删除讨论组
     */
    public BindingCommand deleteDiscussCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The texts are read from resources on every tap, so they follow the current locale.
            delete_tips = context.getText(R.string.delete_discuss_tips).toString();
            delete_discuss = context.getText(R.string.delete_discuss).toString();

            DialogUtils.showItemDialog(context, delete_tips, new String[]{delete_discuss}, R.color.red_fe3b30, (new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    DialogUtils.closeItemDialog();
                    // Deletion is only requested after the user taps the single red item.
                    ChatRequestHelper.getInstance().deleteDiscuss(chatId.get(), new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            // On success this screen finishes, then AppManager.finishAboveActivity
                            // is called with TeamMainActivity.
                            finish();

                            AppManager.getAppManager().finishAboveActivity(TeamMainActivity.class);
                        }
                    });
                }
            }));
        }
    });

    /**
     * 请求数据
     */
    public void loadInfo() {
        // The info is looked up by chatId; it is also re-run after a successful no-disturb change.
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId.get(), new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result leaves the previous bean, title and flags as they were.
                if (result != null) {
                    groupChatInfoBean = (GroupChatInfoBean) result.data;
                    groupTitle.set(groupChatInfoBean.title);

                    // 判断是否具有更新权限
                    ifHaveUpdatePermission();
                }
            }
        });
    }

    /**
     * 是否具有可以更新的权限
     */
    private void ifHaveUpdatePermission() {
        // The member type is matched against enum names as strings. For example, MEMBER_TYPE_ADMIN
        // turns on rename, invite and manager, but not isOwner.
        if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) ||
                TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())
        ) {

            haveUpdateNameNoticePermission.set(true);
            haveJoinPermission.set(true);
            isManager.set(true);

            if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
                isOwner = true;
            }
        } else {
            // Ordinary members get rename and invite rights only from the chat settings. A missing
            // chat_settings object turns both off.
            isManager.set(false);

            // 判断是否含有：普通群聊更新与邀请member的权限。如果没有最基本的更新的权限，则不允许变更群名称
            if (groupChatInfoBean.chat_settings != null && groupChatInfoBean.chat_settings.general_settings) {
                haveUpdateNameNoticePermission.set(true);
            } else {
                haveUpdateNameNoticePermission.set(false);
            }

            if (groupChatInfoBean.chat_settings != null && groupChatInfoBean.chat_settings.join_settings) {
                haveJoinPermission.set(true);
            } else {
                haveJoinPermission.set(false);
            }
        }
    }

    /**
     * 关闭讨论
     */
    private void closeDiscuss() {
        ChatRequestHelper.getInstance().closeDiscuss(chatId.get(), new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // No field of this view model changes here; the refreshChat event is the only
                // result of a successful close.
                EventBus.getDefault().post(EventBusEnum.refreshChat);
            }
        });
    }

    /**
     * 重新打开讨论
     */
    private void openDiscuss() {
        ChatRequestHelper.getInstance().openDiscuss(chatId.get(), new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Same as closing: a successful reopen only posts refreshChat.
                EventBus.getDefault().post(EventBusEnum.refreshChat);
            }
        });
    }

    /**
     * 取消话题顶部置顶
     */
    private void cancelTopDiscuss() {
        ChatRequestHelper.getInstance().cancelTopDiscuss(chatId.get(), new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Only posts refreshChat on success. On failure nothing is posted and the switch
                // is not reverted here.
                EventBus.getDefault().post(EventBusEnum.refreshChat);
            }
        });
    }

    /**
     * 话题置顶
     */
    private void topDiscuss() {
        ChatRequestHelper.getInstance().topDiscuss(chatId.get(), new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // Only posts refreshChat on success, like the cancel path.
                EventBus.getDefault().post(EventBusEnum.refreshChat);
            }
        });
    }
}
