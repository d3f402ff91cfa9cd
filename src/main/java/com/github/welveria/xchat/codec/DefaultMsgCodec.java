/*
 * Converts between Msg objects and strings using a string prefix as a marker.
 */
package com.github.welveria.xchat.codec;

import com.github.welveria.msg.codec.Msg;
import com.github.welveria.msg.codec.MsgCodec;

public class DefaultMsgCodec implements MsgCodec<String> {
    @Override
    public String encode(Msg msg) {
        if (msg == null) {
            return null;
        }
        // The class must match exactly, so a subclass of StringMsg does not take this branch.
        // Every other Msg type encodes to the bare prefix only.
        if (msg.getClass() == StringMsg.class) {
            return ((StringMsg) msg).str;
        } else {
            return UnknownMsg.PREFIX;
        }
    }

    @Override
    public Msg decode(String payload) {
        if (payload == null) {
            return null;
        }

        // If a payload starts with the prefix, the prefix is stripped and the rest becomes an
        // UnknownMsg payload; any other text, including an empty one, becomes a StringMsg.
        if (payload.startsWith(UnknownMsg.PREFIX)) {
            return UnknownMsg.of(payload.substring(UnknownMsg.PREFIX.length()));
        } else {
            return StringMsg.of(payload);
        }
    }
}
