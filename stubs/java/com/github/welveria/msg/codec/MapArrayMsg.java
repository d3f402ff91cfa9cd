/* Stand-in for the maker's message codec library (com.github.welveria.msg.codec): base of map-backed messages; subclasses add
   their keys to the map that toMap starts. */
package com.github.welveria.msg.codec;

import java.util.HashMap;
import java.util.Map;

public abstract class MapArrayMsg extends AbstractMsg implements MapX {
    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
