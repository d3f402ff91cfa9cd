/* Stand-in for the maker's IM client (com.telbenix.xim.xchat.ChatType), which no registry serves: the chat types it names. */
package com.telbenix.xim.xchat;

public enum ChatType {
    CS("cs");

    public final String name;

    ChatType(String name) {
        this.name = name;
    }
}
