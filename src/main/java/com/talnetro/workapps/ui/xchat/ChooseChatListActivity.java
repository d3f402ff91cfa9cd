/*
 * Lets the user pick one or more chats, or address-book members, and forward the message held in
 * the ForwardMsgEntity extra to them. In single mode a tap on a chat opens the send dialog at
 * once. In multi mode (entered through btnRight) taps toggle chats into bottomSelectList, which
 * drives the horizontal bottom strip and the count on the commit button. Members picked in
 * AddMemberActivity either become a new chat or join the selection. UserChat events from EventBus
 * follow the same paths. The current mode is read back by comparing button text with the cached
 * strings, so initRecyclerView must run before any click.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.databinding.ActivityChooseChatListBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 消息转发人选择页面
 */
public class ChooseChatListActivity extends BaseMVActivity<ActivityChooseChatListBinding, ChooseChatListViewModel>
        implements View.OnClickListener {

    /**
     * 聊天列表数据
     */
    private List<UserChat> userChatList = new ArrayList<>();
    /**
     * 消息转发实体
     */
    private ForwardMsgEntity entity;
    private ChooseChatAdapter chooseChatAdapter;
    private SimpleDataAdapter<Object> selectMemberAdapter;
    /**
     * 选中用户列表（包括选中的用户相关的聊天窗口）
     */
    private ArrayList<Object> bottomSelectList = new ArrayList<>();
    private String oid;
    private String title;
    /**
     * Reset before each confirmed send and set by chatTransfer when a send throws, so the success
     * toast appears only if no synchronous send failed.
     */
    private boolean transferFailed;

    /**
     * Request code for AddMemberActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static int REQUEST_CODE = 21;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_chat_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "选择会话列表页面";
        Intent intent = getIntent();
        // Registered here and unregistered once a forward is confirmed, or in onDestroy;
        // chatTransfer posts each forwarded chat back onto the bus for other subscribers.
        EventBus.getDefault().register(this);
        if (intent != null) {
            entity = (ForwardMsgEntity) intent.getSerializableExtra("entity");
            this.title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(this.title)) {
            binding.relativeTitle.textTitle.setText(this.title);
        }
        if (entity == null) {
            finish();
        }

        // The adapter is given the same userChatList instance that getChatList later refills in
        // place, so only notifyDataSetChanged is needed afterwards.
        chooseChatAdapter = new ChooseChatAdapter(binding.listViewChat, userChatList, R.layout.item_choose_chat);
        binding.listViewChat.setAdapter(chooseChatAdapter);

        // The chat list arrives asynchronously, so the list stays empty until the callback fills
        // it.
        getChatList();

        initRecyclerView();
        setBottomAdapter();
    }

    /**
     * Cached labels that stand for UI state: onClick, setAddMemberList and onActivityResult
     * compare btnLeft and textCreateNew text with them to tell which mode is active.
     */
    private String stringSure;
    private String stringClose;
    private String stringCancel;
    private String stringSelectFromAddressBook;
    private String stringCreateNewChat;
    private String stringChooseAChat;
    private String stringChooseMoreChat;

    private void initRecyclerView() {
        oid = XChatUtils.getInstance().getOid();

        stringSure = getText(R.string.sure).toString();
        stringClose = getText(R.string.close).toString();
        stringCancel = getText(R.string.cancel).toString();
        stringSelectFromAddressBook = getText(R.string.select_from_address_book).toString();
        stringCreateNewChat = getText(R.string.create_new_chat).toString();
        stringChooseAChat = getText(R.string.choose_a_chat).toString();
        stringChooseMoreChat = getText(R.string.choose_more_chat).toString();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvAddMembers.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initViewObservable() {
        binding.listViewChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // In multi mode at most 9 chats may be selected, but a chat that is already
                // selected can still be tapped to remove it. For example, with 9 selected, tapping
                // a new chat shows the toast, while tapping one of the 9 goes to addToBottom,
                // which removes it.
                if (chooseChatAdapter.ifCheckMode) {
                    if (!bottomSelectList.contains(userChatList.get(position)) && bottomSelectList.size() >= 9) {
                        DialogUtils.showShortToast(context, "最多选取9个聊天");
                    } else {
                        addToBottom(position);
                    }
                } else {
                    UserChat userChat = userChatList.get(position);
                    toTransferDialog(userChat);
                }
            }
        });
    }

    private void toTransferDialog(UserChat userChat) {
        List<Object> objectList = new ArrayList<>();
        objectList.add(userChat);
        transfer(objectList);
    }

    /**
     * Builds the preview text for the confirm dialog. A multi-photo entity replaces the normal
     * message summary with a photo count.
     */
    private void transfer(List<Object> objectList) {
        if (entity != null) {
            String queryString = XChatUtils.getInstance().getQueryMsgString(entity.msg, entity.type);
            if (!ListUtils.isEmpty(entity.msgs)) {
                // For example, with from "A" and 3 entries in msgs, this gives "[照片] A的3张照片".
                queryString = "[照片] " + entity.from + "的" + entity.msgs.size() + "张照片";
            }
            String finalQueryString = queryString;
            // On confirm, each target is sent to in list order, then the success toast (unless a
            // send threw) and finish() follow at once. Member targets still send later through
            // callbacks, and their failures show a toast of their own.
            ShowXChatDialog.getInstance().showSendDialog(context, objectList, finalQueryString, false, (View.OnClickListener) v -> {
                ShowXChatDialog.getInstance().closeDialog();
                // Unregistering before the send loop means the chats that chatTransfer posts to
                // EventBus are not delivered back to this activity's onMessageObservable.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                // Cleared here because the same activity instance can reach this point again after
                // an earlier send.
                transferFailed = false;

                int chatListSize = objectList.size();
                for (int i = 0; i < chatListSize; i++) {
                    Object chat = objectList.get(i);
                    if (chat instanceof UserChat) {
                        chatTransfer((UserChat) chat);
                    } else if (chat instanceof MemberBean) {
                        memberTransfer((MemberBean) chat);
                    }
                }
                if (!transferFailed) {
                    ToastUtils.showShort("转发成功");
                }
                finish();
            });
        }
    }

    /**
     * A member without a chat gets a one-person chat created, then fetched, before sending. A
     * failure in either callback sends nothing and shows a failure toast.
     */
    private void memberTransfer(MemberBean memberBean) {
        List<MemberBean> memberBeans = new ArrayList<>();
        memberBeans.add(memberBean);
        XChatSdkMethodManager.getInstance().newChat(context, memberBeans, false, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                XChatSdkMethodManager.getInstance().fetchChat(chat.chatId, chat.chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                        chatTransfer(chat);
                    }

                    @Override
                    public void failCallBack(Throwable throwable) {
                        ToastUtils.showShort("转发失败");
                    }
                });
            }

            @Override
            public void failCallBack(Throwable throwable) {
                ToastUtils.showShort("转发失败");
            }
        });
    }

    /**
     * A multi-message entity sends every item of msgs under the one entity.type. Otherwise only
     * entity.msg is sent. An exception stops sending to this chat, is logged and shows a failure
     * toast.
     */
    private void chatTransfer(UserChat chat) {
        try {
            if (!ListUtils.isEmpty(entity.msgs)) {
                for (int j = 0; j < entity.msgs.size(); j++) {
                    Client.xchatClient.sendMsg(chat.chatType, chat.chatId, entity.type, entity.msgs.get(j));
                }
            } else {
                Client.xchatClient.sendMsg(chat.chatType, chat.chatId, entity.type, entity.msg);
            }
            EventBus.getDefault().post(chat);
        } catch (Exception e) {
            L.e(e);
            transferFailed = true;
            ToastUtils.showShort("转发失败");
        }
    }

    /**
     * Loads one-to-one, group, whole and self chats into userChatList for the list view.
     */
    public void getChatList() {

        //拉取聊天列表
        XChatSdkMethodManager.getInstance().getChatList(true, new XChatSdkMethodManager.AbstractChatListCallBack() {
            @Override
            void successCallBack(List<UserChat> response) {
                // A null or empty response leaves the current list as it is, and a failure is
                // ignored, so the screen keeps whatever it showed before.
                if (!ListUtils.isEmpty(response)) {
                    userChatList.clear();
                    userChatList.addAll(response);
                    chooseChatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            void failCallBack(Throwable throwable) {
            }
        }, ChatType.USER, ChatType.USERS, ChatType.WHOLE, ChatType.SELF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                String left = binding.relativeTitle.btnLeft.getText().toString();
                // btnLeft reads "close" in single mode and closes the screen. Any other text means
                // multi mode is active, and the tap cancels it: the selection is cleared and the
                // single-mode title, right button and create-new label come back.
                if (TextUtils.equals(left, stringClose)) {
                    finish();
                } else {
                    binding.relativeTitle.btnLeft.setText(stringClose);
                    chooseChatAdapter.setCheckMode(false);
                    bottomSelectList.clear();
                    binding.rlBottom.setVisibility(View.GONE);
                    binding.relativeTitle.setBtnRightVisible(View.VISIBLE);
                    binding.relativeTitle.setTitleText(stringChooseAChat);
                    binding.textCreateNew.setText(stringCreateNewChat);
                }
                break;
            case R.id.btnRight:
                binding.relativeTitle.btnLeft.setText(stringCancel);
                binding.relativeTitle.setBtnRightVisible(View.GONE);
                chooseChatAdapter.setCheckMode(true);
                binding.relativeTitle.setTitleText(stringChooseMoreChat);
                binding.textCreateNew.setText(stringSelectFromAddressBook);
                break;
            // The same button opens the member picker in both modes. Its label, set by btnLeft or
            // btnRight, later tells setAddMemberList and onActivityResult whether to pre-mark
            // members or to create a new chat.
            case R.id.textCreateNew:
                AddMemberParameterEntity addMemberParameterEntity = new AddMemberParameterEntity();
                addMemberParameterEntity.title = "选择成员";
                addMemberParameterEntity.addType = AddMemberTypeEnum.AddChatGroupMember;
                addMemberParameterEntity = setAddMemberList(addMemberParameterEntity);
                startActivityForResult(new Intent(context, AddMemberActivity.class).putExtra("entity", addMemberParameterEntity), REQUEST_CODE);
                break;
            case R.id.tv_commit:
                // An empty selection does nothing. Otherwise the whole mixed list of chats and
                // members goes to one confirm dialog.
                if (bottomSelectList.size() > 0) {
                    transfer(bottomSelectList);
                }

                break;
        }
    }

    /**
     * Only in multi mode with a non-empty selection, pre-marks already chosen people for the
     * picker. It uses targetEid for one-to-one chats and empid for members, and skips group chats
     * and one-to-one chats without a targetEid. If no id is collected, addedMemberIdList is left
     * untouched.
     */
    private AddMemberParameterEntity setAddMemberList(AddMemberParameterEntity addMemberParameterEntity) {
        String buttonText = binding.textCreateNew.getText().toString();
        if (TextUtils.equals(buttonText, stringSelectFromAddressBook) && !ListUtils.isEmpty(bottomSelectList)) {
            List<String> addMembers = new ArrayList<>();
            for (Object object : bottomSelectList) {
                if (object instanceof UserChat) {
                    UserChat userChat = (UserChat) object;
                    if (TextUtils.equals(userChat.chatType, ChatType.USER.name) && !TextUtils.isEmpty(userChat.targetEid)) {
                        addMembers.add(userChat.targetEid);
                    }
                } else if (object instanceof MemberBean) {
                    MemberBean memberBean = (MemberBean) object;
                    addMembers.add(memberBean.empid);
                }
            }
            if (!ListUtils.isEmpty(addMembers)) {
                addMemberParameterEntity.addedMemberIdList = addMembers;
            }
        }
        return addMemberParameterEntity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            List<MemberBean> selectMembers = (List<MemberBean>) data.getSerializableExtra("selectMembers");

            if (ListUtils.isEmpty(selectMembers)) {
                return;
            }
            // The label decides the meaning of the result: in single mode all picked members go
            // into one new chat that is then forwarded to. In multi mode each member not already
            // in the selection is added to it.
            String buttonText = binding.textCreateNew.getText().toString();
            if (TextUtils.equals(buttonText, stringCreateNewChat)) {
                createAChatAndTransfer(selectMembers);
            } else {
                for (int i = 0; i < selectMembers.size(); i++) {
                    MemberBean memberBean = selectMembers.get(i);
                    if (!bottomSelectList.contains(memberBean)) {
                        addToBottom(memberBean);
                    }
                }
            }
        }
    }

    /**
     * 创建聊天并转发
     */
    private void createAChatAndTransfer(List<MemberBean> selectMembers) {
        //创建聊天窗口
        XChatSdkMethodManager.getInstance().newChat(context, selectMembers, false, new XChatSdkMethodManager.AbstractChatCallBack() {
            @Override
            public void successCallBack(UserChat chat) {
                XChatSdkMethodManager.getInstance().fetchChat(chat.chatId, chat.chatType, new XChatSdkMethodManager.AbstractChatCallBack() {
                    @Override
                    public void successCallBack(UserChat chat) {
                        toTransferDialog(chat);
                    }

                    @Override
                    public void failCallBack(Throwable throwable) {
                        ToastUtils.showShort("转发失败");
                    }
                });
            }

            @Override
            public void failCallBack(Throwable throwable) {
                ToastUtils.showShort("转发失败");
            }
        });
    }

    /**
     * 设置底部列表适配器
     */
    private void setBottomAdapter() {
        selectMemberAdapter = new SimpleDataAdapter<Object>(this, R.layout.dialog_adapter_transfer) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, Object data, int position) {
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                if (data instanceof UserChat) {
                    UserChat userChat = (UserChat) data;
                    StringHandleUtils.setChatLogo(userChat, ivPhoto);
                } else if (data instanceof MemberBean) {
                    MemberBean memberBean = (MemberBean) data;
                    StringHandleUtils.setMemberLogoRadius(memberBean.avatar_url, memberBean.name, ivPhoto, 4);
                }
                holder.itemView.setOnClickListener(view -> {
                    removeFromBottom(data);
                });
            }
        };
        binding.rvAddMembers.setAdapter(selectMemberAdapter);
    }

    /**
     * 从底部移除
     */
    private void removeFromBottom(Object data) {
        // chooseUserList and choosePositionList are read as parallel lists: the index of the chat
        // in the first gives its list row in the second, which is passed to setCheckPosition.
        // Members have no row, so only the bottom list changes for them.
        if (data instanceof UserChat) {
            int index = chooseChatAdapter.chooseUserList.indexOf(data);
            if (index != -1) {
                chooseChatAdapter.setCheckPosition(chooseChatAdapter.choosePositionList.get(index), true);
            }
        }
        bottomSelectList.remove(data);
        selectMemberAdapter.setmDatas(bottomSelectList);
        setBottomSureString();
    }

    /**
     * 根据chatUser添加底部选择列表Item
     */
    private void addToBottom(int position) {
        UserChat userChat = userChatList.get(position);
        chooseChatAdapter.setCheckPosition(position, true);
        // Toggles the chat: a second tap on the same row removes it from the selection instead of
        // adding it twice.
        if (bottomSelectList.contains(userChat)) {
            bottomSelectList.remove(userChat);
        } else {
            bottomSelectList.add(userChat);
        }
        selectMemberAdapter.setmDatas(bottomSelectList);
        setBottomSureString();
    }

    /**
     * 根据member添加底部选择列表Item
     */
    private void addToBottom(MemberBean memberBean) {
        // If a one-to-one chat with this member is already in the list, that chat is marked and
        // selected in place of the member, so forwarding reuses it. Only the first match is taken.
        // Otherwise the member itself is added, and memberTransfer creates a chat for it when the
        // send is confirmed.
        int size = userChatList.size();
        boolean ifContains = false;
        for (int i = 0; i < size; i++) {
            UserChat userChat = userChatList.get(i);
            if (TextUtils.equals(userChat.chatType, ChatType.USER.name)
                    && TextUtils.equals(memberBean.empid, userChat.targetEid)) {
                chooseChatAdapter.setCheckPosition(i, false);
                bottomSelectList.add(userChat);
                ifContains = true;
                break;
            }
        }
        if (!ifContains) {
            bottomSelectList.add(memberBean);
        }
        chooseChatAdapter.notifyDataSetChanged();
        selectMemberAdapter.setmDatas(bottomSelectList);
        setBottomSureString();
    }

    /**
     * 设置底部列表确认按钮状态
     */
    private void setBottomSureString() {
        // Updates the commit button and the bottom bar to match the selection, for example 3 items
        // give the sure_count text formatted with 3. With 0 the bar is hidden and the button
        // disabled.
        int size = bottomSelectList.size();
        if (size > 0) {
            binding.tvCommit.setEnabled(true);
            binding.tvCommit.setText(String.format(getText(R.string.sure_count).toString(), size));
            binding.rlBottom.setVisibility(View.VISIBLE);
        } else {
            binding.tvCommit.setEnabled(false);
            binding.tvCommit.setText(stringSure);
            binding.rlBottom.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(final UserChat chat) {
        if (chooseChatAdapter.ifCheckMode) {
            boolean alreadySelected = false;
            int size = bottomSelectList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Object object = bottomSelectList.get(i);
                    if (object instanceof UserChat) {
                        UserChat userChat = (UserChat) object;
                        if (chat.chatId == userChat.chatId) {
                            alreadySelected = true;
                            break;
                        }
                    }
                }
            }
            if (!alreadySelected) {
                int chatUserSize = userChatList.size();
                for (int j = 0; j < chatUserSize; j++) {
                    if (userChatList.get(j).chatId == chat.chatId) {
                        addToBottom(j);
                        break;
                    }
                }
            }
        } else {
            toTransferDialog(chat);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because a confirmed send may already have unregistered this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
