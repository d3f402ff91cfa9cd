package com.telbenix.xchat.msg.ia;

/**
 * A notification from an app (IA), same fields as an IAMsg.
 */
public class IANotifyMsg extends IAMsg {
}
