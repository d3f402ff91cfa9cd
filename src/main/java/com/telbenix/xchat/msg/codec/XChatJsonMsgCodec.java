/*
 * JSON codec for the current message set: the type number goes in "_t", uses the XChatMsgType
 * table, and maps pass through unchanged.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.json.JSON;

public class XChatJsonMsgCodec extends MapMsgJsonMsgCodec {
    public XChatJsonMsgCodec(JSON json) {
        super(json, XChatMsgType.msgTypes, XChatMsgType.typeMsgs, "_t", new EmptyMapMsgCodecFix());
    }
}
