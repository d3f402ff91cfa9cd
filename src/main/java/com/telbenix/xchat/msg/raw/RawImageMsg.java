package com.telbenix.xchat.msg.raw;

import com.telbenix.xchat.msg.ImageMsg;

/**
 * An image before upload: uri names the local file. Cooking turns it into an ImageMsg.
 */
public class RawImageMsg extends ImageMsg {
}
