/*
 * Backs the group chat settings screen. loadInfo fetches the chat's details, fills the bound
 * fields (title, combined notice, reminder label) and then works out the current user's rights
 * from their member type and the chat's settings. The binding commands read that shared state.
 * They either open a sub-page with a Bundle of chatId, chatType and what that page needs, or send
 * a change (pin, do-not-disturb, leave) through XChatUtils or Client.xchatClient. chatId must be
 * set before anything runs, and commands that read groupChatInfoBean need a finished loadInfo
 * first.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.helper.team.ChatRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.io.Serializable;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * description: 群聊详细设置管理viewModel
 */
public class GroupChatSettingViewModel extends BaseViewModel {

    /**
     * Every command and loadInfo unboxes this with get() into an int, so it must hold a value
     * before the screen is used; an empty field throws NullPointerException.
     */
    public ObservableField<Integer> chatId = new ObservableField<>();// 群聊id
    /**
     * Only ifHaveUpdatePermission changes it, setting it true for the owner type and otherwise
     * leaving it as it was; it is handed to the chat-record search page.
     */
    private boolean isOwner = false;// 是否是群主
    public String chatType;// 群聊type
    public int dnd;// 消息免打扰类型

    public GroupChatInfoBean groupChatInfoBean;// 群聊详情信息对象
    public List<MemberBean> memberBeans;// 成员信息列表
    public ObservableField<Boolean> haveUpdateNameNoticePermission = new ObservableField<>(false);// 是否有修改群名称和群公告的权限
    public ObservableField<Boolean> haveJoinPermission = new ObservableField<>(false);// 是否有加入审批权限
    public ObservableField<Boolean> isManager = new ObservableField<>(false);// 是否是管理员
    public ObservableField<Boolean> is_top = new ObservableField<>(false);// 是否开启会话置顶
    public ObservableField<Boolean> groupNoticeIsEmpty = new ObservableField<>(true);// 群公告是否为空

    /**
     * Only topCommand reads it; while it is null the pin switch does nothing.
     */
    public UserChat chat;// 当前聊天对象
    public String title;//群聊标题
    public String ownerId;// 群主id
    public List<String> managerIdList;// 管理员id列表

    public ObservableField<String> groupTitle = new ObservableField<>();// 群聊名称
    public ObservableField<String> groupNotice = new ObservableField<>();// 群公告
    public ObservableField<String> memberSize = new ObservableField<>();// 群成员数量
    public ObservableField<String> msgRemind = new ObservableField<>();// 消息提醒方式
    /**
     * Single-delivery event that ifHaveUpdatePermission fires on every successful load, with the
     * same value it gives haveUpdateNameNoticePermission.
     */
    public SingleLiveEvent<Boolean> canUpdateNameNotice = new SingleLiveEvent<>();// 能否修改群名称和群公告

    /**
     * The order is tied to msgRemindCommand's switch, which turns a picked position into a
     * do-not-disturb code.
     */
    private String[] remindArray = {"全部提示", "只提示@我的", "不提示"};// 消息提醒方式选项列表

    /**
     * Used only to turn the current User into the JSON string that exitChat receives.
     */
    private Gson gson;

    public GroupChatSettingViewModel(@NonNull Application application) {
        super(application);

        gson = new Gson();
    }


