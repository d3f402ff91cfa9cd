/*
 * Shows and edits the settings of a one-to-one chat. initData reads the chat id and type from the
 * launching intent, and loadChat fetches the chat through XChatSdkMethodManager. On success it
 * copies the pin state, the do-not-disturb state, the title, the target id and the other member's
 * name into the view model that the layout binds to. A reload runs on the refreshChat or
 * refreshChatLoseInit EventBus events, and in onResume when the static needRefresh flag is set;
 * the view model sets that flag after a change. Members picked in AddMemberActivity are merged
 * with the current members and passed to newChat. The EventBus registration made in initData is
 * removed in onDestroy.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.AppManager;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.MainActivity;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ReportActivity;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityPrivateChatSettingBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import x.common.util.AndroidUtils;

public class PrivateChatSettingActivity extends BaseMVActivity<ActivityPrivateChatSettingBinding, PrivateChatSettingViewModel> implements View.OnClickListener {


    /**
     * 需要刷新
     */
    public static boolean needRefresh;
    /**
     * Tags the AddMemberActivity request so that onActivityResult can recognise its reply.
     */
    private static int REQUEST_CODE = 21;
    /**
     * Comes from the "chatId" extra. Any value of 0 or less closes the screen in initData.
     */
    private int chatId;
    private String chatType;
    /**
     * Holds the chat from the latest fetch. A successful callback with a null chat sets it back to
     * null.
     */
    private UserChat userChat;
    /**
     * Holds the current chat members looked up by id. It stays null until the first successful
     * fetch, and onActivityResult appends it to the new selection.
     */
    private List<MemberBean> memberBeanList;

    /**
     * Requires a non-null context and throws with the message "context == null" otherwise. chatId
     * must be positive, or the opened screen finishes at once.
     */
    public static void launch(@NonNull Context context, int chatId, String chatType) {
        Objects.requireNonNull(context, "context == null");
        Intent intent = new Intent(context, PrivateChatSettingActivity.class).putExtra("chatId", chatId)
                .putExtra("chatType", chatType);
        AndroidUtils.safeStartActivity(context, intent);
    }

    @Override
    public void initData() {
        subTag = "私聊设置页面";
        // The flag is static and outlives earlier instances, so it is cleared here to stop a stale
        // value from causing an extra reload in onResume.
        needRefresh = false;

        // Registration happens before the chatId check, so an early finish still reaches
        // onDestroy, which unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        chatType = intent.getStringExtra("chatType");
        // A missing extra gives the default 0, so a launch without an id ends here before the view
        // model is filled.
        if (chatId <= 0) {
            finish();
            return;
        }
        viewModel.chatId = chatId;
        viewModel.chatType = chatType;

        // rl_report is the only view wired here; it opens ReportActivity in onClick.
        findViewById(R.id.rl_report).setOnClickListener(this);

        loadChat();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.relativeAddMember:
                // The picker is set up for adding chat group members, and its reply is matched by
                // REQUEST_CODE.
                final AddMemberParameterEntity entity = new AddMemberParameterEntity();
                entity.addType = AddMemberTypeEnum.AddChatGroupMember;
                entity.title = "选择成员";
                intent = new Intent(context, AddMemberActivity.class)
                        .putExtra("entity", entity);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_report:
                startActivity(ReportActivity.class);
                break;

            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    //加载聊天信息
    public void loadChat() {
        // A failed fetch is ignored, so the view model keeps whatever it showed before. A null
        // chat changes only userChat.
        XChatSdkMethodManager.getInstance().fetchChat(chatId, chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                userChat = chat;
                if (chat != null) {
                    viewModel.chat = chat;

                    viewModel.is_top.set(chat.isTop);
                    // Only a dnd value of 1 counts as on; any other value shows the switch off.
                    viewModel.disturb.set(chat.dnd == 1);
                    viewModel.title = chat.chat.title;
                    viewModel.targetEid = StringHandleUtils.getPrivateTargetId(chat);

                    // Refreshed on every fetch, so that a later member pick merges with the
                    // current members.
                    memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(chat.members);
                    MemberBean memberBean = StringHandleUtils.getPrivateMember(chat);
                    // If no private member is found, the previous name stays on screen.
                    if (memberBean != null) {
                        viewModel.name.set(memberBean.name);
                    }
                    StringHandleUtils.setPrivateLogo(chat, binding.imageLogo);
                }
            }

            @Override
            public void failCallBack(Throwable throwable) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The reply is handled only when it is RESULT_OK, matches REQUEST_CODE and carries data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && intent != null) {//选择成员
                // The selected list is extended in place, with the existing members after the
                // picked ones. For example, 2 picked plus 2 current members gives 4 entries for
                // newChat. This code does not remove duplicates.
                List<MemberBean> memberBeanListSelected = (List<MemberBean>) intent.getSerializableExtra("selectMembers");
                if (!ListUtils.isEmpty(memberBeanList)) {
                    memberBeanListSelected.addAll(memberBeanList);
                }
                // On success the screen calls finishAboveActivity with MainActivity and then
                // finishes itself. A failure is ignored and the screen stays open.
                XChatSdkMethodManager.getInstance().newChat(context, memberBeanListSelected, true, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                        AppManager.getAppManager().finishAboveActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void failCallBack(Throwable throwable) {
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the fetch, so one resume triggers at most one reload.
            needRefresh = false;
            loadChat();
        }
    }

    /**
     * 刷新聊天
     */
    @Subscribe
    public void onEventMainThread(final EventBusEnum eventEnum) {
        // EventBus delivers a plain @Subscribe method on the posting thread, so the reload is
        // moved to the UI thread because it touches bound views.
        runOnUiThread(() -> {
            // Enum values other than these two are ignored.
            switch (eventEnum) {
                case refreshChat://聊天数据刷新
                case refreshChatLoseInit://初始化失败后刷新聊天界面
                    loadChat();
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_private_chat_setting;
    }


    @Override
    public int initVariableId() {
        // Binds this screen's view model to the layout variable named viewModel.
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {

    }
}
