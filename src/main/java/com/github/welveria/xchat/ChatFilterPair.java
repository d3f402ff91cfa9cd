/*
 * Holds a chat id, a chat type string and a reference id as public, mutable, nullable fields.
 */
package com.github.welveria.xchat;

public class ChatFilterPair {
    public Integer chatId;
    public String chatType;
    public Integer refId;
}
