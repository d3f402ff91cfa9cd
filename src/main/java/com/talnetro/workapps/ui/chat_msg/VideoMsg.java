/*
 * Carries a video attachment, with its name, address, size, dimensions, duration, remark and
 * cover. It converts to and from JSON via a shared Gson and to and from a map. The map form stores
 * the address under the key url_id and digestMap reads that same key back, so the two map methods
 * must stay in step.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *  视频信息打包处理类
 *
 */

public class VideoMsg implements Serializable {

    private static Gson gson = new Gson();

    public String name;// 名称
    public String url;// 下载地址
    public long size;// 文件大小 in bytes(eg:2048)
    public int w;// 宽度
    public int h;// 高度
    public String remark; // 备注
    public String cover; // 封面
    public long duration; // 时长

    public void init(String name, String url, long size, int w, int h, long duration, String remark, String cover) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.w = w;
        this.h = h;
        this.duration = duration;
        this.remark = remark;
        this.cover = cover;
    }

    /**
     * Takes duration last while init takes it before remark; the call reorders the arguments so
     * each reaches its own field.
     */
    public static String of(String name, String url, long size, int w, int h, String remark, String cover, long duration) {
        VideoMsg videoMsg = new VideoMsg();
        videoMsg.init(name, url, size, w, h, duration, remark, cover);
        return gson.toJson(videoMsg);
    }

    public static VideoMsg getMsg(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, VideoMsg.class);
        } catch (Exception e) {
            MLog.e("FileMsg", "getMsg" + e.toString());
            return new VideoMsg();
        }
    }

    /**
     * Serializes an existing instance; a failure is logged and gives an empty string instead of an
     * exception.
     */
    public static String getStringMsg(VideoMsg msg) {
        try {
            return gson.toJson(msg);
        } catch (Exception e) {
            MLog.e("ImageMsg", "getMsg" + e.toString());
            return "";
        }
    }

    /**
     * w, h, size and duration are boxed as Integer or Long here, and digestMap turns them back
     * into primitives through SafeTypeUtils.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("url_id", url);
        map.put("name", name);
        map.put("size", size);
        map.put("w", w);
        map.put("h", h);
        map.put("remark", remark);
        map.put("cover", cover);
        map.put("duration", duration);
        return map;
    }

    public void digestMap(Map<String, Object> map) {
        this.url = SafeTypeUtils.safeString(map.get("url_id"));
        this.size = SafeTypeUtils.safeLong(map.get("size"));
        this.w = SafeTypeUtils.safeInt(map.get("w"));
        this.h = SafeTypeUtils.safeInt(map.get("h"));
        this.name = SafeTypeUtils.safeString(map.get("name"));
        this.remark = SafeTypeUtils.safeString(map.get("remark"));
        this.cover = SafeTypeUtils.safeString(map.get("cover"));
        this.duration = SafeTypeUtils.safeLong(map.get("duration"));
    }

}
