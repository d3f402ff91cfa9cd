/*
 * Carries a shared piece of content (title, origin, icon, body, image, link and forward time)
 * through the map codec. toMap writes snake_case keys on top of the parent's map, and digestMap
 * reads the same keys back.
 */
package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;

import java.math.BigDecimal;
import java.util.Map;

public class ContentShareMsg extends MapArrayMsg {
    public int chatID;
    public String title;
    public String origin;
    public String originIcon;
    public String content;
    public String img;
    public String url;
    public BigDecimal forwardedTime;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("chat_id", chatID);
        m.put("title", title);
        m.put("origin", origin);
        m.put("origin_icon", originIcon);
        m.put("content", content);
        m.put("img", img);
        m.put("url", url);
        // Stored as the BigDecimal itself, or null when unset.
        m.put("forwarded_time", forwardedTime);

        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        chatID = Utils.safeInt(m.get("chat_id"));
        title = Utils.safeString(m.get("title"));
        origin = Utils.safeString(m.get("origin"));
        originIcon = Utils.safeString(m.get("origin_icon"));
        content = Utils.safeString(m.get("content"));
        img = Utils.safeString(m.get("img"));
        url = Utils.safeString(m.get("url"));
        // This value is cast, not converted, so it must be a BigDecimal or absent; a Double or
        // Integer here throws ClassCastException, which the decoding codec catches and turns into
        // a null message.
        forwardedTime = (BigDecimal) m.get("forwarded_time");
    }
}
