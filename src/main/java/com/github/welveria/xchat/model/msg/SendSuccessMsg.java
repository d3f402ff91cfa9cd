/*
 * Turns a send-success notification into the sender's transaction id plus the stored message. The
 * notification's rxSID becomes the message's sID, and its msg text is parsed by fastjson as
 * ChatRxMsg JSON using that class's JSONField names.
 */
package com.github.welveria.xchat.model.msg;

import com.alibaba.fastjson.JSON;

public class SendSuccessMsg {
    public Long txSID;
    public UserChatMsg userChatMsg;

    public static SendSuccessMsg from(ChatNotifyMsg chatNotifyMsg) {
        SendSuccessMsg ret = new SendSuccessMsg();
        ret.txSID = chatNotifyMsg.txSID;
        UserChatMsg userChatMsg = new UserChatMsg();
        userChatMsg.sID = chatNotifyMsg.rxSID;
        userChatMsg.msg = JSON.parseObject(chatNotifyMsg.msg, ChatRxMsg.class);
        ret.userChatMsg = userChatMsg;
        return ret;
    }
}
