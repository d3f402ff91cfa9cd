/*
 * Describes a file sent in chat and converts it to and from a JSON string and a String-keyed map.
 * of and getStringMsg serialize, and getMsg parses, falling back to an empty instance on bad
 * input. toMap and digestMap handle the map form, where the url is stored under the key url_id.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FileMsg implements Serializable {
    public long file_id;
    public String fileType;
    public String url;
    public long size;
    public String name;
    public String remark;
    public SourceContent source;

    private static Gson gson = new Gson();

    public void init(String name, String url, String fileType, long file_id, long size, String remark, SourceContent source) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.fileType = fileType;
        this.file_id = file_id;
        this.remark = remark;
        this.source = source;
    }

    public static String of(String name, String url, String fileType, long file_id, long size, String remark, SourceContent source) {
        FileMsg msg = new FileMsg();
        msg.init(name, url, fileType, file_id, size, remark, source);
        return gson.toJson(msg);
    }

    public static FileMsg getMsg(String msg) {
        try {
            return gson.fromJson(msg, FileMsg.class);
        } catch (Exception e) {
            MLog.e("FileMsg", "getMsg" + e.toString());
            return new FileMsg();
        }

    }

    /**
     * Returns an empty string instead of throwing when Gson fails.
     */
    public static String getStringMsg(FileMsg msg) {
        try {
            return gson.toJson(msg);
        } catch (Exception e) {
            MLog.e("FileMsg", "getMsg" + e.toString());
            return "";
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> dest = new HashMap<>();
        // The url is stored under url_id, the same key digestMap reads back.
        dest.put("url_id", url);
        dest.put("name", name);
        dest.put("fileType", fileType);
        dest.put("file_id", file_id);
        dest.put("size", size);
        dest.put("remark", remark);
        return dest;
    }

    /**
     * Reads only url, size, name and remark; file_id, fileType and source keep their current
     * values. Missing strings become empty, and a missing or unparsable size becomes 0, while
     * "2048" gives 2048.
     */
    public void digestMap(Map<String, Object> sour) {
        url = SafeTypeUtils.safeString(sour.get("url_id"));
        size = SafeTypeUtils.safeLong(sour.get("size"));
        name = SafeTypeUtils.safeString(sour.get("name"));
        remark = SafeTypeUtils.safeString(sour.get("remark"));
    }
}
