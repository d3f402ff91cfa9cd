/* Stand-in for the maker's JSON facade (com.github.welveria.json), which no registry serves; it hands on to the served fastjson. */
package com.github.welveria.json;

import java.util.Map;

public class JSON {
    public JSONObject parseObject(String text) {
        return new JSONObject(com.alibaba.fastjson.JSON.parseObject(text));
    }

    public String serialize(Map<String, Object> map) {
        return com.alibaba.fastjson.JSON.toJSONString(map);
    }
}
