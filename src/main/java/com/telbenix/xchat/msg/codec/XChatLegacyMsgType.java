/*
 * Two-way table between message classes and their legacy type numbers, used by
 * XChatLegacyJsonMsgCodec. The forward map is filled by hand, and the reverse map is derived from
 * it once, when the class loads. It covers 12 classes; others, such as ContentShareMsg, encode to
 * null under the legacy codec.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.Msg;
import com.telbenix.xchat.msg.AppNoticeMsg;
import com.telbenix.xchat.msg.ImageMsg;
import com.telbenix.xchat.msg.TextMsg;
import com.telbenix.xchat.msg.UGCNotifyMsg;
import com.telbenix.xchat.msg.VoiceMsg;
import com.telbenix.xchat.msg.ia.IAMsg;
import com.telbenix.xchat.msg.ia.IANotifyMsg;
import com.telbenix.xchat.msg.redpacket.BegRPMsg;
import com.telbenix.xchat.msg.redpacket.BombRPMsg;
import com.telbenix.xchat.msg.redpacket.LuckRPMsg;
import com.telbenix.xchat.msg.redpacket.RobRPNotifyMsg;
import com.telbenix.xchat.msg.redpacket.WelfareRPMsg;

import java.util.HashMap;
import java.util.Map;

public class XChatLegacyMsgType {
    public static final Map<Class<? extends Msg>, Integer> msgTypes = new HashMap<>();
    public static final Map<Integer, Class<? extends Msg>> typeMsgs = new HashMap<>();

    static {
        // The numbers differ from XChatMsgType, e.g. TextMsg is 0 here but 10 there, so a
        // message's number depends on which codec encodes it.
        msgTypes.put(TextMsg.class, 0);
        msgTypes.put(ImageMsg.class, 1);
        msgTypes.put(VoiceMsg.class, 3);
        msgTypes.put(RobRPNotifyMsg.class, 10);
        msgTypes.put(LuckRPMsg.class, 6);
        msgTypes.put(BombRPMsg.class, 7);
        msgTypes.put(WelfareRPMsg.class, 8);
        msgTypes.put(BegRPMsg.class, 9);
        msgTypes.put(IAMsg.class, 12);
        msgTypes.put(IANotifyMsg.class, 13);
        msgTypes.put(UGCNotifyMsg.class, 14);
        msgTypes.put(AppNoticeMsg.class, 15);

        // The reverse map is derived, so each number must be unique; the values 2, 4, 5 and 11 are
        // not assigned, so those numbers decode to null.
        for (Map.Entry<Class<? extends Msg>, Integer> entry : msgTypes.entrySet()) {
            typeMsgs.put(entry.getValue(), entry.getKey());
        }
    }
}
