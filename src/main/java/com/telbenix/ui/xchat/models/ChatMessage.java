/*
 * Pairs a chat-library message with a SENT or RECEIVED direction and renders it for display as a
 * one-line text and a time label. getMessage picks the tx or rx renderer by the runtime class of
 * msg. getTimestamp turns the message's ts into epoch milliseconds, which getFormattedTime then
 * formats.
 */
package com.telbenix.ui.xchat.models;

import android.text.format.DateFormat;

import com.github.welveria.xchat.model.msg.BaseChatMsg;
import com.github.welveria.xchat.model.msg.ChatMsgType;
import com.github.welveria.xchat.model.msg.ChatRxMsg;
import com.github.welveria.xchat.model.msg.ChatTxMsg;

import java.util.Map;

public class ChatMessage {
    public static String UNKNOWN = "<unknown>";

    public enum Type {SENT, RECEIVED}

    public BaseChatMsg msg;
    public Type type;

    public ChatMessage(BaseChatMsg msg, Type type) {
        this.msg = msg;
        this.type = type;
    }

    public long getTimestamp() {
        // Multiplying by 1000L gives milliseconds in long arithmetic, matching currentTimeMillis,
        // e.g. ts 1700000000 becomes 1700000000000.
        return msg.ts * 1000L;
    }

    public String getMessage() {
        if (msg instanceof ChatTxMsg) {
            return renderTx((ChatTxMsg) msg);
        }
        // Anything that is not a ChatTxMsg is cast to ChatRxMsg, so another BaseChatMsg subtype
        // throws ClassCastException here.
        return renderRx((ChatRxMsg) msg);
    }

    private String renderTx(ChatTxMsg msg) {
        String content = String.format("%s: %s", msg.msgType, msg.msg);
        if (content.startsWith(".")) {
            Map state = msg.state;
            // The prefix is state "p", or 0 when absent; the suffix is the first character of the
            // status name.
            return String.format("(%d)%s|%s", state.containsKey("p") ? (Integer) state.get("p") : Integer.valueOf(0), content, msg.status.name.substring(0, 1));
        }
        return String.format("%s|tx", content);
    }

    private String renderRx(ChatRxMsg msg) {
        String content = String.format("%s: %s", msg.msgType, msg.msg);
        if (msg.msgType() == ChatMsgType.TX) {
            content = String.format("%s|%s", content, "failed");
        }
        return content;
    }

    public Type getType() {
        return type;
    }

    public String getFormattedTime() {
        long time = getTimestamp();
        // A difference under 86,400,000 ms shows only the clock time, and older times also get
        // month and day; a future timestamp gives a negative difference and also takes the short
        // form.
        if (System.currentTimeMillis() - time < 24 * 3600 * 1000) {
            return DateFormat.format("hh:mm a", time).toString();
        }
        return DateFormat.format("MMM dd - hh:mm a", time).toString();
    }
}
