/*
 * Carries every parameter of one send-message call in mutable public fields: chat type and id,
 * message type, content with its properties, domain, transmit type and the at-ids string.
 */
package com.github.welveria.xchat;

import com.github.welveria.xchat.model.msg.TxType;

public class SendMsgsArgs {
    public String chatType;
    public int chatId;
    public String msgType;
    public MsgAndProps msgAndProps;
    public String domain;
    public TxType type;
    public String atIds;

    public SendMsgsArgs(String chatType, int chatId, String msgType, MsgAndProps msgAndProps, String domain, TxType type, String atIds) {
        this.chatType = chatType;
        this.chatId = chatId;
        this.msgType = msgType;
        this.msgAndProps = msgAndProps;
        this.domain = domain;
        this.type = type;
        this.atIds = atIds;
    }
}
