package com.telbenix.xchat.msg.ia;

import com.github.welveria.msg.codec.MapArrayMsg;
import com.telbenix.xchat.msg.Utils;

import java.util.Map;

/**
 * A message from an app (IA): title, text and the url it opens.
 */
public class IAMsg extends MapArrayMsg {
    public String title;
    public String content;
    public String url;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("title", title);
        m.put("content", content);
        m.put("url", url);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        title = Utils.safeString(m.get("title"));
        content = Utils.safeString(m.get("content"));
        url = Utils.safeString(m.get("url"));
    }
}
