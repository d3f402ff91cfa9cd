package com.telbenix.xchat.msg.raw;

import com.telbenix.xchat.msg.VoiceMsg;

/**
 * A voice clip before upload: uri names the local file. Cooking turns it into a VoiceMsg.
 */
public class RawVoiceMsg extends VoiceMsg {
}
