/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec): base of concrete messages. */
package com.github.welveria.msg.codec;

public abstract class AbstractMsg implements Msg {
}
