/*
 * Carries a UGC notification (community, content reference, pictures, link) through the map codec,
 * using camelCase keys in both directions. Numeric fields use different null rules: chatID falls
 * back to 0, communityID may be null, and contentType must be an Integer or null.
 */
package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;

import java.util.Arrays;
import java.util.Map;

public class UGCNotifyMsg extends MapArrayMsg {
    public int chatID;
    public String title;
    public Long communityID;
    public String communityRef;
    public String content;
    public String contentID;
    public Integer contentType;
    public String[] pictures;
    public String url;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("chatId", chatID);
        m.put("title", title);
        m.put("communityId", communityID);
        m.put("communityRef", communityRef);
        m.put("content", content);
        m.put("contentId", contentID);
        m.put("contentType", contentType);
        m.put("pictures", pictures);
        m.put("url", url);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        chatID = Utils.safeInt(m.get("chatId"));
        title = Utils.safeString(m.get("title"));
        // getLong accepts only Long or Integer, so a String id such as "42" yields null; the
        // legacy codec fix strips an empty-string communityId before this line runs.
        communityID = Utils.getLong(m.get("communityId"));
        communityRef = Utils.safeString(m.get("communityRef"));
        content = Utils.safeString(m.get("content"));
        contentID = Utils.safeString(m.get("contentId"));
        // This is a plain cast, so a Long or String value throws ClassCastException, which the
        // codec reports as a failed decode.
        contentType = (Integer) m.get("contentType");
        // When present, "pictures" must be an Object[] whose elements are all Strings; it stays
        // null when absent. The copy re-types it as String[].
        Object[] _pics = (Object[]) m.get("pictures");
        pictures = _pics == null ? null : Arrays.copyOf(_pics, _pics.length, String[].class);
        url = Utils.safeString(m.get("url"));
    }
}
