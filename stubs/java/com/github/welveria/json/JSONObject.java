/* Stand-in for the maker's JSON facade (com.github.welveria.json): a parsed JSON object, over the served fastjson. */
package com.github.welveria.json;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSONObject {
    private final com.alibaba.fastjson.JSONObject json;

    JSONObject(com.alibaba.fastjson.JSONObject json) {
        this.json = json;
    }

    public Integer getInteger(String key) {
        return json.getInteger(key);
    }

    /** A plain copy: nested objects become Maps and arrays Object[]. */
    public Map<String, Object> get() {
        return plain(json);
    }

    private static Map<String, Object> plain(Map<String, Object> m) {
        Map<String, Object> r = new HashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            r.put(e.getKey(), plainValue(e.getValue()));
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Object plainValue(Object v) {
        if (v instanceof Map) {
            return plain((Map<String, Object>) v);
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            Object[] a = new Object[l.size()];
            for (int i = 0; i < a.length; i++) {
                a[i] = plainValue(l.get(i));
            }
            return a;
        }
        return v;
    }
}
