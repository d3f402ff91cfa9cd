/*
 * Carries a voice clip's name, address, size and duration. It converts to and from JSON with a
 * shared Gson, and to and from a map that, like the video type, keeps the address under url_id.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *   语音信息打包处理类
 */

public class VoiceMsg implements Serializable {

    private static Gson gson = new Gson();

    public String name;// 名称
    public String url;// 下载地址
    public int size;// 文件大小 in bytes(eg:2048)
    public int duration; // 时长

    public void init(String name, String url, int size, int duration) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.duration = duration;
    }

    public static String of(String name, String url, int size, int duration) {
        VoiceMsg voiceMsg = new VoiceMsg();
        voiceMsg.init(name, url, size, duration);
        return gson.toJson(voiceMsg);
    }

    /**
     * Malformed JSON is logged and yields an empty object, with null name and url and zero size
     * and duration.
     */
    public static VoiceMsg getMsg(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, VoiceMsg.class);
        } catch (Exception e) {
            MLog.e("TransferMsg", "getMsg" + e.toString());
            return new VoiceMsg();
        }
    }

    /**
     * After logging, a Gson failure gives an empty string rather than null.
     */
    public static String getStringMsg(VoiceMsg msg) {
        try {
            return gson.toJson(msg);
        } catch (Exception e) {
            MLog.e("ImageMsg", "getMsg" + e.toString());
            return "";
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("url_id", url);
        map.put("name", name);
        map.put("size", size);
        map.put("duration", duration);
        return map;
    }

    /**
     * Reads the same four keys that toMap writes; a key absent from the map is passed to
     * SafeTypeUtils as null.
     */
    public void digestMap(Map<String, Object> map) {
        this.url = SafeTypeUtils.safeString(map.get("url_id"));
        this.size = SafeTypeUtils.safeInt(map.get("size"));
        this.duration = SafeTypeUtils.safeInt(map.get("duration"));
        this.name = SafeTypeUtils.safeString(map.get("name"));
    }

}
