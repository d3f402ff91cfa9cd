/*
 * Builds one user's view of a chat from a bridge map or a fastjson object. The nested chat, each
 * member and the last message are handed to Chat, Member and ChatRxMsg, which take the same kind
 * of source. Static factories return null for null input. Digest methods return this untouched on
 * null, so an existing instance can be refilled in place.
 */
package com.github.welveria.xchat.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.welveria.xchat.model.msg.BaseChatMsg;
import com.github.welveria.xchat.model.msg.ChatRxMsg;

/**
 * A chat as one user has it: the chat and its members plus the user's own state (pin,
 * do-not-disturb, draft, unread count, mentions). Filled from a bridge map or from the JSON of a
 * chat list; both use the same snake_case keys. activeTs is in seconds; leftID and rightID are the
 * first and last message ids.
 */
public class UserChat {
    public int chatId;
    public String chatType;
    public Chat chat;
    public Member[] members;
    public BaseChatMsg lastMsg;
    public boolean isTop;
    // 0 正常提醒, 1 免打扰, 2 仅@我
    public int dnd;
    public String draft;
    public long unreadCount;
    public Long activeTs;
    public boolean atMe;
    public boolean atAll;
    public Long leftID;
    public Long rightID;
    // 单聊的对方, 备忘录的自己
    public String targetEid;

    public UserChat digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        chatId = m.getDefaultInt("chat_id");
        chatType = m.getDefaultString("chat_type");
        chat = Chat.fromReadableMap(m.getMsgMap("chat"));
        MsgReadableArray array = m.getMsgArray("members");
        // An absent members key yields an empty array rather than null, so readers can loop over
        // members without a null check.
        members = new Member[array == null ? 0 : array.size()];
        for (int i = 0; i < members.length; i++) {
            // An element that holds null becomes a null entry, because getMsgMap returns null for
            // it and fromReadableMap passes null through.
            members[i] = Member.fromReadableMap(array.getMsgMap(i));
        }
        // getMsgMap wraps last_msg with this map's codec fetcher, so the message payload inside it
        // can still be decoded by domain.
        lastMsg = ChatRxMsg.fromReadableMap(m.getMsgMap("last_msg"));
        isTop = m.getDefaultBoolean("is_top", false);
        dnd = m.getDefaultInt("dnd");
        draft = m.getDefaultString("draft", "");
        unreadCount = m.getDefaultLong("unread_count", 0L);
        activeTs = m.getDefaultLong("active_ts");
        atMe = m.getDefaultBoolean("at_me", false);
        atAll = m.getDefaultBoolean("at_all", false);
        leftID = m.getDefaultLong("left_id");
        rightID = m.getDefaultLong("right_id");
        targetEid = m.getDefaultString("target_eid", "");

        return this;
    }

    public static UserChat fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new UserChat().digestReadableMap(m);
    }

    public UserChat digestJsonObject(JSONObject m) {
        if (m == null) {
            return this;
        }

        chatId = m.getIntValue("chat_id");
        chatType = m.getString("chat_type");
        chat = Chat.fromJsonObject(m.getJSONObject("chat"));
        JSONArray array = m.getJSONArray("members");
        members = new Member[array == null ? 0 : array.size()];
        for (int i = 0; i < members.length; i++) {
            members[i] = Member.fromJsonObject(array.getJSONObject(i));
        }
        lastMsg = ChatRxMsg.fromJsonObject(m.getJSONObject("last_msg"));
        isTop = m.getBooleanValue("is_top");
        dnd = m.getIntValue("dnd");
        // draft and targetEid default to an empty string only when the key is absent, mirroring
        // the defaults passed on the map path.
        draft = m.containsKey("draft") ? m.getString("draft") : "";
        unreadCount = m.getLongValue("unread_count");
        // getLong returns null for an absent key, which keeps activeTs, leftID and rightID
        // nullable. getLongValue instead gives unreadCount 0.
        activeTs = m.getLong("active_ts");
        atMe = m.getBooleanValue("at_me");
        atAll = m.getBooleanValue("at_all");
        leftID = m.getLong("left_id");
        rightID = m.getLong("right_id");
        targetEid = m.containsKey("target_eid") ? m.getString("target_eid") : "";

        return this;
    }

    public static UserChat fromJsonObject(JSONObject m) {
        if (m == null) {
            return null;
        }

        return new UserChat().digestJsonObject(m);
    }
}
