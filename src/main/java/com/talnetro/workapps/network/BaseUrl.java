/*
 * Captures the app version, device details, OS, location and a t value into a shared instance and
 * appends them to URLs as URL-encoded query parameters. The constructor both fills the fields and
 * makes itself the shared instance, so each construction replaces what getInstance returns. Values
 * are fixed at construction, so a later change such as a new BaseApplication.LATITUDE reaches URLs
 * only after a new BaseUrl is created.
 */
package com.talnetro.workapps.network;

import android.text.TextUtils;

import com.talnetro.utilsmanager.system.SystemUtils;
import com.talnetro.workapps.base.BaseApplication;

import java.net.URLEncoder;

public class BaseUrl {
    private static BaseUrl instance = null;
    //版本号
    public String v;
    //设备id
    public String did;
    //设备品牌
    public String dh;
    //设备型号
    public String db;
    //系统版本号
    public String dv;
    //纬度
    public String lat;
    //经度
    public String lng;
    //系统类型
    public String dm;
    public String t;


    public BaseUrl() {
        instance = this;
        instance.v = SystemUtils.getVersionName(BaseApplication.mContext);
        instance.did = SystemUtils.getDeviceId(BaseApplication.mContext);
        instance.dh = SystemUtils.getDeviceBrand();
        instance.db = SystemUtils.getSystemModel();
        instance.dv = SystemUtils.getSystemVersion();
        // Null or empty coordinates become "", so lat and lng are never null and are always sent,
        // possibly empty.
        instance.lat = TextUtils.isEmpty(BaseApplication.LATITUDE) ? "" : BaseApplication.LATITUDE;
        instance.lng = TextUtils.isEmpty(BaseApplication.LONGITUDE) ? "" : BaseApplication.LONGITUDE;
        instance.dm = SystemUtils.getSystemName();
        instance.t = RetrofitHelper.getT();
    }

    public static BaseUrl getInstance() {
        if (instance == null) {
            instance = new BaseUrl();
        }
        return instance;
    }

    /**
     * urlConnect picks the joiner, so "x" becomes "x?v=…" and "x?a=1" becomes "x?a=1&v=…". The
     * literal "Android " prefix of dv sits outside urlEncoder, so its space goes into the URL
     * unencoded.
     */
    public String spliceBaseParameter(String url) {
        StringBuilder s = new StringBuilder();
        s.append(url);
        s.append(urlConnect(url));
        s.append("v=" + urlEncoder(v));
        s.append("&did=" + urlEncoder(did));
        s.append("&dh=" + urlEncoder(dh));
        s.append("&db=" + urlEncoder(db));
        s.append("&dv=Android " + urlEncoder(dv));
        s.append("&lat=" + urlEncoder(lat));
        s.append("&lng=" + urlEncoder(lng));
        s.append("&dm=" + urlEncoder(dm));
        s.append("&t=" + urlEncoder(t));
        return s.toString();
    }

    /**
     * Returns "?" when there is no "?" in the URL. It returns "&" when text follows the first "?"
     * and the URL does not already end with "&", otherwise "". So "x?a=1", "x?a=" and "x?a" give
     * "&", while "x?" and "x?a=1&" give "".
     */
    public static String urlConnect(String url) {
        String u = "";
        if (!url.contains("?")) {
            u = new StringBuilder().append(u).append("?").toString();
        } else {
            int lastIndexOf = TextUtils.indexOf(url, "?");
            int leng = url.length() - 1;
            if (leng > lastIndexOf) {
                String nowUrl = url.substring(lastIndexOf + 1);
                if (!nowUrl.endsWith("&")) {
                    u = new StringBuilder().append(u).append("&").toString();
                }
            }
        }
        return u;
    }

    /**
     * URLEncoder turns spaces into '+'. A null value makes encode throw; that is caught here, null
     * is returned, and it is appended as the text "null".
     */
    private String urlEncoder(String params) {
        try {
            return URLEncoder.encode(params, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }
}
