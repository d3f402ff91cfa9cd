/*
 * Holds the state that the private chat settings layout binds to, plus the commands its views
 * fire. The activity fills chatId, chatType, chat, targetEid, title and name after each fetch, and
 * the commands read these fields. The commands open the member profile or the chat record search,
 * and change the pin and do-not-disturb settings through XChatSdkMethodManager. After a change,
 * the static needRefresh flags on ChatFragment and PrivateChatSettingActivity are set so that both
 * screens reload the next time they resume.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.MessageDialogUtils;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.xchat.ChatFragment;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class PrivateChatSettingViewModel extends BaseViewModel {
    //聊天id
    public int chatId;
    //聊天类型
    public String chatType;
    //聊天实体
    public UserChat chat;
    //对方id
    public String targetEid;
    //标题
    public String title;

    //是否置顶
    public ObservableField<Boolean> is_top = new ObservableField<>(false);
    //是否静音
    public ObservableField<Boolean> disturb = new ObservableField<>(false);
    public ObservableField<String> url = new ObservableField<>();
    /**
     * Holds the other member's display name, which the activity sets from
     * StringHandleUtils.getPrivateMember.
     */
    public ObservableField<String> name = new ObservableField<>();


    public BindingCommand userInfoCommand;
    public BindingCommand queryChatRecordCommand;
    /**
     * Receives the new state of the pin switch from the binding.
     */
    public BindingCommand<Boolean> topCommand;
    public BindingCommand<Boolean> disturbCommand;


    public BindingCommand clearChatRecordCommand;


    /**
     * All commands are created here and read the public fields only when they fire, so they see
     * whatever the activity set last.
     */
    public PrivateChatSettingViewModel(@NonNull Application application) {
        super(application);

        userInfoCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", targetEid);
                // A null or empty target id opens nothing, for example before the chat has been
                // fetched.
                if (TextUtils.isEmpty(targetEid)) return;
                startActivity(MemberInfoActivity.class, bundle);
            }
        });
        //查找聊天记录
        queryChatRecordCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putInt("chatId", chatId);
                bundle.putString("chatType", chatType);
                bundle.putString("title", title);
                // Passes chatId, chatType and title. No channelId is passed, so
                // QueryChatRecordActivity reads its default of 0.
                startActivity(QueryChatRecordActivity.class, bundle);
            }
        });
        //是否置顶
        topCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean checked) {
                // Nothing happens until the activity has fetched the chat.
                if (chat == null) return;
                // The Boolean is unboxed and compared with the cached state. A binding event
                // carrying the value already shown makes no SDK call.
                if (checked != chat.isTop) {
                    if (checked) {
                        // The callback is null, so the cached state and both refresh flags are
                        // updated whatever the server replies, and nothing is rolled back.
                        XChatSdkMethodManager.getInstance().setChat(chatId, "is_top", true, null);
                    } else {
                        XChatSdkMethodManager.getInstance().setChat(chatId, "is_top", false, null);
                    }
                    // Updating the cache means a repeated event with the same value is skipped by
                    // the check above.
                    chat.isTop = checked;
                    ChatFragment.needRefresh = true;
                    PrivateChatSettingActivity.needRefresh = true;
                }
            }
        });
        //是否消息免打扰
        disturbCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean checked) {
                if (chat == null) return;
                if (checked != (chat.dnd == 1)) {
                    int dnd = checked ? 1 : 0;
                    // The old value is saved so that a failure can restore it.
                    final int oldDnd = chat.dnd;
                    // The cache is updated before the request is sent, so the switch and the cache
                    // agree while the call is pending.
                    chat.dnd = dnd;
                    XChatSdkMethodManager.getInstance().setChatDnd(chatId, dnd, new XChatSdkMethodManager.AbstractOperate2CallBack() {
                        @Override
                        public void successCallBack(Boolean returnValue) {
                            // Unlike pin, the refresh flags are set only after the server
                            // confirms.
                            ChatFragment.needRefresh = true;
                            PrivateChatSettingActivity.needRefresh = true;
                        }

                        @Override
                        public void failCallBack(Throwable throwable) {
                            chat.dnd = oldDnd;
                            disturb.set(oldDnd == 1);
                            // ObservableField.set notifies only when the value differs, so
                            // notifyChange forces the bound switch to redraw back to its old
                            // state.
                            disturb.notifyChange();
                            ToastUtils.showShort("设置失败");
                        }
                    });
                }
            }
        });

        //清空聊天记录
        clearChatRecordCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                String[] str = new String[]{"清空聊天记录"};
                // Shows a list dialog with the single entry above, using the view model's context;
                // selecting it does nothing.
                MessageDialogUtils.showListDialog(context, "", str, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                    }
                });
            }
        });
    }


}
