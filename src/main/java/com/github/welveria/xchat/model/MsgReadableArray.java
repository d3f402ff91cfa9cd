package com.github.welveria.xchat.model;

import com.facebook.react.bridge.ReadableArray;
import com.github.welveria.xchat.DomainMsgCodecFetcher;

/**
 * A bridge array from the xchat service. Nested maps keep the same codec fetcher.
 */
public class MsgReadableArray {
    private final DomainMsgCodecFetcher fetcher;
    private final ReadableArray array;

    public MsgReadableArray(DomainMsgCodecFetcher fetcher, ReadableArray array) {
        this.fetcher = fetcher;
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    private boolean has(int index) {
        return index < array.size() && !array.isNull(index);
    }

    public String getString(int index) {
        return array.getString(index);
    }

    /**
     * Null when the position is past the end or holds null.
     */
    public Long getDefaultLong(int index) {
        return has(index) ? (long) array.getDouble(index) : null;
    }

    public int getDefaultInt(int index, int def) {
        return has(index) ? array.getInt(index) : def;
    }

    public MsgReadableMap getMsgMap(int index) {
        return has(index) ? new MsgReadableMap(fetcher, array.getMap(index)) : null;
    }
}
