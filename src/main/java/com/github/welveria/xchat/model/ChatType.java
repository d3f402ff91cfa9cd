package com.github.welveria.xchat.model;

/**
 * Chat types with the names the xchat service uses.
 */
public enum ChatType {
    // 单聊
    USER("user"),
    // 群聊
    USERS("users"),
    // 备忘录
    SELF("self"),
    // 全员群
    WHOLE("whole"),
    // 小站/讨论
    CHANNEL("channel"),
    // 客服
    CS("cs");

    public final String name;

    ChatType(String name) {
        this.name = name;
    }

    /**
     * Null for null and for names that are not listed.
     */
    public static ChatType fromName(String name) {
        for (ChatType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }
}
