/*
 * Compound view that holds the chat message ListView and a tappable new-message hint. The
 * constructors only inflate the layout and find both views. The adapter exists only after
 * init(chatId, chatType, activity, callback) runs: that call creates a ChatMessageAdapter,
 * attaches it to the list and does a first refresh. Tapping the hint asks the bottom callback to
 * load the last page of messages.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;

/**
 * the message list view: the message ListView and the new-message hint
 */
public class ChatMessageList extends RelativeLayout implements ChatRefershCallBack {

    public TextView textHaveNewMessage;
    protected Context context;

    protected ListView listView;

    protected int chatId;
    protected String chatType;

    protected ChatMessageAdapter messageAdapter;

    /**
     * defStyle is not passed on, so this constructor behaves like the two-argument one.
     */
    public ChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        init(context);
    }

    public ChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageList(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all three constructors: it inflates chat_message_list with this layout as the
     * parent, so the two ids below are found among the inflated children.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.chat_message_list, this);

        // list view
        textHaveNewMessage = (TextView) findViewById(R.id.textHaveNewMessage);
        listView = (ListView) findViewById(R.id.list);
    }

    /**
     * Until this runs, messageAdapter is null, so refreshSelectLast does nothing and getAdapter
     * returns null. A second call replaces the adapter and the hint's click listener.
     */
    public void init(int chatId, String chatType, Activity activity, ChatBottomCallBack chatBottomCallBack) {
        this.chatType = chatType;
        this.chatId = chatId;

        // The adapter receives the ListView, this view as its ChatRefershCallBack and the bottom
        // callback, along with the chat id and type.
        messageAdapter = new ChatMessageAdapter(activity, this.chatType, this.chatId, listView, this ,chatBottomCallBack);
        listView.setAdapter(messageAdapter);

        textHaveNewMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chatBottomCallBack.loadLastPageMessage();
            }
        });
        refreshSelectLast();
    }

    /**
     * 刷新消息列表
     */
    public void refreshSelectLast() {
        // Calls made before init(chatId, ...) has built the adapter are ignored here.
        if(null!=messageAdapter){
            messageAdapter.refreshSelectLast();
        }
    }

    public ListView getListView() {
        return listView;
    }


    public ChatMessageAdapter getAdapter() {
        return messageAdapter;
    }

    /**
     * Presenters hold this listener and hand it to their row through setup.
     */
    public interface MessageListItemClickListener {
        void onItemClicked(ChatMsgListBean message);

        boolean onItemLongClicked(ChatMsgListBean message,View anchor);
    }


}
