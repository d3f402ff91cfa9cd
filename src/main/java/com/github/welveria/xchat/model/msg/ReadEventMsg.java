/*
 * Carries a read-count update for one message in a chat, decoded from four integer keys of a
 * MsgReadableMap. fromReadableMap returns null for a null map. digestReadableMap returns the same
 * object, unchanged when the map is null, and otherwise overwrites all four fields.
 */
package com.github.welveria.xchat.model.msg;

import com.github.welveria.xchat.model.MsgReadableMap;

public class ReadEventMsg implements XChatMsg {
    public int id;
    public int chatId;
    public int msgId;
    public int readCount;

    public ReadEventMsg digestReadableMap(MsgReadableMap m) {
        if (m == null) {
            return this;
        }

        id = m.getDefaultInt("id");
        chatId = m.getDefaultInt("chat_id");
        msgId = m.getDefaultInt("msg_id");
        readCount = m.getDefaultInt("read_count");

        return this;
    }

    public static ReadEventMsg fromReadableMap(MsgReadableMap m) {
        if (m == null) {
            return null;
        }

        return new ReadEventMsg().digestReadableMap(m);
    }

    @Override
    public String toString() {
        return "ReadEventMsg{" +
                "id=" + id +
                ", chatId=" + chatId +
                ", msgId=" + msgId +
                ", readCount=" + readCount +
                '}';
    }
}
