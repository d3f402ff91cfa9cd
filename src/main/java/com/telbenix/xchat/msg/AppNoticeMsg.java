/*
 * Carries an app notice through the map codec. toMap adds id, type and content to the parent's map
 * under notice-prefixed keys. digestMap reads those keys back, turning missing values into "" or
 * 0.
 */
package com.telbenix.xchat.msg;

import com.github.welveria.msg.codec.MapArrayMsg;

import java.util.Map;

public class AppNoticeMsg extends MapArrayMsg {
    public String id;
    public int type;
    public String content;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = super.toMap();
        m.put("noticeId", id);
        m.put("noticeType", type);
        m.put("noticeContent", content);
        return m;
    }

    @Override
    public void digestMap(Map<String, Object> m) {
        // Only the three notice keys are read here.
        id = Utils.safeString(m.get("noticeId"));
        type = Utils.safeInt(m.get("noticeType"));
        content = Utils.safeString(m.get("noticeContent"));
    }
}
