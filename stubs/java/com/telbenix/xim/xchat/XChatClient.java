/* Stand-in for the maker's IM client (com.telbenix.xim.xchat.XChatClient), which no registry serves. The app only holds one
   and hands it to XChatMsgChannel; chat traffic itself goes through XChat and RNXRPCClient. */
package com.telbenix.xim.xchat;

public class XChatClient {
}