    /************************************** command ****************************************/
    /**
     * 成员管理
     */
    public BindingCommand memberManagerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The cast needs memberBeans to be null or a list class that is Serializable, such as
            // ArrayList, otherwise it throws ClassCastException.
            bundle.putSerializable("members", (Serializable) memberBeans);
            bundle.putInt("chatId", chatId.get());
            bundle.putString("chatType", chatType);
            bundle.putBoolean("haveJoinPermission", haveJoinPermission.get());
            startActivity(GroupChatMemberActivity.class, bundle);
        }
    });

    /**
     * 群聊名称command
     */
    public BindingCommand groupNameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Before any load this flag is false, so the toast is shown.
            if (haveUpdateNameNoticePermission.get())
            {
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId.get());
                bundle.putString("chatType", chatType);
                // groupChatInfoBean is only assigned in loadInfo, so this needs one successful
                // load first.
                bundle.putString("groupName", groupChatInfoBean.title);
                startActivity(GroupNameActivity.class, bundle);
            }
            else
                DialogUtils.showShortToast(context, "您没有权限修改群名称");
        }
    });

    /**
     * 群公告command
     */
    public BindingCommand groupNoticeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A member without edit rights can still open an existing notice read-only: notice_id
            // 5 with no permission opens the page with canEdit false, while notice_id 0 with no
            // permission only shows the toast.
            if (groupChatInfoBean.notice_id != 0 || haveUpdateNameNoticePermission.get())
            {
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId.get());
                bundle.putInt("noticeId", groupChatInfoBean.notice_id);
                bundle.putString("chatType", chatType);
                bundle.putBoolean("canEdit", haveUpdateNameNoticePermission.get());
                startActivity(GroupNoticeActivity.class, bundle);
            } else
                DialogUtils.showShortToast(context, "您没有权限修改群公告");
        }
    });

    /**
     * 群管理command
     */
    public BindingCommand groupManagerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId.get());
            bundle.putString("chatType", chatType);
            // The whole details object goes to the manager page, so it is only as current as the
            // last loadInfo.
            bundle.putSerializable("groupChatInfoBean", groupChatInfoBean);
            startActivity(GroupChatManagerActivity.class, bundle);
        }
    });

    /**
     * 查找聊天纪录command
     */
    public BindingCommand queryChatRecordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId.get());
            bundle.putString("chatType", chatType);
            bundle.putString("title", title);
            bundle.putBoolean("isOwner", isOwner);
            startActivity(QueryChatRecordActivity.class, bundle);
        }
    });

    /**
     * 会话置顶command
     */
    public BindingCommand<Boolean> topCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            // Acting only when the switch differs from chat.isTop means setting it to its current
            // state sends nothing; isOpen is unboxed here, so a null value would throw.
            if (chat != null && isOpen != chat.isTop) {
                if (isOpen)
                    XChatUtils.getInstance().setChatTopOrRemove(chatId.get(), "is_top", true);
                else
                    XChatUtils.getInstance().setChatTopOrRemove(chatId.get(), "is_top", false);
                // The local chat copy is updated right after the request so the next toggle
                // compares against the new state.
                chat.isTop = isOpen;

                // Reloads the bound details and permissions from the server after the change.
                loadInfo();
            }
        }
    });

    /**
     * 消息提醒配置
     */
    public BindingCommand msgRemindCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "选择消息提醒方式", remindArray, R.color.text_color, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    DialogUtils.closeItemDialog();

                    // Until the next loadInfo the label is the picked dialog text; loadInfo then
                    // replaces it with its own label for the stored code.
                    msgRemind.set(remindArray[position]);
                    // Positions do not map to codes in order: position 1 ("only @me") sends 2 and
                    // position 2 ("no reminders") sends 1. These match the codes loadInfo reads
                    // back, where 1 is do-not-disturb and 2 is @-mentions only.
                    switch (position)
                    {
                        case 0:
                            Client.xchatClient.setChatDnd(chatId.get(), 0);
                            break;
                        case 1:
                            Client.xchatClient.setChatDnd(chatId.get(), 2);
                            break;
                        case 2:
                            Client.xchatClient.setChatDnd(chatId.get(), 1);
                            break;
                    }
                }
            });
        }
    });

    /**
     * 退出群聊command
     */
    public BindingCommand exitChatCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "退出后不会通知群聊中其他成员，且不再接收此群聊消息", new String[]{"退出群聊"}, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    DialogUtils.closeItemDialog();

                    // The member to remove is the current user, built from XChatUtils' oid and
                    // emid and sent as a one-element array holding its JSON.
                    User user = new User(XChatUtils.getInstance().oid, XChatUtils.getInstance().emid);
                    String strUser = gson.toJson(user);
                    Client.xchatClient.exitChat(chatId.get(), new String[]{strUser});
                    // Nothing waits for a reply: the exit request is sent, this screen finishes,
                    // and then finishAboveActivity is called with MainActivity.class.
                    finish();
                    AppManager.getAppManager().finishAboveActivity(MainActivity.class);
                }
            });
        }
    });

    /**
     * 清空聊天记录command
     */
    public BindingCommand clearChatRecordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * 判断当前群聊人是否拥有修改群名称和群公告以及添加成员的权限
     */
    private void ifHaveUpdatePermission() {

        // Owner, admin and super types all get every right; only the owner type also sets isOwner.
        if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_ADMIN.name()) ||
                TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
            haveUpdateNameNoticePermission.set(true);// 修改群名和群公告权限
            canUpdateNameNotice.setValue(true);//改变能否修改权限
            haveJoinPermission.set(true);//加入审批权限
            isManager.set(true);// 管理员权限(添加加入设置管理权限)
            if (TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())) {
                isOwner = true;// 当前用户为群主
            }
        } else {
            // Ordinary members get each right only when chat_settings exists and its matching flag
            // is on: general_settings for name and notice, join_settings for join approval. A
            // missing chat_settings denies both.
            isManager.set(false);    // 非管理员权限(关闭加入设置管理权限)

            if (null == groupChatInfoBean.chat_settings || !groupChatInfoBean.chat_settings.general_settings) {
                haveUpdateNameNoticePermission.set(false);
                canUpdateNameNotice.setValue(false);// 禁止修改群名和群公告权限
            } else {
                haveUpdateNameNoticePermission.set(true);
                canUpdateNameNotice.setValue(true);//改变能否修改权限
            }
            if (null == groupChatInfoBean.chat_settings || !groupChatInfoBean.chat_settings.join_settings)
                haveJoinPermission.set(false);// 禁止加入审核权限
            else
                haveJoinPermission.set(true);// 有加入审核权限
        }
    }

    /**
     * 设置群聊数据
     */
    public void loadInfo() {
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId.get(), new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {

            @Override
            public void onSuccessResult(NormalResult result) {
                // A null result leaves every field as it was.
                if (null != result) {
                    // result.data is cast, so it must be a GroupChatInfoBean.
                    groupChatInfoBean = (GroupChatInfoBean) result.data;

                    // A code outside 0 to 2 leaves the previous reminder label in place.
                    switch (groupChatInfoBean.dnd) {
                        case 0:
                            msgRemind.set("全部提示");
                            break;
                        case 1:
                            msgRemind.set("免打扰");
                            break;
                        case 2:
                            msgRemind.set("仅@我的消息");
                            break;
                    }

                    groupTitle.set(groupChatInfoBean.title);

                    // Notice title and content are joined with one space when both exist. Notice
                    // "A" and content "B" give "A B", content alone gives "B", and neither gives
                    // an empty string.
                    String notice = "";
                    if (!TextUtils.isEmpty(groupChatInfoBean.notice))
                        notice = groupChatInfoBean.notice;
                    if (!TextUtils.isEmpty(groupChatInfoBean.notice_content)) {
                        if (!TextUtils.isEmpty(notice))
                            notice += " " + groupChatInfoBean.notice_content;
                        else
                            notice += groupChatInfoBean.notice_content;
                    }
                    groupNotice.set(notice);

                    // The empty flag follows the combined string, so a notice made only of content
                    // still counts as present.
                    if (TextUtils.isEmpty(notice))
                        groupNoticeIsEmpty.set(true);
                    else
                        groupNoticeIsEmpty.set(false);

                    // Rights are worked out last, from the groupChatInfoBean just stored, so they
                    // match the details just shown.
                    ifHaveUpdatePermission();
                }
            }
        });
    }

}
