/*
 * Backs the chat ListView: rxd holds every loaded message, and chatMessages, the list the rows
 * show, is rebuilt from it after each change. Incoming batches go through addNoRepeatMsg, which
 * overwrites cached messages that have the same message id and returns only the unseen ones;
 * addMessages then appends these and insertMessages prepends them, and both rebuild the position
 * maps and refresh. Each row gets one of 23 view types from its message type and direction, plus a
 * matching presenter that getView stores on the row and reuses. In multi-select mode, taps toggle
 * ids in chooseSet and chooseChatMap, which getTransferEntity turns into one forward message. The
 * MsgHandlerPop callback handles copy, quote, forward, like, withdraw and topic creation.
 */
package com.talnetro.workapps.ui.xchat.chatui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.github.welveria.rn.xrpc.Reply;
import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.github.welveria.xchat.model.msg.BaseChatMsg;
import com.github.welveria.xchat.model.msg.MsgStatus;
import com.github.welveria.xchat.model.msg.UserChatMsg;
import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.ChatMsgListBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.chat_msg.NoticeMsg;
import com.talnetro.workapps.ui.chat_msg.QuoteMsg;
import com.talnetro.workapps.ui.chat_msg.TextMsg;
import com.talnetro.workapps.ui.chat_msg.TransferDes;
import com.talnetro.workapps.ui.chat_msg.TransferMsg;
import com.talnetro.workapps.ui.team.CreateTopicActivity;
import com.talnetro.workapps.ui.xchat.AtMemberListUtils;
import com.talnetro.workapps.ui.xchat.ImagePagerActivity;
import com.talnetro.workapps.ui.xchat.MsgHandlerPop;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatSdkMethodManager;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.BaseChatPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatCardHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatChannelTopHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatFileHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatImageHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatLinkHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatNotKnowHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatNoticeHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatNotifyHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatQuoteHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatTextHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatTransferHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatVideoHandlerPresenter;
import com.talnetro.workapps.ui.xchat.chatui.msgclick.ChatVoiceHandlerPresenter;
import com.talnetro.workapps.utils.stream.FakeStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 消息适配器
 */
