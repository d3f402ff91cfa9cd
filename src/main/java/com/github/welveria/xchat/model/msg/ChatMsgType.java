/*
 * Lists chat message kinds with their wire names; fromName matches names exactly, returns null for
 * null input, and returns INVALID for unknown names and for "".
 */
package com.github.welveria.xchat.model.msg;

public enum ChatMsgType {
    RX("rx"),
    TX("tx"),
    DRAFT("draft"),
    MSG("msg"),
    INVALID("");

    public final String name;

    ChatMsgType(String name){
        this.name = name;
    }

    public static ChatMsgType fromName(String name) {
        if (name == null) {
            return null;
        }
        for (ChatMsgType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return INVALID;
    }
}
