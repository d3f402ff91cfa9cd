/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec): turns messages into payloads and back.
   Both directions return null for what the codec does not handle. */
package com.github.welveria.msg.codec;

public interface MsgCodec<T> {
    T encode(Msg msg);

    Msg decode(T payload);
}
