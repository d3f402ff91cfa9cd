/*
 * Settings screen for a one-to-one chat. It fetches the chat and fills the view model with its pin
 * and do-not-disturb flags, title, the other party's id, name and avatar. Adding members opens a
 * member picker. The picked members, the current user and the other party then form a new
 * multi-user chat, which opens in place of this screen. The static needRefresh flag, reset in
 * initData, lets other code ask for one reload on the next onResume.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.User;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityPrivateChatSettingBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateChatSettingActivity extends BaseMVActivity<ActivityPrivateChatSettingBinding, PrivateChatSettingViewModel> implements View.OnClickListener {
    private int chatId;
    private String chatType;
    private UserChat userChat;
    /**
     * Static, so any instance or other class can set it; onResume clears it before reloading, so
     * one request gives one reload.
     */
    public static boolean needRefresh;

    @Override
    public void initData() {
        subTag = "私聊设置页面";
        // Reset on start so a value left by an earlier instance does not cause an extra fetch on
        // the first onResume.
        needRefresh = false;
        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
        loadChat();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_private_chat_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeAddMember:
                AddMemberParameterEntity entity=new AddMemberParameterEntity();
                entity.addType= AddMemberTypeEnum.AddChatGroupMember;
                entity.title="选择成员";
                // The picker's result comes back to onActivityResult under REQUEST_CODE.
                startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity",entity), REQUEST_CODE);
                break;
        }
    }


    public void loadChat() {
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        // Stored even when null; onActivityResult needs a non-null chat, so
                        // members picked before the fetch succeeds are ignored.
                        PrivateChatSettingActivity.this.userChat = userChat;
                        if (userChat != null) {
                            viewModel.chat = userChat;
                            viewModel.is_top.set(userChat.isTop);
                            // Only a dnd value of 1 turns do-not-disturb on; any other value shows
                            // it off.
                            viewModel.disturb.set(userChat.dnd == 1);

                            viewModel.title = userChat.chat.title;
                            viewModel.targetEid = userChat.targetEid;

                            MemberBean memberBean = StringHandleUtils.getPrivateMember(userChat);
                            // When the other party cannot be found, the name field keeps its
                            // previous value while the logo is still set.
                            if (memberBean != null) {
                                viewModel.name.set(memberBean.name);
                            }
                            StringHandleUtils.setPrivateLogo(userChat, binding.imageLogo);
                        }
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable t) {
                        t.printStackTrace();
                        MLog.i("XChatUtils", "run e = " + t);
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Chat", "获取会话完成");
                    }
                });
    }

    private static int REQUEST_CODE = 21;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择完好友回调
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Both the returned data and a loaded chat must exist before a new chat is built.
            if (data != null && userChat != null) {
                List<MemberBean> mList = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                String oid = ParseCompanyToken.getOid();
                // The array holds the picked members plus two slots. For example, 3 picked members
                // give 5 users: indexes 0 to 2 are the picked members, 3 is the current user and 4
                // is the other party of this chat.
                User[] users = new User[mList.size() + 2];
                for (int i = 0; i < mList.size(); i++) {
                    MemberBean memberBean = mList.get(i);
                    users[i] = new User("", oid, memberBean.empid, "teamix-app-android");
                }

                users[mList.size()] = new User("", oid, ParseCompanyToken.getEmpid(), "teamix-app-android");


                users[mList.size() + 1] = new User("", oid, userChat.targetEid, "teamix-app-android");

                // This local shadows the chatType field, so the call below passes the USERS type's
                // name, not the type this screen was opened with.
                ChatType chatType = ChatType.USERS;
                Client.xchatClient.newChat(chatType, "", users, "").handleOn(AndroidExecutors.mainThread())
                        .fulfilled(new Action<UserChat>() {
                            @Override
                            public void run(final UserChat chat) {
                                // Opens the new chat, closes this settings screen and asks the
                                // chat list to refresh.
                                XChatUtils.getInstance().goToPrivateChat(context, chat.chatId,chatType.name,0);
                                finish();
                                EventBus.getDefault().post(EventBusEnum.refreshChatList);
                            }
                        })
                        .rejected(new Action<Throwable>() {
                            @Override
                            public void run(Throwable t) {
                                MLog.i("XChatUtils", "newChat e = " + t);
                                // On failure the error is logged and a toast is shown; this screen
                                // stays open.
                                Toast.makeText(context, "创建群聊失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loadChat, so a resume that follows does not fetch again
        // unless the flag is set anew.
        if (needRefresh) {
            needRefresh = false;
            loadChat();
        }
    }
}
