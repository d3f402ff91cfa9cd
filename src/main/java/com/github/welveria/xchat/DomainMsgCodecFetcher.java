/*
 * Defines a single lookup from a domain string to a codec that encodes messages to strings.
 */
package com.github.welveria.xchat;

import com.github.welveria.msg.codec.MsgCodec;

public interface DomainMsgCodecFetcher {
    MsgCodec<String> get(String domain);
}
