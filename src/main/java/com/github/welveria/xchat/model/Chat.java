/*
 * Holds one chat's fields and fills them from either a bridge map or a fastjson object, reading
 * the same snake_case keys on both paths. The static factories return null for null input. The
 * digest methods return the instance untouched on null, so they can be chained after new Chat().
 */
package com.github.welveria.xchat.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The chat itself, as seen by the user it was fetched for. created is in seconds.
 */
public class Chat {
    public int id;
    public ChatType type;
    public String title;
    // 小站等关联对象的id
    public int refId;
    public String ownerEid;
    // 讨论已关闭
    public boolean isFinish;
    // 当前用户已退出
    public boolean isExited;
    public boolean isDeleted;
    public long created;

    public Chat digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        id = m.getDefaultInt("id");
        // fromName gives null for an absent or unlisted type name, so type can be null after
        // either digest path.
        type = ChatType.fromName(m.getDefaultString("type"));
        title = m.getDefaultString("title", "");
        refId = m.getDefaultInt("ref_id");
        ownerEid = m.getDefaultString("owner_eid");
        isFinish = m.getDefaultBoolean("is_finish", false);
        isExited = m.getDefaultBoolean("is_exited", false);
        isDeleted = m.getDefaultBoolean("is_deleted", false);
        created = m.getDefaultLong("created", 0L);

        return this;
    }

    public static Chat fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new Chat().digestReadableMap(m);
    }

    /**
     * Same keys as the map path.
     */
    public Chat digestJsonObject(JSONObject m) {
        if (m == null) {
            return this;
        }

        id = m.getIntValue("id");
        type = ChatType.fromName(m.getString("type"));
        // An absent title becomes an empty string, matching the default the map path passes.
        title = m.containsKey("title") ? m.getString("title") : "";
        refId = m.getIntValue("ref_id");
        ownerEid = m.getString("owner_eid");
        // fastjson's getBooleanValue, getIntValue and getLongValue give false or 0 for absent
        // keys, so missing flags and numbers end up false or zero.
        isFinish = m.getBooleanValue("is_finish");
        isExited = m.getBooleanValue("is_exited");
        isDeleted = m.getBooleanValue("is_deleted");
        created = m.getLongValue("created");

        return this;
    }

    public static Chat fromJsonObject(JSONObject m) {
        if (m == null) {
            return null;
        }

        return new Chat().digestJsonObject(m);
    }
}
