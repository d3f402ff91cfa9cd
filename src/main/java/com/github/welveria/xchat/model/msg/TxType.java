/*
 * Distinguishes raw and ripe outgoing messages by name; fromName returns null for null input, and
 * invalid for unknown names and for "".
 */
package com.github.welveria.xchat.model.msg;

public enum TxType {
    raw("raw"),
    ripe("ripe"),
    invalid("");

    public final String name;

    TxType(String name){
        this.name = name;
    }

    public static TxType fromName(String name) {
        if (name == null) {
            return null;
        }
        for (TxType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return invalid;
    }
}
