/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec), which no registry serves: a decoded message. */
package com.github.welveria.msg.codec;

public interface Msg {
}
