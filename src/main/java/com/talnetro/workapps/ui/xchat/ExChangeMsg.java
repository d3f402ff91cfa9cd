/*
 * Turns a received or sent chat message into one serializable object with common fields, keeping
 * the typed original as well.
 */
package com.talnetro.workapps.ui.xchat;

import com.github.welveria.xchat.model.msg.BaseChatMsg;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.github.welveria.xchat.model.msg.ChatTxMsg;

import java.io.Serializable;

public class ExChangeMsg implements Serializable {
    private BaseChatMsg baseChatMsg;
    public ChatRxMsg chatRxMsg;
    public ChatTxMsg chatTxMsg;
    public int txID;
    public String msgType;
    public boolean isRead;
    public String msg;
    public Long createTime;

    public ExChangeMsg(BaseChatMsg chatMsg) {
        this.baseChatMsg = chatMsg;
        // Received messages copy txID and isRead. Sent messages use their id as txID, always count
        // as unread here, and take createTime from the base ts.
        if (chatMsg.isRx()) {
            chatRxMsg = (ChatRxMsg) chatMsg;
            txID = chatRxMsg.txID;
            msgType = chatRxMsg.msgType;
            isRead = chatRxMsg.isRead;
            msg = chatRxMsg.msg;
            createTime = chatRxMsg.createTime;
        } else {
            chatTxMsg = (ChatTxMsg) chatMsg;
            txID = chatTxMsg.id;
            msgType = chatTxMsg.msgType;
            msg = chatTxMsg.msg;
            isRead = false;
            createTime = baseChatMsg.ts;
        }
        // getTxId picks the same source as the branch above, so txID keeps the value just set.
        txID = getTxId();
    }

    private int getTxId() {
        if (chatRxMsg != null) {
            return chatRxMsg.txID;
        } else {
            return chatTxMsg.id;
        }
    }

}
