/* Stand-in for the maker's IM client (com.telbenix.xim.xrtc.IMsgChannel), which no registry serves: a signalling channel for
   calls. The app only holds one. */
package com.telbenix.xim.xrtc;

public interface IMsgChannel {
}
