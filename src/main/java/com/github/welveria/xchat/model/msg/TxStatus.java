/*
 * Names the stages of an outgoing message's send status; fromName matches the exact lowercase
 * name, returns null for null input and INVALID for anything unmatched. "" also gives INVALID,
 * through its own entry.
 */
package com.github.welveria.xchat.model.msg;

public enum TxStatus {
    PENDING("pending"),
    COOKING("cooking"),
    READY("ready"),
    SENDING("sending"),
    FAILED("failed"),
    INVALID("");

    public final String name;

    TxStatus(String name){
        this.name = name;
    }

    public static TxStatus fromName(String name) {
        if (name == null) {
            return null;
        }
        for (TxStatus t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return INVALID;
    }
}
