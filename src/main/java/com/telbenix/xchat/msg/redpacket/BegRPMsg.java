package com.telbenix.xchat.msg.redpacket;

/**
 * A request asking others for a red packet.
 */
public class BegRPMsg extends RPMsg {
}
