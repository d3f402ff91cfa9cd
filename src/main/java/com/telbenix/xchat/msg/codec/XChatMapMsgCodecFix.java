/*
 * Bridges field-name differences for the legacy codec. Asset messages store their path as
 * "remotePath" on the wire but as "uri" in the map. For UGCNotifyMsg, an empty-string communityId
 * is dropped when decoding.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.Msg;
import com.telbenix.xchat.msg.AssetMsg;
import com.telbenix.xchat.msg.UGCNotifyMsg;

import java.util.Map;

public class XChatMapMsgCodecFix implements MapMsgCodecFix {
    @Override
    public Map<String, Object> encodeFix(Msg msg, Map<String, Object> m) {
        if (msg instanceof AssetMsg) {
            // Renames on encode, e.g. {"uri":"a"} becomes {"remotePath":"a"}; a missing uri still
            // writes remotePath as null.
            m.put("remotePath", m.get("uri"));
            m.remove("uri");
        }

        return m;
    }

    @Override
    public Map<String, Object> decodeFix(Msg msg, Map<String, Object> m) {
        if (msg instanceof AssetMsg) {
            // Copies the value rather than renaming it, so "remotePath" stays in the map passed to
            // digestMap.
            m.put("uri", m.get("remotePath"));
        } else if (msg.getClass() == UGCNotifyMsg.class && "".equals(m.get("communityId"))) {
            m.remove("communityId");
        }
        return m;
    }
}
