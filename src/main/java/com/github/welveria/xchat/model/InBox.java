package com.github.welveria.xchat.model;

/**
 * One member's inbox entry for a message: whether the member read and liked it. Bound by fastjson
 * from the service's keys.
 */
public class InBox {
    public String eid;
    public boolean is_read;
    public boolean like;

    public String getEid() {
        return eid;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public boolean isLike() {
        return like;
    }
}
