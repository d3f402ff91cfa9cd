/*
 * Wraps one chat text payload and converts it between a JSON string, through a shared Gson
 * instance, and a plain map. Parsing falls back to using the input itself as the text.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * text: 消息内容，文本或者富文本
 */

public class TextMsg implements Serializable {

    private static Gson gson = new Gson();

    public String text;

    public void init(String text) {
        this.text = text;
    }

    /**
     * Builds the JSON form, so of("hi") yields {"text":"hi"}; Gson leaves out a null field by
     * default, so a null text gives {}.
     */
    public static String of(String text) {
        TextMsg textMsg = new TextMsg();
        textMsg.init(text);
        return gson.toJson(textMsg);
    }

    public static TextMsg getMsg(String jsonStr) {
        TextMsg msg;
        try {
            // Any input Gson cannot map to a TextMsg, or that maps to nothing, keeps the raw
            // string unchanged as the text.
            msg = gson.fromJson(jsonStr, TextMsg.class);
        } catch (Exception e) {
            // 解析失败时直接把原串作为文本
            msg = new TextMsg();
            msg.text = jsonStr;
        }
        if (msg == null) {
            msg = new TextMsg();
            msg.text = jsonStr;
        }
        return msg;
    }

    /**
     * toMap and digestMap share the single key "text", so a map written by one can be read back by
     * the other.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);
        return map;
    }

    public void digestMap(Map<String, Object> map) {
        this.text = SafeTypeUtils.safeString(map.get("text"));
    }

}
