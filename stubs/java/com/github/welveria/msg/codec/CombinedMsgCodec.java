/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec): tries one codec, then falls back to another. */
package com.github.welveria.msg.codec;

public class CombinedMsgCodec<T> implements MsgCodec<T> {
    private final MsgCodec<T> first;
    private final MsgCodec<T> fallback;

    public CombinedMsgCodec(MsgCodec<T> first, MsgCodec<T> fallback) {
        this.first = first;
        this.fallback = fallback;
    }

    @Override
    public T encode(Msg msg) {
        T payload = first.encode(msg);
        return payload != null ? payload : fallback.encode(msg);
    }

    @Override
    public Msg decode(T payload) {
        Msg msg = first.decode(payload);
        return msg != null ? msg : fallback.decode(payload);
    }
}
