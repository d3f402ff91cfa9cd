/*
 * Base for the per-type message presenters, which build a chat row view and handle actions on it.
 * createChatRow stores the activity, adapter and click listener, then asks the subclass for the
 * row. setup must follow, because it binds the message to that row and then routes it by
 * direction. Resend asks for confirmation and then resends through the SDK manager. Content
 * clicks, long clicks and detach do nothing here unless a subclass overrides them.
 */
package com.talnetro.workapps.ui.xchat.chatui.msgclick;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.chatui.ChatActionCallback;
import com.talnetro.workapps.ui.xchat.chatui.ChatBottomCallBack;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageAdapter;
import com.talnetro.workapps.ui.xchat.chatui.ChatMessageList;
import com.talnetro.workapps.ui.xchat.chatui.msgview.BaseChatView;

public abstract class BaseChatPresenter implements ChatActionCallback {
    protected Context context;
    protected ChatMessageAdapter adapter;
    protected int position;

    protected ChatMessageList.MessageListItemClickListener clickListener;

    /**
     * Set only by createChatRow. setup and getChatRow rely on it, so createChatRow must come
     * first.
     */
    public BaseChatView chatRow;

    protected ChatMsgListBean message;

    protected ChatBottomCallBack chatBottomCallBack;

    @Override
    public void onResendClick(final ChatMsgListBean message) {
        // The confirm button closes the dialog before it resends. The cancel button only closes
        // the dialog.
        DialogUtils.showMessageDialog(context, "", "确定要重发这条消息吗？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeMessageDialog();
                // Uses the message passed in, not the presenter's message field, so the caller
                // decides which message id is resent.
                XChatSdkMethodManager.getInstance().reSend(message.chatMessage.msg.id);
            }
        }, v -> DialogUtils.closeMessageDialog());
    }

    /**
     * The Activity is kept as context, and later dialogs and activity launches in the subclasses
     * use it.
     */
    public BaseChatView createChatRow( Activity context, ChatMsgListBean message,
                                      int position, ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener) {
        this.context = context;
        this.adapter = adapter;
        this.clickListener = chatListViewItemClickListener;
        chatRow = onCreateChatRow(context, message, position, adapter, chatListViewItemClickListener);
        return chatRow;
    }

    // 子类在实现的时候, 需要将必要的参数后adapter传进去
    protected abstract BaseChatView onCreateChatRow(Activity context, ChatMsgListBean message, int position,
                                                    ChatMessageAdapter adapter, ChatMessageList.MessageListItemClickListener chatListViewItemClickListener);


    /**
     * 这个方法是用做绑定数据用的, 如findViewId, bind数据, bind事件等, 子类根据实际情况而定
     */
    public void setup(ChatMsgListBean message, int position, ChatBottomCallBack chatBottomCallBack) {
        this.message = message;
        this.position = position;
        this.chatBottomCallBack = chatBottomCallBack;
        // The row receives this presenter, the stored click listener and the bottom callback.
        // Direction handling runs only after the row has been set up.
        chatRow.setUpView(this.message, position, this, clickListener, chatBottomCallBack);
        handleMessage();
    }

    // 处理发送消息
    protected void handleSendMessage(ChatMsgListBean message) {
        // A sent message refreshes the row through updateView. Received messages fall through to
        // handleReceiveMessage, which is empty unless a subclass overrides it.
        getChatRow().updateView(message);
    }

    // 处理收到消息
    protected void handleReceiveMessage(ChatMsgListBean message) {
    }

    // 按消息方向(发送/接收)分发处理
    private void handleMessage() {

        // Direction is matched by the enum ordinal against the row's STATUS_SENT and STATUS_RECEIVED.
        // Reordering the enum changes the routing, and any other value gets no handling.
        if (message.chatMessage.type.ordinal() == chatRow.STATUS_SENT) {
            handleSendMessage(message);
        } else if (message.chatMessage.type.ordinal() == chatRow.STATUS_RECEIVED) {
            handleReceiveMessage(message);
        }


    }
    protected BaseChatView getChatRow() {
        return chatRow;
    }


    /**
     * Default no-op. Subclasses override only the actions their rows support.
     */
    @Override
    public void onContentClick(ChatMsgListBean message, View view, int position, Activity activity) {

    }


    @Override
    public void onContentLongClick(ChatMsgListBean message, View v, Activity activity) {

    }

    @Override
    public void onDetachedFromWindow() {

    }

}
