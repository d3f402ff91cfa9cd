/*
 * Describes an image sent in chat: its dimensions, size, url, name, thumbnail, preview and remark.
 * It converts between a JSON string via the shared Gson and a String-keyed map via toMap and
 * digestMap, and the map form stores the url under url_id. Parsing and serializing failures are
 * logged and turned into an empty instance or an empty string.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ImageMsg implements Serializable {

    public int w;
    public int h;
    public String url;
    public long size;
    public String name;
    public String thumbnail;
    public String preview;
    public String remark;

    private static Gson gson = new Gson();

    /**
     * thumbnail and preview are not set here; an instance gets them only from parsed JSON or from
     * digestMap.
     */
    public void init(String name, String url, long size, int w, int h, String remark) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.w = w;
        this.h = h;
        this.remark = remark;
    }

    public static String of(String name, String url, long size, int w, int h, String remark) {
        ImageMsg msg = new ImageMsg();
        msg.init(name, url, size, w, h, remark);
        return gson.toJson(msg);
    }

    /**
     * Bad JSON gives a blank instance, with zero numbers and null strings, instead of an
     * exception.
     */
    public static ImageMsg getMsg(String msg) {
        try {
            return gson.fromJson(msg, ImageMsg.class);
        } catch (Exception e) {
            MLog.e("ImageMsg", "getMsg" + e.toString());
            return new ImageMsg();
        }

    }

    public static String getStringMsg(ImageMsg msg) {
        try {
            return gson.toJson(msg);
        } catch (Exception e) {
            MLog.e("ImageMsg", "getMsg" + e.toString());
            return "";
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> dest = new HashMap<>();
        // w and h are boxed as Integer and size as Long, types that safeInt and safeLong can read
        // back.
        dest.put("w", w);
        dest.put("h", h);
        dest.put("url_id", url);
        dest.put("size", size);
        dest.put("name", name);
        dest.put("thumbnail", thumbnail);
        dest.put("preview", preview);
        dest.put("remark", remark);
        return dest;
    }

    /**
     * Every key is optional: absent text becomes an empty string and absent numbers become 0, so a
     * map holding only url_id gives w, h and size of 0 and empty names.
     */
    public void digestMap(Map<String, Object> sour) {
        url = SafeTypeUtils.safeString(sour.get("url_id"));
        size = SafeTypeUtils.safeLong(sour.get("size"));
        w = SafeTypeUtils.safeInt(sour.get("w"));
        h = SafeTypeUtils.safeInt(sour.get("h"));
        thumbnail = SafeTypeUtils.safeString(sour.get("thumbnail"));
        preview = SafeTypeUtils.safeString(sour.get("preview"));
        name = SafeTypeUtils.safeString(sour.get("name"));
        remark = SafeTypeUtils.safeString(sour.get("remark"));
    }
}
