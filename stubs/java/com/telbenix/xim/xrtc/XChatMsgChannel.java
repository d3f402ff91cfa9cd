/* Stand-in for the maker's IM client (com.telbenix.xim.xrtc.XChatMsgChannel), which no registry serves: a signalling channel
   carried by an XChatClient on a named channel. The app only creates one. */
package com.telbenix.xim.xrtc;

import com.telbenix.xim.xchat.XChatClient;

public class XChatMsgChannel implements IMsgChannel {
    private final XChatClient client;
    private final String channel;

    public XChatMsgChannel(XChatClient client, String channel) {
        this.client = client;
        this.channel = channel;
    }
}
