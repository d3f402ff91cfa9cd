/*
 * Formats decoded messages for logs. Null prints as "null". String and unknown messages show their
 * raw text or payload in braces, and map-backed messages show their map. Anything else falls back
 * to its own toString.
 */
package com.github.welveria.xchat.model;

import com.github.welveria.msg.codec.MapX;
import com.github.welveria.msg.codec.Msg;
import com.github.welveria.xchat.codec.StringMsg;
import com.github.welveria.xchat.codec.UnknownMsg;

public class DebugUtils {
    /**
     * A readable form of a decoded message for logs, e.g. "TextMsg{text=hi}".
     */
    public static String msgToString(Msg msg) {
        if (msg == null) {
            return "null";
        }
        String name = msg.getClass().getSimpleName();
        if (msg instanceof StringMsg) {
            return name + "{" + ((StringMsg) msg).str + "}";
        } else if (msg instanceof UnknownMsg) {
            return name + "{" + ((UnknownMsg) msg).payload + "}";
        } else if (msg instanceof MapX) {
            return name + ((MapX) msg).toMap();
        }
        return msg.toString();
    }
}
