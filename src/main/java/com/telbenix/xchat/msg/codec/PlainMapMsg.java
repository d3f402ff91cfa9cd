package com.telbenix.xchat.msg.codec;

import com.github.welveria.msg.codec.AbstractMsg;

import java.util.Map;

/**
 * Any JSON object payload kept as a plain map, for messages with no typed class.
 */
public class PlainMapMsg extends AbstractMsg {
    public final Map<String, Object> map;

    public PlainMapMsg(Map<String, Object> map) {
        this.map = map;
    }
}
