package com.github.welveria.xchat.model;

/**
 * Names a user chat that changed. The ids are boxed so filters can compare them with equals.
 */
public class SimpleUserChat {
    public final String chatType;
    public final Integer chatId;
    public final Integer refId;

    public SimpleUserChat(String chatType, int chatId, int refId) {
        this.chatType = chatType;
        this.chatId = chatId;
        this.refId = refId;
    }
}
