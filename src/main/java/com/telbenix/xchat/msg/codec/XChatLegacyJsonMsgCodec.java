/*
 * JSON codec for the legacy message set: the type number goes in "messageType", uses the
 * XChatLegacyMsgType table, and XChatMapMsgCodecFix adjusts asset and community fields.
 */
package com.telbenix.xchat.msg.codec;

import com.github.welveria.json.JSON;

public class XChatLegacyJsonMsgCodec extends MapMsgJsonMsgCodec {
    public XChatLegacyJsonMsgCodec(JSON json) {
        super(json, XChatLegacyMsgType.msgTypes, XChatLegacyMsgType.typeMsgs, "messageType", new XChatMapMsgCodecFix());
    }
}
