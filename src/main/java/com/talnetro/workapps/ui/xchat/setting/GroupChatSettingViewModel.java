/*
 * Backs the group chat settings screen. loadInfo fetches the group's info from the server and
 * stores it in groupChatInfoBean, then derives the shown title, notice text, reminder label and
 * permission flags from it. Each binding command does one of two things: it opens a follow-up
 * screen with a Bundle built from chatId, chatType and the loaded info, or it sends a change (pin,
 * do-not-disturb mode, leaving) through XChatSdkMethodManager and calls loadInfo again. Several
 * commands read groupChatInfoBean, which is only assigned in loadInfo's success callback, so they
 * need a completed load first.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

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
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GroupChatSettingViewModel extends BaseViewModel {

    /**
     * Must hold a value before loadInfo or any command runs, because each one passes chatId.get()
     * where an int is expected.
     */
    public ObservableField<Integer> chatId ;

    public String title;
    public String chatType;

    /**
     * Local chat record. topCommand and noDisturbCommand return at once while it is null, and
     * topCommand compares against and updates its isTop.
     */
    public UserChat chat;
    public ObservableField<Boolean> haveUpdateNameNoticePermission;
    public ObservableField<Boolean> haveJoinPermission;
    public ObservableField<Boolean> isManager;
    public ObservableField<Boolean> is_top;
    public ObservableField<Boolean> groupNoticeIsEmpty;

    public ObservableField<String> groupTitle;
    public ObservableField<String> groupNotice;
    // 当前用户是否群主
    private boolean isOwner = false;

    public ObservableField<String> memberSize;
    public ObservableField<String> msgRemind;
    /**
     * One-shot event set to the same value as haveUpdateNameNoticePermission every time
     * ifHaveUpdatePermission runs, so observers get the permission result after each load.
     */
    public SingleLiveEvent<Boolean> canUpdateNameNotice;

    public GroupChatInfoBean groupChatInfoBean;
    public List<MemberBean> memberBeans;

    public List<String> managerIdList;

    public String ownerId;

    public int dnd;
    /**
     * The reminder dialog's item position indexes this array, and msgRemindCommand maps positions
     * 0, 1 and 2 to dnd modes 0, 2 and 1.
     */
    String[] remindArray = new String[]{"全部提示", "只提示@我的", "不提示"};

    // 查看群成员
    public BindingCommand memberManagerCommand;
    // 群聊名称
    public BindingCommand groupNameCommand;
    // 群公告
    public BindingCommand groupNoticeCommand;
    public BindingCommand groupManagerCommand;

    public BindingCommand queryChatRecordCommand;
    // 置顶聊天
    public BindingCommand<Boolean> topCommand;
    // 消息提醒
    public BindingCommand msgRemindCommand;
    // 退出群聊
    public BindingCommand exitChatCommand;
    // 清空聊天记录
    public BindingCommand clearChatRecordCommand;

    // 新消息通知
    public ObservableField<Boolean> if_no_disturb;
    // 新消息通知
    public BindingCommand<Boolean> noDisturbCommand;


    private Gson gson;

    public GroupChatSettingViewModel(@NonNull Application application) {
        super(application);

        chatId = new ObservableField<>();
        haveUpdateNameNoticePermission = new ObservableField<>(false);
        haveJoinPermission = new ObservableField<>(false);
        isManager = new ObservableField<>(false);
        is_top = new ObservableField<>(false);
        groupNoticeIsEmpty = new ObservableField<>(true);

        groupTitle=new ObservableField<>();
        groupNotice=new ObservableField<>();

        memberSize=new ObservableField<>();
        msgRemind=new ObservableField<>();

        canUpdateNameNotice = new SingleLiveEvent<>();

        memberManagerCommand=new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle=new Bundle();
                // The cast to Serializable succeeds for null or for a Serializable list
                // implementation such as ArrayList; any other List type would throw
                // ClassCastException here.
                bundle.putSerializable("members", (Serializable) memberBeans);
                bundle.putInt("chatId",chatId.get());
                bundle.putString("chatType",chatType);
                bundle.putBoolean("haveJoinPermission",haveJoinPermission.get());
                startActivity(GroupChatMemberActivity.class,bundle);
            }
        });
        groupNameCommand=new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Reads the flag last written by ifHaveUpdatePermission. It starts false, so
                // before a load finishes every user gets the toast.
                if(haveUpdateNameNoticePermission.get()){
                    Bundle bundle=new Bundle();
                    bundle.putInt("chatId",chatId.get());
                    bundle.putString("chatType",chatType);
                    bundle.putString("groupName",groupChatInfoBean.title);
                    startActivity(GroupNameActivity.class,bundle);
                }else{
                    DialogUtils.showShortToast(context,"您没有权限修改群名称");
                }
            }
        });
        // 没有公告且无修改权限时不允许进入
        groupNoticeCommand=new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // A notice_id of 0 means there is no notice. With notice_id 5 and no permission
                // the screen still opens, but canEdit is false, so it can only show the existing
                // notice.
                if(groupChatInfoBean.notice_id!=0||haveUpdateNameNoticePermission.get()){
                    Bundle bundle=new Bundle();
                    bundle.putInt("chatId",chatId.get());
                    bundle.putInt("noticeId",groupChatInfoBean.notice_id);
                    bundle.putString("chatType",chatType);
                    bundle.putBoolean("canEdit",haveUpdateNameNoticePermission.get());
                    startActivity(GroupNoticeActivity.class,bundle);
                }else{
                    DialogUtils.showShortToast(context,"您没有权限修改群公告");
                }
            }
        });
        groupManagerCommand=new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle=new Bundle();
                bundle.putInt("chatId",chatId.get());
                bundle.putString("chatType",chatType);
                // Hands over the whole loaded bean, so the manager screen sees the same type and
                // settings that produced this screen's flags.
                bundle.putSerializable("groupChatInfoBean",groupChatInfoBean);
                startActivity(GroupChatManagerActivity.class,bundle);
            }
        });


        queryChatRecordCommand=new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle=new Bundle();
                bundle.putInt("chatId",chatId.get());
                bundle.putString("chatType",chatType);
                // Passes the title field set by the caller, not the groupTitle value refreshed by
                // loadInfo.
                bundle.putString("title",title);
                // 是否群主
                bundle.putBoolean("isOwner",isOwner);
                startActivity(QueryChatRecordActivity.class,bundle);
            }
        });


        topCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean isTop) {
                // Ignores switch events that already match chat.isTop, for example when the
                // binding re-applies the current state, so no SDK call is made when nothing
                // changed.
                if (chat == null || isTop == chat.isTop) {
                    return;
                }
                if (isTop) {
                    // Sends the pin flag without a callback, so the local chat.isTop below is
                    // updated regardless of the result, and loadInfo then refreshes the screen.
                    XChatSdkMethodManager.getInstance().setChat(chatId.get(), "is_top", true, null);
                } else {
                    XChatSdkMethodManager.getInstance().setChat(chatId.get(), "is_top", false, null);
                }
                chat.isTop = isTop;
                loadInfo();
            }
        });

        msgRemindCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                DialogUtils.showItemDialog(
                        context,
                        "选择消息提醒方式",
                        remindArray,
                        R.color.text_color,
                        ((parent, view, position, id) -> {
                            // The dialog is closed first, so the rest of the handler runs with the
                            // list already dismissed.
                            DialogUtils.closeItemDialog();
                            // The old label is kept because the new one is shown before the server
                            // answers, and failCallBack puts it back.
                            String oldRemind = msgRemind.get();
                            msgRemind.set(remindArray[position]);
                            // 0：全部提示，2：只提示@我的，1：不提示
                            int dndMode = 0;
                            // The default branch keeps mode 0. It cannot be reached while
                            // remindArray has exactly three items.
                            switch (position) {
                                case 0:
                                    dndMode = 0;
                                    break;
                                case 1:
                                    dndMode = 2;
                                    break;
                                case 2:
                                    dndMode = 1;
                                    break;
                                default:
                                    break;
                            }
                            XChatSdkMethodManager.getInstance().setChatDnd(chatId.get(), dndMode, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                                @Override
                                public void successCallBack(Boolean data) {
                                    // On success the label is rebuilt from the server's dnd value
                                    // in loadInfo, replacing the text chosen from remindArray.
                                    loadInfo();
                                }

                                @Override
                                public void failCallBack(Throwable err) {
                                    msgRemind.set(oldRemind);
                                    DialogUtils.showShortToast(context, "设置失败");
                                }
                            });
                        })
                );
            }
        });

        exitChatCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // The dialog has a single entry, so any tap on it confirms leaving.
                DialogUtils.showItemDialog(context, "退出后不会通知群聊中其他成员，且不再接收此群聊消息", new String[]{"退出群聊"}, R.color.red_fe3b30, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DialogUtils.closeItemDialog();
                        // The exit request lists only the current user's eid, so this removes the
                        // user themselves and no other members.
                        List<String> list = new ArrayList<>();
                        list.add(XChatUtils.getInstance().getEid());
                        XChatSdkMethodManager.getInstance().exitChat(chatId.get(), chatType, list, new XChatSdkMethodManager.AbstractChatCallBack() {
                            @Override
                            public void successCallBack(UserChat userChat) {
                                // On success this screen is finished first, then
                                // AppManager.finishAboveActivity is called with MainActivity.
                                finish();
                                AppManager.getAppManager().finishAboveActivity(MainActivity.class);
                            }

                            @Override
                            public void failCallBack(Throwable err) {
                                DialogUtils.showShortToast(context, context.getText(R.string.exit_fail).toString());
                            }
                        });
                    }
                });
            }
        });

        clearChatRecordCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
            }
        });


        // Starts false until the user toggles it. loadInfo does not update it from the server's
        // dnd value.
        if_no_disturb = new ObservableField<>(false);
        noDisturbCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean status) {
                // status.equals is used because both sides are Boolean objects. A tap that repeats
                // the current state makes no SDK call.
                if (chat == null || status.equals(if_no_disturb.get())) {
                    return;
                }
                // True selects mode 1 and false selects mode 0. Toggling either way therefore
                // replaces mode 2 if it was chosen in the reminder dialog.
                int dndMode = status ? 1 : 0;
                // The switch state is changed optimistically, and failCallBack flips it back with
                // !status.
                if_no_disturb.set(status);
                XChatSdkMethodManager.getInstance().setChatDnd(chatId.get(), dndMode, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                    @Override
                    public void successCallBack(Boolean data) {
                        loadInfo();
                    }

                    @Override
                    public void failCallBack(Throwable err) {
                        if_no_disturb.set(!status);
                        DialogUtils.showShortToast(context, "设置失败");
                    }
                });
            }
        });
        gson = new Gson();
    }


    /**
     * Owner, admin and super types get every permission flag and isManager, and only the owner
     * type also sets isOwner. For other types, name and notice editing follows
     * chat_settings.general_settings and inviting follows join_settings. For example, a plain
     * member with general_settings true and join_settings false may edit the name but has
     * haveJoinPermission false. A null chat_settings denies both.
     */
    private void ifHaveUpdatePermission(){
        if(TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())||TextUtils.equals(groupChatInfoBean.type,MemberTypeEnum.MEMBER_TYPE_ADMIN.name())||TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_SUPER.name())){
            haveUpdateNameNoticePermission.set(true);
            canUpdateNameNotice.setValue(true);
            haveJoinPermission.set(true);
            isManager.set(true);
            if(TextUtils.equals(groupChatInfoBean.type, MemberTypeEnum.MEMBER_TYPE_OWNER.name())){
                // 群主
                isOwner = true;
            }
        }else{
            isManager.set(false);
            if(groupChatInfoBean.chat_settings!=null&&groupChatInfoBean.chat_settings.general_settings){
                haveUpdateNameNoticePermission.set(true);
                canUpdateNameNotice.setValue(true);
            }else{
                haveUpdateNameNoticePermission.set(false);
                canUpdateNameNotice.setValue(false);
            }
            if(groupChatInfoBean.chat_settings!=null&&groupChatInfoBean.chat_settings.join_settings){
                haveJoinPermission.set(true);
            }else{
                haveJoinPermission.set(false);
            }
        }
    }

    /**
     * Asynchronous: fields change only inside onSuccessResult, and a null result leaves every
     * field as it was.
     */
    public void loadInfo(){
        ChatRequestHelper.getInstance().getGroupChatInfo(GroupChatInfoBean.class, chatId.get(), new AbstractRetrofitCallBack<GroupChatInfoBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<GroupChatInfoBean> result) {
                if(null!=result){
                    groupChatInfoBean =result.data;
                    // A dnd value outside 0 to 2 leaves msgRemind unchanged.
                    switch (groupChatInfoBean.dnd){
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
                    // The notice text joins notice and notice_content with one space when both are
                    // present. For example, "Meeting" and "at 3" give "Meeting at 3", and content
                    // alone gives just the content.
                    String noticeText="";
                    if(!TextUtils.isEmpty(groupChatInfoBean.notice)){
                        noticeText=groupChatInfoBean.notice;
                    }
                    if(!TextUtils.isEmpty(groupChatInfoBean.notice_content)){
                        if(!TextUtils.isEmpty(noticeText)){
                            noticeText=noticeText+" "+groupChatInfoBean.notice_content;
                        }else{
                            // noticeText is empty in this branch, so the result equals
                            // notice_content.
                            noticeText=noticeText+groupChatInfoBean.notice_content;
                        }
                    }
                    groupNotice.set(noticeText);
                    if(TextUtils.isEmpty(noticeText)){
                        groupNoticeIsEmpty.set(true);
                    }else{
                        groupNoticeIsEmpty.set(false);
                    }
                    // Runs last because it reads the groupChatInfoBean assigned above.
                    ifHaveUpdatePermission();
                }
            }
        });
    }
}
