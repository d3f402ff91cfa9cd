/*
 * Holds the text that follows the marker prefix in a decoded payload.
 */
package com.github.welveria.xchat.codec;

import com.github.welveria.msg.codec.AbstractMsg;

public class UnknownMsg extends AbstractMsg {
    /**
     * DefaultMsgCodec checks payloads for this exact text with startsWith and strips it by its
     * length, so changing it changes which stored strings decode as unknown.
     */
    public static final String PREFIX = "__UNKNOWN__:";
    public String payload;

    public static UnknownMsg of(String payload) {
        UnknownMsg m = new UnknownMsg();
        m.payload = payload;
        return m;
    }
}
