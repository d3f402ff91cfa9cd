/*
 * Packs file-transfer details into one url string whose query parameters carry every field, and
 * unpacks them again. of calls init to build that string and wraps it in a small JSON object.
 * getMsg reads the JSON with Gson, parses the url with Android's Uri, and cuts the base address
 * off at the first '?'. It then decodes each query parameter into its field, parsing the number
 * fields from text through NumberUtils.
 */
package com.talnetro.workapps.ui.chat_msg;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.net.URLDecoder;

/**
 *  文件信息打包处理类
 *
 *  file_name: 文件名称, 如 Google.apk
 *  size: 文件大小,单位B in bytes(eg:2048)
 *
 */

public class TransferFileMsg implements Serializable {

    private static Gson gson = new Gson();

    /**
     * { "url": "http://files.example/mt:1293909822,url_id:hhdde?type=APK&file_name=Google.apk
     * &url=https://downloads.example/sss/w.apk&remark=正式版本&size=2060322&channel_id=3902&channel_name=讨论呢呀
     * &icon=https://icons.example/ww&file_id" }
     */
    public String url;

    public String type;
    public String file_name;
    /**
     * Download address of the file itself, carried as the url query parameter; the url field holds
     * only the base address once parsed.
     */
    public String urlFile;
    public String remark;
    public long size;
    public long channel_id;
    public String channel_name;
    public String icon;
    public long file_id;

    /**
     * Appends the fields to the base url in a fixed order, type first and file_id last, and also
     * sets each field directly. For example, url b, type APK and size 2048 give
     * b?type=APK&file_name=...&size=2048&....
     */
    public void init(String url, String type, String file_name, String remark, String urlFile, long size,
                     long channel_id, String channel_name, String icon, long file_id) {
        this.url = url + "?type=" + type + "&file_name=" + file_name + "&url=" + urlFile + "&remark=" + remark +
                "&size=" + size + "&channel_id=" + channel_id + "&channel_name=" + channel_name + "&icon=" + icon +
                "&file_id=" + file_id;

        this.type = type;
        this.file_name = file_name;
        this.urlFile = urlFile;
        this.remark = remark;
        this.size = size;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.icon = icon;
        this.file_id = file_id;
    }

    public static String of(String url, String type, String file_name, String urlFile, String remark, long size,
                            long channel_id, String channel_name, String icon, long file_id) {
        TransferFileMsg transferFileMsg = new TransferFileMsg();
        transferFileMsg.init(url, type, file_name,remark, urlFile, size, channel_id,
                channel_name, icon, file_id);
        // Only url is emitted, as {url:"..."} with an unquoted key; the lenient parsing Gson uses
        // by default in getMsg accepts this form.
        return "{url:\"" + transferFileMsg.url + "\"}";
    }

    public static TransferFileMsg getMsg(String jsonStr) {
        try {
            TransferFileMsg msg = gson.fromJson(jsonStr, TransferFileMsg.class);

            Uri uri = Uri.parse(msg.url);

            // Keeps only the part before the first '?'. If the url has no '?', indexOf gives -1,
            // substring throws, and the catch returns null.
            msg.url = msg.url.substring(0, msg.url.indexOf("?"));

            // A missing or empty parameter becomes an empty string before decoding, so the text
            // fields end up empty rather than null.
            msg.type = !TextUtils.isEmpty(uri.getQueryParameter("type")) ? uri.getQueryParameter("type") : "";
            msg.type = URLDecoder.decode(msg.type, "utf-8");

            msg.file_name = !TextUtils.isEmpty(uri.getQueryParameter("file_name")) ? uri.getQueryParameter("file_name") : "";
            msg.file_name = URLDecoder.decode(msg.file_name, "utf-8");

            msg.urlFile = !TextUtils.isEmpty(uri.getQueryParameter("url")) ? uri.getQueryParameter("url") : "";
            msg.urlFile = URLDecoder.decode(msg.urlFile, "utf-8");

            msg.remark = !TextUtils.isEmpty(uri.getQueryParameter("remark")) ? uri.getQueryParameter("remark") : "";
            msg.remark = URLDecoder.decode(msg.remark, "utf-8");

            String sizeStr = !TextUtils.isEmpty(uri.getQueryParameter("size")) ? uri.getQueryParameter("size") : "";
            // Numeric parameters are decoded first and then parsed, so size=2060322 sets size to
            // 2060322.
            msg.size = NumberUtils.formatStringToLong(URLDecoder.decode(sizeStr, "utf-8"));

            String channel_idStr = !TextUtils.isEmpty(uri.getQueryParameter("channel_id")) ? uri.getQueryParameter("channel_id") : "";
            msg.channel_id = NumberUtils.formatStringToLong(URLDecoder.decode(channel_idStr, "utf-8"));

            msg.channel_name = !TextUtils.isEmpty(uri.getQueryParameter("channel_name")) ? uri.getQueryParameter("channel_name") : "";
            msg.channel_name = URLDecoder.decode(msg.channel_name, "utf-8");

            msg.icon = !TextUtils.isEmpty(uri.getQueryParameter("icon")) ? uri.getQueryParameter("icon") : "";
            msg.icon = URLDecoder.decode(msg.icon, "utf-8");

            String file_idStr = !TextUtils.isEmpty(uri.getQueryParameter("file_id")) ? uri.getQueryParameter("file_id") : "";
            msg.file_id = NumberUtils.formatStringToLong(URLDecoder.decode(file_idStr, "utf-8"));

            return msg;
        } catch (Exception e) {
            MLog.e("TransferFileMsg", "getMsg" + e.toString());
            return null;
        }
    }
}
