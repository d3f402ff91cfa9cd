/*
 * Hooks a MapMsgJsonMsgCodec calls to adjust a message's map, after toMap when encoding and before
 * digestMap when decoding. Each hook returns the map the codec should use from then on.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.Msg;

import java.util.Map;

public interface MapMsgCodecFix {
    Map<String, Object> encodeFix(Msg msg, Map<String, Object> m);

    Map<String, Object> decodeFix(Msg msg, Map<String, Object> m);
}
