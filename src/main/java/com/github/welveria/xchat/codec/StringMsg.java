/*
 * Wraps one raw string as a Msg, built through the static of factory.
 */
package com.github.welveria.xchat.codec;

import com.github.welveria.msg.codec.AbstractMsg;

public class StringMsg extends AbstractMsg {
    public String str;

    public static StringMsg of(String str) {
        StringMsg s = new StringMsg();
        s.str = str;
        return s;
    }
}
