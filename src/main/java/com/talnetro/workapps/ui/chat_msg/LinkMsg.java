/*
 * Describes a shared link with title, icon, url, description and origin, serialized with the
 * shared Gson, and extracts a numeric id from the link's url.
 */
package com.talnetro.workapps.ui.chat_msg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;

public class LinkMsg implements Serializable {
    public String title;
    public String icon;
    public String url;
    public String desc;
    public SourceContent source;

    private static Gson gson = new Gson();

    public void init(String title, String icon, String url, String desc, SourceContent source) {
        this.title = title;
        this.icon = icon;
        this.url = url;
        this.desc = desc;
        this.source = source;
    }

    public static String of(String title, String icon, String url, String desc, SourceContent source) {
        LinkMsg msg = new LinkMsg();
        msg.init(title, icon, url, desc, source);
        return gson.toJson(msg);
    }

    /**
     * Bad JSON is logged and gives a blank LinkMsg instead of an exception.
     */
    public static LinkMsg getMsg(String msg) {
        try {
            return gson.fromJson(msg, LinkMsg.class);
        } catch (Exception e) {
            MLog.e("LinkMsg", "getMsg" + e.toString());
            return new LinkMsg();
        }

    }

    /**
     * Takes the last path segment of the url as an id after dropping one trailing slash, so
     * "a/item/42/" becomes "42" and then 42. A null or empty url throws inside the try, which is
     * logged and returns 0. The result for a non-numeric segment depends on NumberUtils.
     */
    public static long getId(LinkMsg msg) {
        try {
            String urls;
            if (TextUtils.equals(msg.url.substring(msg.url.length() - 1), "/")) {
                urls = msg.url.substring(0, msg.url.length() - 1);
            } else {
                urls = msg.url;
            }
            String idStr = urls.substring(urls.lastIndexOf("/") + 1);
            return NumberUtils.formatStringToLong(idStr);
        } catch (Exception e) {
            MLog.e("LinkMsg", "getId" + e.toString());
            return 0;
        }
    }
}
