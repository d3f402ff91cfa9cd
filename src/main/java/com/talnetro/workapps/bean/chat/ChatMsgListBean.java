/*
 * Wraps one ChatMessage together with a session id, a status that starts at 0, and an ExChangeMsg
 * built from the message's msg field at construction.
 */
package com.talnetro.workapps.bean.chat;

import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.workapps.ui.xchat.ExChangeMsg;

import java.io.Serializable;

public class ChatMsgListBean implements Serializable {
    // 消息的部分属性
    public Long sId;

    public int status;

    public ChatMessage chatMessage;

    public ExChangeMsg exChangeMsg;

    /**
     * chatMessage must be non-null, because reading chatMessage.msg below would throw
     * NullPointerException.
     */
    public ChatMsgListBean(Long sessionId,  ChatMessage chatMessage) {
        this.sId =sessionId;
        this.status = 0;
        this.chatMessage = chatMessage;
        // Derived once here; this class never rebuilds it if chatMessage.msg changes later.
        this.exChangeMsg = new ExChangeMsg(chatMessage.msg);
    }

    @Override
    public String toString() {
        // Leaves out status and exChangeMsg, so log lines show only the session id and the
        // message.
        return "ChatMsgListBean{" +
                "sId=" + sId +
                ", chatMessage=" + chatMessage +
                '}';
    }
}
