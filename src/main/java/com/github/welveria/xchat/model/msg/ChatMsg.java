package com.github.welveria.xchat.model.msg;

/**
 * A message shown in a chat, which tells its own kind.
 */
public interface ChatMsg {
    ChatMsgType msgType();
}
