package com.github.welveria.xchat.model.msg;

/**
 * Anything that arrives on the xchat message topic: chat messages, chat and user notifications
 * and read events.
 */
public interface XChatMsg {
}
