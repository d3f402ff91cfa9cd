/*
 * Carries a notice's text, title and whether it addresses everyone. Values move to and from JSON
 * through the shared Gson, and only the text moves through the map form.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NoticeMsg implements Serializable {
    public String text;
    public String title;
    public boolean is_at_all;

    private static Gson gson = new Gson();

    public void init(String text, String title,boolean is_at_all) {
        this.text = text;
        this.title = title;
        this.is_at_all = is_at_all;
    }

    public static String of(String text, String title,boolean is_at_all) {
        NoticeMsg rawMsg = new NoticeMsg();
        rawMsg.init(text, title,is_at_all);
        return gson.toJson(rawMsg);
    }

    /**
     * Never returns null. When parsing throws, or returns null as it does for an empty string, the
     * raw input is kept as the text of a new notice.
     */
    public static NoticeMsg getMsg(String msg) {
        NoticeMsg rawMsg;
        try {
            rawMsg = gson.fromJson(msg, NoticeMsg.class);
        } catch (Exception e) {
            MLog. e("TextMsg", "getMsg"+e.toString());
            rawMsg = new NoticeMsg();
            rawMsg.text = msg;
        }
        if (rawMsg == null) {
            rawMsg = new NoticeMsg();
            rawMsg.text = msg;
        }
        return rawMsg;
    }

    /**
     * Only text goes into the map; title and is_at_all are not carried, and digestMap reads text
     * back the same way.
     */
    public Map<String,Object> toMap() {
        Map<String, Object> dest = new HashMap<>();
        dest.put("text", text);
        return dest;
    }

    public void digestMap(Map<String,Object> sour){
        text = SafeTypeUtils.safeString(sour.get("text"));
    }
}