public class ChatMessageAdapter
        extends BaseAdapter
        implements ChatMessageList.MessageListItemClickListener {

    private Activity context;
    private ListView listView;

    /**
     * 聊天消息列表
     */
    public final ArrayList<ChatMsgListBean> chatMessages = new ArrayList<>();
    private ChatRefershCallBack chatRefershCallBack;
    /**
     * Must be non-null for seCheckMode, transferBack, transfer and onItemClicked, which call it
     * without a check; the other call sites test it for null first.
     */
    private ChatBottomCallBack chatBottomCallBack;

    public final int STATUS_SENT = 0;
    public final int STATUS_RECEIVED = 1;

    //多选信息集合
    public Set<Integer> chooseSet = new TreeSet<>();
    /**
     * Kept in step with chooseSet by checkStatusHandle: every id added to or removed from the set
     * is added to or removed from this map with its row, so getTransferEntity can look up the rows
     * behind the sorted ids.
     */
    public Map<Integer, ChatMsgListBean> chooseChatMap = new HashMap<>();
    //转发聊天信息
    public ChatMsgListBean singeleTransferChatMessage;

    //自己的eid
    public String emid = XChatUtils.getInstance().getEid();

    /**
     * 是否显示多选
     */
    public boolean isCheck = false;

    /**
     * Maps each displayed row's sId to its index in chatMessages; rxd is the unfiltered store that
     * chatMessages is rebuilt from; positionTxMap maps a row index to that row's txID. Both maps
     * are rewritten by addMessages and insertMessages.
     */
    public Map<Long, Integer> positionMap = new HashMap<>();
    public ArrayList<ChatMsgListBean> rxd;
    public Map<Integer, Integer> positionTxMap = new HashMap<>();
    public UserChat userChat;
    //聊天的id
    public int chatId;
    //聊天对象类型
    public String chatType;
    //小站名称
    public String channelName;
    //小站id
    public long channelId;
    //是否是小站聊天
    public boolean isChannel;
    //成员列表
    public List<MemberBean> memberBeanList = MembersDaoHelper.getInstance().queryMembers();
    //是否是小站管理员
    public boolean isChannelManager = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so the
     * adapter must be created on a thread with a Looper for the delayed scroll messages to run.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 0 does nothing; refreshSelectLast posts it next to what 1, and only 1
                // scrolls.
                case 0:
                    break;
                case 1:
                    //滚动到最下面一个消息
                    if (chatMessages.size() > 0) {
                        listView.setSelection(chatMessages.size() - 1);
                    }
                    break;

                case 2:
                    //滚动到对应的位置
                    int index = msg.arg1;
                    // setSelection jumps to the row at once, and smoothScrollToPosition then
                    // animates to the same index, so the row ends up in view even if the animation
                    // is cut short.
                    listView.setSelection(index);
                    listView.smoothScrollToPosition(index);
                    break;

                default:

                    break;
            }
        }
    };

    /**
     * 设置多选模式
     */
    public void seCheckMode(boolean isCheckMode){
        isCheck = isCheckMode;
        // The bottom bar's forward and create-topic buttons are enabled only while at least one
        // message is selected; for example, turning on check mode with nothing chosen leaves both
        // disabled.
        if (chooseSet.size() > 0 || chooseChatMap.size() > 0) {
            chatBottomCallBack.isTransferEnable(true);
            chatBottomCallBack.isCreateThemeEnable(true);
        } else {
            chatBottomCallBack.isTransferEnable(false);
            chatBottomCallBack.isCreateThemeEnable(false);
        }
    }

    /**
     * 设置聊天对象
     * @param userChat
     */
    public void setUserChat(UserChat userChat) {
        this.userChat = userChat;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置小站名字
     * @param channelName
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ChatMessageAdapter(Activity context, String chatType, int chatId, ListView listView,
                              ChatRefershCallBack chatRefershCallBack,
                              ChatBottomCallBack chatBottomCallBack) {
        this.context = context;
        this.listView = listView;
        this.chatType = chatType;
        // Channel chats are detected once here by name; the flag later decides isChannelChat on
        // forwarded messages and is passed to getTransferEntityData.
        this.isChannel = TextUtils.equals(chatType, ChatType.CHANNEL.name);
        this.chatId = chatId;
        rxd = new ArrayList<>();
        this.chatRefershCallBack = chatRefershCallBack;
        this.chatBottomCallBack = chatBottomCallBack;
    }

    /**
     * 定位去最后一跳
     */
    public void refreshSelectLast() {
        // Pending scroll requests are removed before new ones are posted, so several calls within
        // 100 ms collapse into a single scroll to the last row, made after the delay.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 100);
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * 滑动到指定的位置
     */
    public void seekToPosition(int index) {
        // Only the newest seek request survives: an earlier pending what 2 is dropped, so two
        // quick calls to positions 5 and 9 scroll only to 9.
        handler.removeMessages(2);
        Message msg = handler.obtainMessage(2);
        msg.arg1 = index;
        handler.sendMessageDelayed(msg, 100);
    }

    public int getMsgIdPosition(int msgId,long timeStamp){
        // msgId is widened to long before the multiply, so the key cannot overflow int; for
        // example, msgId 3 and timeStamp 1000 look up key 3000. A row is found only when its sId
        // equals that product, and -1 means no match.
        Integer position = positionMap.get(msgId * timeStamp);
        return position == null?-1:position;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay one above the largest value getItemViewType returns (22), because ListView
        // needs every type to lie in 0..count-1.
        return 23;
    }

    @Override
    public ChatMsgListBean getItem(int position) {
        // A null result comes only from an empty list; for a non-empty list an out-of-range
        // position throws from ArrayList.get.
        if (!ListUtils.isEmpty(chatMessages)) {
            return chatMessages.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMsgListBean chatMessage = getItem(position);
        // A missing item falls back to type 1, the same type used for unknown messages.
        if (chatMessage == null) {
            return 1;
        }
        // A null msgType becomes "" so the String switch below cannot throw; "" then falls to the
        // default type of its direction.
        String msgType = chatMessages.get(position).exChangeMsg.msgType;
        if (msgType == null) {
            msgType = "";
        }
        //按消息方向区分布局
        int ordinal = chatMessages.get(position).chatMessage.getType().ordinal();

        // A channel top message gets type 22 whatever its direction, matching
        // ChatChannelTopHandlerPresenter in createChatView.
        if (TextUtils.equals("ChannelTopMsg",msgType)){
            return 22;
        }

        // The ordinal of the message's Type picks between two parallel sets of layouts; for
        // example, "text" is 3 for ordinal 1 and 2 for ordinal 0, and any other ordinal gets 1.
        switch (ordinal) {
            case 1:
                switch (msgType) {
                    case "text":
                        return 3;
                    case "image":
                        return 5;
                    case "voice":
                        return 7;
                    case "file":
                        return 9;
                    case "video":
                        return 13;
                    case "url":
                        return 17;
                    case "forward":
                        return 11;
                    case "quote":
                        return 15;
                    case "text.notice":
                        return 19;
                    // "notify" and "card" return 21 and 20 in both directions, so those rows share
                    // one layout regardless of side.
                    case "notify":
                        return 21;
                    case "card":
                        return 20;
                    default:
                        return 1;
                }

            case 0:
                switch (msgType) {
                    case "text":
                        return 2;
                    case "image":
                        return 4;
                    case "voice":
                        return 6;
                    case "file":
                        return 8;
                    case "video":
                        return 12;
                    case "url":
                        return 16;
                    case "forward":
                        return 10;
                    case "quote":
                        return 14;
                    case "text.notice":
                        return 18;
                    case "notify":
                        return 21;
                    case "card":
                        return 20;
                    default:
                        return 0;
                }

            // An ordinal other than 0 or 1 is treated like an unknown message and gets type 1.
            default:
                return 1;
        }
    }

    /**匹配不同消息的类*/
    protected BaseChatPresenter createChatView(ChatMsgListBean chatMessage) {

        // Each view type from getItemViewType must map to exactly one presenter class here.
        // getView reuses the presenter stored in a recycled row of the same type. A null msgType
        // becomes "", since a switch on a null String throws. Both "" and unknown types get the
        // not-know presenter.
        String msgType = chatMessage.exChangeMsg.msgType;
        if (msgType == null) {
            msgType = "";
        }

        BaseChatPresenter baseChatPresenter;

        switch (msgType) {
            case "text":
                baseChatPresenter = new ChatTextHandlerPresenter();
                break;
            case "image":
                baseChatPresenter = new ChatImageHandlerPresenter();
                break;
            case "voice":
                baseChatPresenter = new ChatVoiceHandlerPresenter();
                break;
            case "file":
                baseChatPresenter = new ChatFileHandlerPresenter();
                break;
            case "video":
                baseChatPresenter = new ChatVideoHandlerPresenter();
                break;
            case "url":
                baseChatPresenter = new ChatLinkHandlerPresenter();
                break;
            case "forward":
                baseChatPresenter = new ChatTransferHandlerPresenter();
                break;
            case "quote":
                baseChatPresenter = new ChatQuoteHandlerPresenter();
                break;
            case "text.notice":
                baseChatPresenter = new ChatNoticeHandlerPresenter();
                break;
            // 通知类型消息走这里
            case "notify":
                baseChatPresenter = new ChatNotifyHandlerPresenter();
                break;

            case "card":
                baseChatPresenter = new ChatCardHandlerPresenter();
                break;

            case "":
                baseChatPresenter = new ChatNotKnowHandlerPresenter();
                break;

            case "ChannelTopMsg":
                //被置顶主题
                baseChatPresenter = new ChatChannelTopHandlerPresenter();
                break;

            default:
                baseChatPresenter = new ChatNotKnowHandlerPresenter();

                break;
        }

        return baseChatPresenter;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
        ChatMsgListBean chatMessage = getItem(position);
        BaseChatPresenter baseChatPresenter;
        // A fresh row is built only when ListView has no recycled view; the presenter is kept in
        // the row's tag so a recycled row of the same view type reuses it.
        if (convertView == null) {
            baseChatPresenter = createChatView(chatMessage);
            convertView = baseChatPresenter.createChatRow(
                    context, chatMessage, position, this,this);
            convertView.setTag(baseChatPresenter);
        } else {
            // The tag cast relies on getItemViewType and createChatView agreeing, since ListView
            // only passes back a convertView of the same view type.
            baseChatPresenter = (BaseChatPresenter) convertView.getTag();
        }
        // Binding runs on every call, new or recycled, so a reused presenter always shows the
        // current position's message.
        baseChatPresenter.setup(chatMessage, position, chatBottomCallBack);

        return convertView;
    }

    /**
     * 添加本地以及重新加载到的消息
     * @param localMessages
     */
    public void addMessages(List<ChatMsgListBean> localMessages) {
        // Messages whose id is already cached have been overwritten in rxd by this call; only the
        // unseen ones are appended at the end.
        List<ChatMsgListBean> newMessages = addNoRepeatMsg(localMessages);
        if (!ListUtils.isEmpty(newMessages)) {
            rxd.addAll(newMessages);
        }
        updateMsgs();

        for (int i = 0; i < chatMessages.size(); i++) {
            // The indices stored refer to chatMessages, not rxd, so the maps line up with ListView
            // positions.
            positionMap.put(chatMessages.get(i).sId,i);
            positionTxMap.put(i,chatMessages.get(i).exChangeMsg.txID);
        }
        notifyDataSetChanged();
    }

    /**
     * 替换出入成功后的回执信息
     */
    public void replaceMsgToList(Long sId,UserChatMsg msg){
        for (int i = 0; i < chatMessages.size(); i++) {
            Long rowSId = chatMessages.get(i).sId;
            // Both ids are compared as strings, so two null sIds also match ("null" equals
            // "null"). Only the first matching row is replaced.
            if (TextUtils.equals(String.valueOf(sId),String.valueOf(rowSId))){
                // The row's message is rebuilt as SENT from the reply's msg; rxd and the position
                // maps are left untouched here.
                chatMessages.get(i).chatMessage = new ChatMessage(msg.msg, ChatMessage.Type.SENT);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 更新消息列表
     */
    private void updateMsgs(){
        chatMessages.clear();
        // The displayed list is rebuilt in full from rxd on each update, in rxd's order.
        chatMessages.addAll(FakeStream.from(rxd).skipNull().takeAll());
    }

    /**
     * 过滤重复消息，已存在的消息直接替换
     * @param localMessages
     * @return
     */
    public List<ChatMsgListBean> addNoRepeatMsg(List<ChatMsgListBean> localMessages){
        List<ChatMsgListBean> newMessages = new ArrayList<>();
        //判断缓存中无数据
        if (ListUtils.isEmpty(rxd)){
            return localMessages;
        }

        // Each incoming message is checked against rxd by a linear search on message id, so a
        // batch of m against n cached rows costs up to m×n comparisons.
        for (ChatMsgListBean localMessage : localMessages) {
            if (localMessage == null){
                continue;
            }

            int matchIndex = -1;
            boolean isLoad = false;
            for (int i = 0; i < rxd.size(); i++) {
                if (rxd.get(i) == null) {
                    continue;
                }
                int cachedMsgId = rxd.get(i).chatMessage.msg.id;
                int incomingMsgId = localMessage.chatMessage.msg.id;
                // The int ids are compared through their string forms, which gives the same result
                // as comparing the numbers.
                if (TextUtils.equals(String.valueOf(cachedMsgId), String.valueOf(incomingMsgId))) {
                    isLoad = true;
                    matchIndex = i;
                    break;
                }
            }
            // Example: rxd ids [5, 6] and incoming [6, 7] replace rxd[1] with the new 6 in place
            // and return only [7].
            if (isLoad){
                rxd.set(matchIndex, localMessage);
            } else {
                newMessages.add(localMessage);
            }
        }

        if (!ListUtils.isEmpty(newMessages)){
            return newMessages;
        } else {
            // When nothing new is found, the result is an immutable empty list; callers only read
            // it.
            return Collections.emptyList();
        }
    }

    public void insertMessages(
            List<ChatMsgListBean> localMessages) {
        List<ChatMsgListBean> newMessages = addNoRepeatMsg(localMessages);
        if (!ListUtils.isEmpty(newMessages)){
            // New messages go in at index 0, ahead of the cache: rxd [5, 6] with [3, 4] becomes
            // [3, 4, 5, 6], every old row moves down by two, and the maps below are rebuilt for
            // the new indices.
            rxd.addAll(0, newMessages);
        }
        updateMsgs();
        for (int i = 0; i < chatMessages.size(); i++) {
            positionMap.put(chatMessages.get(i).sId,i);
            positionTxMap.put(i,chatMessages.get(i).exChangeMsg.txID);
        }
        notifyDataSetChanged();
    }

    /**
     * 转发多选消息方法
     */
    public void transferChoose(){
        Set<Map.Entry<Integer, ChatMsgListBean>> entries = chooseChatMap.entrySet();

        boolean isVoice = false;

        // One voice message anywhere in the selection is enough to show the warning dialog.
        for (Map.Entry<Integer, ChatMsgListBean> entry : entries) {
            if (TextUtils.equals(entry.getValue().exChangeMsg.msgType,"voice")){
                //语音消息不能转发
                isVoice = true;
                break;
            }
        }

        if (isVoice){
            // Confirming still opens the same transfer screen, built by getTransferEntity for this
            // chat; the other button only closes the dialog.
            DialogUtils.showMessageDialog(context, null, "选择的消息中，语音或其他特殊消息不支持转发", "确定", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowXChatDialog.getInstance().goToTransferActivity(context,
                                    getTransferEntity(isChannel), null);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.closeMessageDialog();
                        }
                    });
        } else {
            //去选择转发人员
            ShowXChatDialog.getInstance().goToTransferActivity(context,getTransferEntity(isChannel), null);
        }


    }

    /**
     * 设置消息实体
     */
    public ForwardMsgEntity getTransferEntity(boolean isChannel){
        ForwardMsgEntity forwardMsgEntity = new ForwardMsgEntity();
        int msgCount = 0;
        String sendTitle = "";

        // userChat must have been set before this runs whenever chatType is not USER, because its
        // chatType is then read; with two or more members only the first two are named in the
        // title. Other chat types fall through to the group or channel titles, and any remaining
        // type leaves the title "".
        if (TextUtils.equals(chatType, ChatType.USER.name) || TextUtils.equals(userChat.chatType,ChatType.SELF.name)){
            //单聊和自己发给自己
            Member[] members = userChat.members;
            if (members != null && members.length > 0) {
                if (members.length > 1) {
                    sendTitle = MembersDaoHelper.getInstance().queryMemberName(members[0].eid) + "和" + MembersDaoHelper.getInstance().queryMemberName(members[1].eid) + "的聊天记录";
                } else {
                    sendTitle = MembersDaoHelper.getInstance().queryMemberName(members[0].eid) + "的聊天记录";
                }
            }

        } else if (TextUtils.equals(chatType, ChatType.USERS.name) || TextUtils.equals(chatType, "whole")){
            //群聊
            sendTitle = "群聊的聊天记录";
        } else if (TextUtils.equals(chatType,ChatType.CHANNEL.name)){
            //小站话题
            sendTitle = "小站讨论的聊天记录";
        }

        forwardMsgEntity.sendTitle = sendTitle;

        String constentContent = "";
        List<Integer> ids = new ArrayList<>();

        // Multi-select takes priority over a single message stored by transfer: the single one is
        // used only when nothing is selected, and with neither, ids stay empty and the preview is
        // "".
        if (chooseSet.size() > 0) {
            for (Integer intMsgId : chooseSet) {
                ids.add(intMsgId);
            }

            int maxSize ;
            // The preview is capped at four lines; for example, six selected messages put six ids
            // in the entity but only the first four lines in the text.
            if (chooseChatMap.size() > 4){
                maxSize = 4;
            } else {
                maxSize = chooseChatMap.size();
            }

            //多选之后点击转发
            // chooseSet is a TreeSet, so preview lines come in ascending msg id order. The ids
            // also come out ascending.
            for (Integer integer : chooseSet) {
                ChatMsgListBean chatMsgListBean = chooseChatMap.get(integer);
                if (chatMsgListBean == null){
                    continue;
                }
                // An id with no row in chooseChatMap is skipped and does not count toward the four
                // lines, though its id is still forwarded.
                if (msgCount <= maxSize-1) {
                    String msg = chatMsgListBean.exChangeMsg.msg;
                    String msgType = chatMsgListBean.exChangeMsg.msgType;

                    if (TextUtils.isEmpty(constentContent)) {
                        constentContent = constentContent +
                                MembersDaoHelper.getInstance().queryMemberName(chatMsgListBean.chatMessage.msg.eid) +
                                ":" +
                                XChatUtils.getInstance().getMsgString(msg, msgType);
                    } else {
                        constentContent = constentContent + "\n" +
                                MembersDaoHelper.getInstance().queryMemberName(chatMsgListBean.chatMessage.msg.eid) +
                                ":" +
                                XChatUtils.getInstance().getMsgString(msg, msgType);
                    }
                    msgCount++;
                } else {
                    break;
                }
            }
        } else if (singeleTransferChatMessage !=null) {
            // A single forward carries exactly one id and one "name:text" preview line.
            String msg = singeleTransferChatMessage.exChangeMsg.msg;
            String msgType = singeleTransferChatMessage.exChangeMsg.msgType;
            //单选转发
            ids.add(singeleTransferChatMessage.chatMessage.msg.id);
            constentContent = MembersDaoHelper.getInstance().queryMemberName(singeleTransferChatMessage.chatMessage.msg.eid) +
                    ":" + XChatUtils.getInstance().getMsgString(msg, msgType);
        }

        //用转发样式
        String msgType = "forward";
        String transferDes = TransferDes.of(sendTitle, constentContent);

        // Every forward, single or multiple, is sent as type "forward", holding the title, the
        // preview, this chat's type and id, and the chosen ids.
        forwardMsgEntity.msg = TransferMsg.of(transferDes, chatType, chatId, ids);
        forwardMsgEntity.isChannelChat = isChannel;
        forwardMsgEntity.type = msgType;

        return forwardMsgEntity;
    }

    /**
     * 转发成功后的回掉
     * @param userChat
     */
    public void transferBack(UserChat userChat) {
        // Leaves multi-select through the bottom bar and drops the stored single message, so the
        // next forward starts clean.
        chatBottomCallBack.cancelChooseMore();
        singeleTransferChatMessage = null;
    }

    /**
     * 以下为长按回调：
     */
    MsgHandlerPop.CallBack callBack = new MsgHandlerPop.CallBack() {
        @Override
        public void copy(ChatMsgListBean t) {
            // Copying covers only text, quote and text.notice messages; each is parsed, and its
            // raw msg string is copied when the parsed text is empty. Other types do nothing.
            String msgType = t.exChangeMsg.msgType;
            String msg = t.exChangeMsg.msg;
            if (TextUtils.equals(msgType,"text")) {
                TextMsg textMsg = TextMsg.getMsg(msg);
                String text = "";
                if (!TextUtils.isEmpty(textMsg.text)) {
                    text = textMsg.text;
                } else {
                    text = msg;
                }

                SystemUtils.copyText(context, text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            } else if (TextUtils.equals(msgType,"quote")) {
                QuoteMsg quoteMsg = QuoteMsg.getMsg(msg);

                String text = "";
                if (!TextUtils.isEmpty(quoteMsg.text)) {
                    text = quoteMsg.text;
                } else {
                    text = msg;
                }
                SystemUtils.copyText(context, text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            } else if (TextUtils.equals(msgType,"text.notice")) {
                NoticeMsg noticeMsg = NoticeMsg.getMsg(msg);

                String text = "";
                if (!TextUtils.isEmpty(noticeMsg.text)) {
                    text = noticeMsg.text;
                } else {
                    text = msg;
                }
                SystemUtils.copyText(context, text);
                DialogUtils.showShortToast(context, "已经复制到粘贴板");
            }
        }

        @Override
        public void quote(ChatMsgListBean t) {
            String eid = t.chatMessage.msg.eid;
            // The quoted sender is @-mentioned only in a chat that is neither USER nor SELF, and
            // only when the sender is not the current user; userChat must be set for this check
            // when the first two conditions pass.
            MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(eid);
            //是否需要@消息发送者
            boolean isPersion = !TextUtils.equals(ChatType.USER.name, chatType) &&
                    !TextUtils.equals(eid, XChatUtils.getInstance().getEid()) &&
                    !TextUtils.equals(userChat.chatType,ChatType.SELF.name);
            String quoteMsg = "";
            String msgType = t.exChangeMsg.msgType;
            int id = t.chatMessage.msg.id;
            String msg = t.exChangeMsg.msg;
            if (isPersion) {
                // Besides the "@name" prefix in the quote, the member is passed to the bottom
                // bar's @ handling before the quote text is set.
                quoteMsg = QuoteMsg.of("@"+memberBean.name,msg,msgType,eid,NumberUtils.formatIntToLong(id));
                if (chatBottomCallBack != null){
                    chatBottomCallBack.atMemberBean(memberBean);
                }
            } else {
                quoteMsg = QuoteMsg.of("",msg,msgType,eid,NumberUtils.formatIntToLong(id));
            }
            if (chatBottomCallBack != null){
                chatBottomCallBack.setQuotMsg(quoteMsg);
            }
        }

        @Override
        public void transfer(ChatMsgListBean t) {

            // The message is stored even for voice, where only a toast follows; transferBack
            // clears it after a forward.
            singeleTransferChatMessage = t;
            //先去选择转发人员
            if (TextUtils.equals(t.exChangeMsg.msgType,"voice")){
                DialogUtils.showShortToast(context,"语音消息涉及个人隐私，不支持转发");
            } else {
                // The entity comes from the bottom bar's getTransferEntityData rather than
                // directly from getTransferEntity.
                ShowXChatDialog.getInstance().goToTransferActivity(context,
                        chatBottomCallBack.getTransferEntityData(isChannel), null);
            }
        }

        @Override
        public void chooseMore(ChatMsgListBean t) {
            // Check mode is switched on and the list refreshed before the bottom bar is told, so
            // the buttons start disabled when nothing is selected yet.
            seCheckMode(true);
            notifyDataSetChanged();
            if (chatBottomCallBack != null) {
                chatBottomCallBack.chooseMore();
            }
        }


        @Override
        public void thumbs(ChatMsgListBean t, boolean isLike) {
            //isLike ==  true,去掉赞
            if  (isLike) {
                // isLike true means the message is already liked, so the same action toggles: true
                // sends an unlike, false sends a like, each without a callback.
                XChatSdkMethodManager.getInstance().msgUnLike(t.chatMessage.msg.chatId,
                        t.chatMessage.msg.id,null);
            } else {
                XChatSdkMethodManager.getInstance().msgLike(t.chatMessage.msg.chatId,
                        t.chatMessage.msg.id,null);
            }
        }

        @Override
        public void earPlay(ChatMsgListBean t) {
            if (chatBottomCallBack != null) {
                chatBottomCallBack.earPlay(t);
            }
        }

        @Override
        public void silencePlay(ChatMsgListBean t) {
            //用来缓存信息列表
            AtMemberListUtils.getInstance().setChatMsgList(chatMessages);

            // chatMessages is handed to AtMemberListUtils before ImagePagerActivity is launched
            // with this message id.
            ImagePagerActivity.launch(context,t.chatMessage.msg.id,true);

        }

        @Override
        public void delete(ChatMsgListBean chatMessage) {
            // Withdrawal uses the message's own chatId and id together with this adapter's
            // chatType.
            XChatSdkMethodManager.getInstance().withdrawMsgs(chatType, chatMessage.chatMessage.msg.chatId,
                    chatMessage.chatMessage.msg.id, new XChatSdkMethodManager.AbstractOperateCallBack() {
                @Override
                public void successCallBack(Reply reply) {
                    if(chatBottomCallBack != null) {
                        // The list is refreshed by message id only after the withdrawal succeeds.
                        chatBottomCallBack.refreshMsgListById(chatMessage.chatMessage.msg.id);
                    }
                }

                @Override
                public void failCallBack(Throwable throwable) {

                }
            });
        }

        @Override
        public void createTheme(ChatMsgListBean t) {
            toCreateTheme(t);
        }

        @Override
        public void saveFile(ChatMsgListBean t) {

        }
    };

    /**
     * 引用消息创建主题
     */
    public void toCreateTheme(ChatMsgListBean t){
        CiteCreateTopicEntity citeCreateTopicEntity = new CiteCreateTopicEntity();
        // The topic cites exactly one message, by its id as a string.
        citeCreateTopicEntity.citeIds = String.valueOf(t.chatMessage.msg.id);
        String eid = t.chatMessage.msg.eid;
        String name = queryMemberName(eid);
        // An empty name lookup is replaced by "未知用户" so the cited content never starts with a bare
        // ":".
        if (TextUtils.isEmpty(name)){
            name = "未知用户";
        }
        citeCreateTopicEntity.content = name + ":"+ XChatUtils.getInstance().getMsgString(t.exChangeMsg.msg, t.exChangeMsg.msgType);
        toCreateTheme(citeCreateTopicEntity);
    }

    private String queryMemberName(String eid) {
        return MembersDaoHelper.getInstance().queryMemberName(eid);
    }


    /**
     * 跳转到创建主题
     * @param entity
     */
    private void toCreateTheme(CiteCreateTopicEntity entity){

        // channelName comes from setChannelName; if it was never set, string concatenation writes
        // "null" into the title.
        entity.title = "小站"+channelName+"的讨论";
        entity.citeType =3;
        entity.citeTypeId = chatId;
        // channelId, set by setChannelId, is passed as teamId and is 0 if that setter was never
        // called; multi-select is closed after the activity starts.
        context.startActivity(new Intent(context, CreateTopicActivity.class)
                .putExtra("teamId",channelId)
                .putExtra("citeEntity",entity));
        if(chatBottomCallBack != null){
            chatBottomCallBack.cancelChooseMore();
        }
    }

    //区分不同管理者
    public void setIsChannelManager(boolean isChannelManager){
        this.isChannelManager = isChannelManager;
    }


    private boolean checkStatusHandle(ChatMsgListBean t){
        // Returns true only outside check mode, telling the caller to go on with normal handling;
        // in check mode every path returns false after toggling, or after refusing an add.
        if (isCheck) {
            // Once the set holds 100 ids, taps add nothing, but deselection still works.
            if (chooseSet.size() >= 100 && !chooseSet.contains(t.chatMessage.msg.id)){
                return false;
            } else {
                // Example: with 100 ids chosen, tapping a new message adds nothing, but tapping a
                // chosen one removes it, leaving 99.
                BaseChatMsg msg = t.chatMessage.msg;
                int intId = msg.id;
                if (chooseSet.size() > 0 && chooseSet.contains(intId)) {
                    // chooseSet is a Set, so remove(intId) boxes the id and removes by value,
                    // never by position.
                    chooseSet.remove(intId);
                    chooseChatMap.remove(intId);
                } else {
                    chooseSet.add(intId);
                    chooseChatMap.put(intId, t);
                }
                notifyDataSetChanged();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onItemClicked(ChatMsgListBean t) {
        //系统消息不处理
        if (TextUtils.equals(t.exChangeMsg.msgType, "notify")) {
            return;
        }
        //如果是失败
        if (t.exChangeMsg.chatRxMsg != null && t.exChangeMsg.chatRxMsg.status != null && t.exChangeMsg.chatRxMsg.status.status == MsgStatus.WITHDRAW.status){
            return;
        }
        /**隐藏底部菜单*/
        chatBottomCallBack.bottomHide();

        // Notify and withdrawn messages return before the bottom menu is hidden; in check mode the
        // tap only toggles selection, and no other click handling follows here in either case.
        if (!checkStatusHandle(t)){
            return;
        }

    }

    @Override
    public boolean onItemLongClicked(ChatMsgListBean t, View v) {
        //系统消息不处理
        if (TextUtils.equals(t.exChangeMsg.msgType, "notify")) {
            return false;
        }
        //如果是失败
        if (t.exChangeMsg.chatRxMsg != null && t.exChangeMsg.chatRxMsg.status != null && t.exChangeMsg.chatRxMsg.status.status == MsgStatus.WITHDRAW.status){
            return false;
        }
        if (!checkStatusHandle(t)){
            return false;
        }

        // Every path returns false, including after a selection toggle; unlike a tap, a long press
        // does not hide the bottom menu.
        return false;
    }

}
