package com.telbenix.xchat.msg.redpacket;

/**
 * A welfare red packet handed out by an organizer.
 */
public class WelfareRPMsg extends RPMsg {
}
