package com.github.welveria.xchat.model;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.github.welveria.msg.codec.Msg;
import com.github.welveria.rn.utils.XReadableMap;
import com.github.welveria.xchat.DomainMsgCodecFetcher;

/**
 * A bridge map from the xchat service. Nested maps and arrays keep the same codec fetcher, which
 * decodes message payloads by their domain.
 */
public class MsgReadableMap extends XReadableMap {
    private final DomainMsgCodecFetcher fetcher;

    public MsgReadableMap(DomainMsgCodecFetcher fetcher, ReadableMap map) {
        super(map);
        this.fetcher = fetcher;
    }

    /**
     * Null when the key is absent or null.
     */
    public MsgReadableMap getMsgMap(String key) {
        return has(key) ? new MsgReadableMap(fetcher, map.getMap(key)) : null;
    }

    public MsgReadableArray getMsgArray(String key) {
        ReadableArray array = has(key) ? map.getArray(key) : null;
        return array == null ? null : new MsgReadableArray(fetcher, array);
    }

    /**
     * Decodes the string under key with the codec of domain. The message type travels beside the
     * payload, which names its own type, so it is not needed for the lookup.
     */
    public Msg getMsg(String key, String domain, String msgType) {
        return fetcher.get(domain).decode(getDefaultString(key));
    }
}
