/*
 * Holds process-wide shared instances: an XChatClient, an "xrtc" message channel built on it, the
 * XChat object that the forward screen sends through, and a UserInfos configured with 10000 and a
 * one-minute update interval.
 */
package com.talnetro.workapps.ui.xchat;

import com.github.welveria.xchat.XChat;
import com.telbenix.userinfo.UserInfos;
import com.telbenix.xim.xchat.XChatClient;
import com.telbenix.xim.xrtc.IMsgChannel;
import com.telbenix.xim.xrtc.XChatMsgChannel;

public class Client {

    public final static Client instance = new Client();
    public final static XChatClient xchat = new XChatClient();
    public final static IMsgChannel msgChannel = new XChatMsgChannel(xchat, "xrtc");
    public final static XChat xchatClient = new XChat();
    public final static UserInfos userInfos = new UserInfos(10000).setUpdateInterval(60 * 1000L);

}
