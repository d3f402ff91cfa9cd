/*
 * Holds the fields shared by received and sent chat messages; the JSONField names map chat_type
 * and chat_id when fastjson builds a subclass from JSON text.
 */
package com.github.welveria.xchat.model.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.welveria.xchat.model.UserChat;

public class BaseChatMsg implements XChatMsg {
    public String domain;
    @JSONField(name="chat_type")
    public String chatType;
    @JSONField(name="chat_id")
    public int chatId;
    // 用来定位用户
    public String oid;
    public String eid;

    public int id;
    // chat time
    public Long ts;

    public UserChat userChat;

    /**
     * Decided by runtime class alone: true for ChatRxMsg and its subclasses, false for ChatTxMsg.
     */
    public boolean isRx() {
        return this instanceof ChatRxMsg;
    }
}
