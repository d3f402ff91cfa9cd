package com.telbenix.xchat.msg.redpacket;

/**
 * A lucky-draw red packet: each grab gets a random share.
 */
public class LuckRPMsg extends RPMsg {
}
