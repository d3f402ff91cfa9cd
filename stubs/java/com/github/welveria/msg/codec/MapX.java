/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec): a message that converts to and from a map. */
package com.github.welveria.msg.codec;

import java.util.Map;

public interface MapX {
    Map<String, Object> toMap();

    void digestMap(Map<String, Object> m);
}
