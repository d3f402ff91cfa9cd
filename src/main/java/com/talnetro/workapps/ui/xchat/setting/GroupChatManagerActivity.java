/*
 * Opens a group management screen. It reads the chat id, the chat type and an optional group info
 * bean from the launching Intent and closes at once when the id is missing or not positive. The
 * values are copied into the view model, which then loads the group's settings and role flags from
 * the server, while the chat object itself is fetched through the chat SDK. A static flag, when
 * set, reloads the settings the next time the screen resumes.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.chat.GroupChatInfoBean;
import com.talnetro.workapps.databinding.ActivityGroupChatManagerBinding;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

/**
 * description: 群管理页面
 */
public class GroupChatManagerActivity extends BaseMVActivity<ActivityGroupChatManagerBinding, GroupChatManagerViewModel> implements View.OnClickListener {
    private String chatType;
    private int chatId;
    private GroupChatInfoBean groupChatInfoBean;
    /**
     * Static, so every instance shares it. initData clears it so a value left over from an earlier
     * screen does not cause an extra reload.
     */
    public static boolean needRefresh;

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        subTag = "群管理页面";
        needRefresh = false;
        Intent intent = getIntent();
        chatType = intent.getStringExtra("chatType");
        // A missing extra defaults to 0, which the check below treats as invalid.
        chatId = intent.getIntExtra("chatId", 0);
        groupChatInfoBean = (GroupChatInfoBean) intent.getSerializableExtra("groupChatInfoBean");

        if (chatId <= 0) {
            finish();
            return;
        }

        // Channels only let members edit the notice, so the toggle label drops the name part.
        if (TextUtils.equals(chatType, ChatType.CHANNEL.name)) {
            viewModel.updateNameNoticeString.set("允许群成员修改群公告");
        } else {
            viewModel.updateNameNoticeString.set("允许群成员修改群名称和群公告");
        }

        // These must be set before loadInfo, which sends chatId and reads chatType when it works
        // out the roles.
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;
        viewModel.groupChatInfoBean = groupChatInfoBean;

        viewModel.loadInfo();

        loadChat();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                viewModel.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before reloading so each request to refresh causes one reload.
            needRefresh = false;
            viewModel.loadInfo();
        }
    }

    public void loadChat() {
        // Only a non-null result replaces viewModel.chat. On failure the previous value stays as
        // it was.
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat info) {
                if (info != null) {
                    viewModel.chat = info;
                }
            }

            @Override
            public void failCallBack(Throwable e) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_chat_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
