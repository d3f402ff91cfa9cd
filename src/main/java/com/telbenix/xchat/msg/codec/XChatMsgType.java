/*
 * Two-way table between message classes and their current type numbers, which XChatJsonMsgCodec
 * writes into "_t". The forward map is filled by hand, and the reverse map is derived from it
 * once, when the class loads. Related types share a number range: text 10, media 30–33, location
 * 80, red packets 100–104, IA 150–151, UGC and shared content 200–201, card 220, and notice 250.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.Msg;
import com.telbenix.xchat.msg.AppNoticeMsg;
import com.telbenix.xchat.msg.CardMsg;
import com.telbenix.xchat.msg.ContentShareMsg;
import com.telbenix.xchat.msg.ImageMsg;
import com.telbenix.xchat.msg.TextMsg;
import com.telbenix.xchat.msg.UGCNotifyMsg;
import com.telbenix.xchat.msg.VoiceMsg;
import com.telbenix.xchat.msg.ia.IAMsg;
import com.telbenix.xchat.msg.ia.IANotifyMsg;
import com.telbenix.xchat.msg.location.LocationMsg;
import com.telbenix.xchat.msg.raw.RawImageMsg;
import com.telbenix.xchat.msg.raw.RawVoiceMsg;
import com.telbenix.xchat.msg.redpacket.BegRPMsg;
import com.telbenix.xchat.msg.redpacket.BombRPMsg;
import com.telbenix.xchat.msg.redpacket.LuckRPMsg;
import com.telbenix.xchat.msg.redpacket.RobRPNotifyMsg;
import com.telbenix.xchat.msg.redpacket.WelfareRPMsg;

import java.util.HashMap;
import java.util.Map;

public class XChatMsgType {
    public static final Map<Class<? extends Msg>, Integer> msgTypes = new HashMap<>();
    public static final Map<Integer, Class<? extends Msg>> typeMsgs = new HashMap<>();

    static {
        // A class missing from this map encodes to null, and a number missing from it decodes to
        // null.
        msgTypes.put(TextMsg.class, 10);
        msgTypes.put(RawImageMsg.class, 30);
        msgTypes.put(ImageMsg.class, 31);
        msgTypes.put(RawVoiceMsg.class, 32);
        msgTypes.put(VoiceMsg.class, 33);
        msgTypes.put(LocationMsg.class, 80);
        msgTypes.put(RobRPNotifyMsg.class, 100);
        msgTypes.put(LuckRPMsg.class, 101);
        msgTypes.put(BombRPMsg.class, 102);
        msgTypes.put(WelfareRPMsg.class, 103);
        msgTypes.put(BegRPMsg.class, 104);
        msgTypes.put(IAMsg.class, 150);
        msgTypes.put(IANotifyMsg.class, 151);
        msgTypes.put(UGCNotifyMsg.class, 200);
        msgTypes.put(ContentShareMsg.class, 201);
        msgTypes.put(CardMsg.class, 220);
        msgTypes.put(AppNoticeMsg.class, 250);

        // The reverse map is derived, so the 17 numbers above must stay distinct; a repeated
        // number would leave only one of its classes decodable.
        for (Map.Entry<Class<? extends Msg>, Integer> entry : msgTypes.entrySet()) {
            typeMsgs.put(entry.getValue(), entry.getKey());
        }
    }
}
