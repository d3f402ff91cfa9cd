/*
 * Pairs a stored message's sID with its chat message, choosing the concrete message class from the
 * map's is_tx flag.
 */
package com.github.welveria.xchat.model.msg;

import com.github.welveria.xchat.model.MsgReadableMap;

public class UserChatMsg implements ChatMsg, XChatMsg {
    public Long sID;
    // 聊天消息
    public BaseChatMsg msg;

    @Override
    public ChatMsgType msgType() {
        return ChatMsgType.MSG;
    }

    public UserChatMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        sID = m.getDefaultLong("sID");
        // When is_tx is true the nested msg map is decoded as ChatTxMsg; otherwise, including when
        // the flag is absent, it is decoded as ChatRxMsg. msgType() reports MSG either way.
        if (m.getDefaultBoolean("is_tx", false)) {
            msg = ChatTxMsg.fromReadableMap(m.getMsgMap("msg"));
        } else {
            msg = ChatRxMsg.fromReadableMap(m.getMsgMap("msg"));
        }

        return this;
    }

    public static UserChatMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new UserChatMsg().digestReadableMap(m);
    }
}
