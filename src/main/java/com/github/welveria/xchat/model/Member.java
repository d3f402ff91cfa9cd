/*
 * Fills a chat member from a bridge map or a fastjson object that use the same keys. The static
 * factories return null for null input, and the digest methods return this unchanged on null.
 */
package com.github.welveria.xchat.model;

import com.alibaba.fastjson.JSONObject;

/**
 * A chat member. type: 92 owner, 85 or 95 manager, 0 a plain member.
 */
public class Member {
    public String eid;
    public int type;
    // 是否参与过(发过言)
    public boolean isAct;

    public Member digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        eid = m.getDefaultString("eid");
        type = m.getDefaultInt("type");
        isAct = m.getDefaultBoolean("is_act", false);

        return this;
    }

    public static Member fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new Member().digestReadableMap(m);
    }

    public Member digestJsonObject(JSONObject m) {
        if (m == null) {
            return this;
        }

        eid = m.getString("eid");
        // An absent type reads as 0 through getIntValue, which the class comment lists as a plain
        // member.
        type = m.getIntValue("type");
        isAct = m.getBooleanValue("is_act");

        return this;
    }

    public static Member fromJsonObject(JSONObject m) {
        if (m == null) {
            return null;
        }

        return new Member().digestJsonObject(m);
    }
}
