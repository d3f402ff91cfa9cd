package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;

import java.util.Map;

/**
 * A card that links somewhere: title, text, icon and the url it opens.
 */
public class CardMsg extends MapArrayMsg {
    public String title;
    public String content;
    public String icon;
    public String url;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("title", title);
        m.put("content", content);
        m.put("icon", icon);
        m.put("url", url);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        title = Utils.safeString(m.get("title"));
        content = Utils.safeString(m.get("content"));
        icon = Utils.safeString(m.get("icon"));
        url = Utils.safeString(m.get("url"));
    }
}
