package com.github.welveria.xchat.model;

/**
 * Unread message counts of the user's chats, split by the do-not-disturb setting.
 */
public class UnreadMsgCountByType {
    public static class Count {
        // 正常提醒的会话的未读数
        public int all;
        // 免打扰会话的未读数
        public int none;

        static Count fromReadableMap(MsgReadableMap m) {
            Count c = new Count();
            if (m != null) {
                c.all = m.getDefaultInt("all");
                c.none = m.getDefaultInt("none");
            }
            return c;
        }
    }

    // 单聊、群聊、备忘录
    public Count chat;

    /**
     * chat is always set; an absent part counts zero.
     */
    public static UnreadMsgCountByType fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        UnreadMsgCountByType u = new UnreadMsgCountByType();
        u.chat = Count.fromReadableMap(m.getMsgMap("chat"));
        return u;
    }
}
