/*
 * Runs the group management screen through a data-bound view model. initData reads the chat type,
 * chat id and group info from the intent and chooses the permission label text. It then copies
 * those values into the view model, asks the view model to load the info, and fetches the chat
 * itself. The fetched chat is stored on the view model when non-null. A static needRefresh flag
 * makes the info reload the next time the screen resumes.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.welveria.android.promise.AndroidExecutors;
import com.github.welveria.promise.functions.Action;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.databinding.ActivityGroupChatManagerBinding;

public class GroupChatManagerActivity extends BaseMVActivity<ActivityGroupChatManagerBinding, GroupChatManagerViewModel> implements View.OnClickListener {
    /**
     * Cleared in initData and in onResume; when it is true on resume, the info is loaded again
     * once.
     */
    public static boolean needRefresh;
    private String chatType;
    private int chatId;
    private GroupChatInfoBean groupChatInfoBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_manager;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return BR.viewModel;
    }


    @Override
    public void initData() {
        subTag = "群管理页面";
        needRefresh = false;

        Intent intent = getIntent();
        chatType = intent.getStringExtra("chatType");
        // chatId defaults to 0 when absent; a missing chatType is null, which then gets the
        // non-channel label.
        chatId = intent.getIntExtra("chatId",0);
        groupChatInfoBean = (GroupChatInfoBean) intent.getSerializableExtra("groupChatInfoBean");
        // Channel chats get only the notice permission label; every other type mentions both name
        // and notice.
        if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
            viewModel.updateNameNoticeString.set("允许群成员修改群公告");
        } else {
            viewModel.updateNameNoticeString.set("允许群成员修改群名称和群公告");
        }

        // Assigned before loadInfo is called, so the view model holds the chat identity and group
        // info by then.
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
        viewModel.groupChatInfoBean = groupChatInfoBean;
        viewModel.loadInfo();
        loadChat();

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonReturn) {
            viewModel.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before reloading, so later resumes do not reload again unless it is
        // set anew.
        if (needRefresh) {
            needRefresh = false;
            viewModel.loadInfo();
        }
    }

    public void loadChat() {
        // Callbacks are handed to the main-thread executor, so the view model is updated on the UI
        // thread. A null chat leaves the previous value in place, and errors are only logged.
        Client.xchatClient.fetchChat(chatType, chatId)
                .handleOn(AndroidExecutors.mainThread())
                .fulfilled(new Action<UserChat>() {
                    @Override
                    public void run(UserChat userChat) {
                        if (userChat != null) {
                            viewModel.chat = userChat;
                        }
                    }
                })
                .rejected(new Action<Throwable>() {
                    @Override
                    public void run(Throwable e) {
                        e.printStackTrace();
                        MLog.i("getChat" , "run e = " + e);
                    }
                })
                .settled(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Chat", "获取会话完成");
                    }
                });

    }
}
