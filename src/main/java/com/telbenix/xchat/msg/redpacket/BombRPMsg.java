package com.telbenix.xchat.msg.redpacket;

/**
 * A bomb red packet: a grab that hits the bomb number pays a forfeit.
 */
public class BombRPMsg extends RPMsg {
}
