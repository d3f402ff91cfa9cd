package com.telbenix.xchat.msg.extensions;

import com.github.welveria.msg.codec.MapX;
import com.telbenix.xchat.msg.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The people a text mentions (@), or everyone.
 */
public class MentionsExtension implements MapX {
    public boolean all;
    public String[] ids = new String[0];

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("all", all);
        m.put("ids", ids);
        return m;
    }

    /**
     * ids may come as an array or a list; a missing one leaves none.
     */
    @Override
    public void digestMap(Map<String, Object> m) {
        all = Boolean.TRUE.equals(m.get("all"));
        Object v = m.get("ids");
        Object[] a = v instanceof Collection ? ((Collection<?>) v).toArray() : v instanceof Object[] ? (Object[]) v : new Object[0];
        ids = new String[a.length];
        for (int i = 0; i < a.length; i++) {
            ids[i] = Utils.safeString(a[i]);
        }
    }
}
