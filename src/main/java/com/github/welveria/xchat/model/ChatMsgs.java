package com.github.welveria.xchat.model;

import com.github.welveria.xchat.model.msg.ChatTxMsg;
import com.github.welveria.xchat.model.msg.UserChatMsg;

import java.util.List;

/**
 * One page of a chat's messages. leftID and rightID are the smallest and largest sID of the page
 * and maxMsgID its largest message id; all three are null for an empty page.
 */
public class ChatMsgs {
    public final List<UserChatMsg> msgs;
    // 发送中的消息
    public final List<ChatTxMsg> txd;
    public final Long leftID;
    public final Long rightID;
    public final Integer maxMsgID;

    public ChatMsgs(List<UserChatMsg> msgs, List<ChatTxMsg> txd) {
        this.msgs = msgs;
        this.txd = txd;
        Long left = null;
        Long right = null;
        Integer max = null;
        if (msgs != null) {
            for (UserChatMsg m : msgs) {
                if (m.sID != null) {
                    left = left == null ? m.sID : Math.min(left, m.sID);
                    right = right == null ? m.sID : Math.max(right, m.sID);
                }
                if (m.msg != null && (max == null || m.msg.id > max)) {
                    max = m.msg.id;
                }
            }
        }
        leftID = left;
        rightID = right;
        maxMsgID = max;
    }
}
