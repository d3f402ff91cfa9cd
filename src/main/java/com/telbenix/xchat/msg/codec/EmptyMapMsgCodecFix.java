/*
 * MapMsgCodecFix that changes nothing: both hooks return the given map as is, so encoding and
 * decoding use the message's own map unchanged.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.Msg;

import java.util.Map;

public class EmptyMapMsgCodecFix implements MapMsgCodecFix {
    @Override
    public Map<String, Object> encodeFix(Msg msg, Map<String, Object> m) {
        return m;
    }

    @Override
    public Map<String, Object> decodeFix(Msg msg, Map<String, Object> m) {
        return m;
    }
}
