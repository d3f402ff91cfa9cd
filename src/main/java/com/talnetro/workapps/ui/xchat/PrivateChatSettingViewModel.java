/*
 * Backs a private chat's settings screen with bound fields for pinning, do-not-disturb, avatar and
 * name, plus commands that the layout fires. The host sets targetEid, chatId, chatType, title and
 * chat before the commands are used. Two commands open other screens with those values in a
 * Bundle. The pin and do-not-disturb commands act only when chat is set and the switch value
 * differs from the cached chat state. They send the change through XChatUtils or
 * Client.xchatClient, update the cached chat, and raise static needRefresh flags on ChatFragment
 * and PrivateChatSettingActivity.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.dialog.MessageDialogUtils;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class PrivateChatSettingViewModel extends BaseViewModel {
    public ObservableField<Boolean> is_top = new ObservableField<>(false);
    public ObservableField<Boolean> disturb = new ObservableField<>(false);
    public ObservableField<String> url = new ObservableField<>();   //用户头像
    public ObservableField<String> name = new ObservableField<>();
    public String targetEid;     //对方用户id
    public int chatId;
    public String title;
    public String chatType;
    /**
     * Cached chat state that the two switch commands compare against and update; while it is null,
     * toggling either switch does nothing.
     */
    public UserChat chat;
    public PrivateChatSettingViewModel(@NonNull Application application) {
        super(application);
    }

    //启动个人数据界面
    public BindingCommand userInfoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The other user's id travels under the key memberId.
            bundle.putString("memberId", targetEid);
            startActivity(MemberInfoActivity.class, bundle);
        }
    });
    //查找聊天记录
    public BindingCommand queryChatRecordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends the same chatId, chatType and title keys that QueryChatRecordActivity reads in
            // initData; channelId is not sent, so that screen falls back to its default of 0.
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId);
            bundle.putString("chatType", chatType);
            bundle.putString("title", title);
            startActivity(QueryChatRecordActivity.class, bundle);
        }
    });
    //对话置顶开关切换
    public BindingCommand<Boolean> topCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean istopCheck) {
            if (chat != null) {
                // Comparing with the cached value means delivering the state the chat already has
                // sends no request and raises no refresh flags.
                if (istopCheck != chat.isTop) {
                    if (istopCheck) {
                        //对话置顶
                        XChatUtils.getInstance().setChatTopOrRemove(chatId, "is_top", true);
                    } else {
                        XChatUtils.getInstance().setChatTopOrRemove(chatId, "is_top", false);
                    }
                    // Writing the new value into the cache keeps the next toggle compared against
                    // what was just sent.
                    chat.isTop = istopCheck;
                    // These are static flags, so a screen that checks them later sees that the
                    // chat list changed.
                    ChatFragment.needRefresh = true;
                    PrivateChatSettingActivity.needRefresh = true;
                }
            }

        }
    });
    //消息免打扰开关切换
    public BindingCommand<Boolean> disturbCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean disturbCheck) {
            if (chat != null) {
                // dnd is kept as an int, and only 1 counts as on, so any other stored value reads
                // as off here.
                if (disturbCheck != (chat.dnd == 1)) {
                    if (disturbCheck) {
                        //开启免打扰
                        Client.xchatClient.setChatDnd(chatId, 1);
                    } else {
                        Client.xchatClient.setChatDnd(chatId, 0);
                    }
                    // Writes back in the same 1/0 encoding that the comparison above expects.
                    chat.dnd = disturbCheck ? 1 : 0;
                    ChatFragment.needRefresh = true;
                    PrivateChatSettingActivity.needRefresh = true;
                }
            }

        }
    });
    //清空聊天记录
    public BindingCommand clearChatRecordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Shows a list dialog with an empty title and a single entry.
            MessageDialogUtils.showListDialog(context,
                    "",
                    new String[]{"清空聊天记录"},
                    new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                        }
                    });
        }
    });
}
