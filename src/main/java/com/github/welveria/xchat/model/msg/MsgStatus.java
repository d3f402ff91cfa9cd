/*
 * Maps integer message status codes to named states. fromStatus scans the constants in order and
 * returns INVALID for any code without a match, for example 5. A code of -1 also gives INVALID,
 * through its own entry.
 */
package com.github.welveria.xchat.model.msg;

public enum MsgStatus {
    NORMAL("normal", 0),
    WITHDRAW("withdraw", 1),
    DELETE("delete", 2),
    INVALID("invalid", -1);

    public final String name;
    public final int status;

    MsgStatus(String name, int status){
        this.name = name;
        this.status = status;
    }

    public static MsgStatus fromStatus(int status) {
        for (MsgStatus t : values()) {
            if (t.status == status) {
                return t;
            }
        }
        return INVALID;
    }
}
