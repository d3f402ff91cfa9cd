/*
 * Holds the title and content text that describe a merged-forward message, serialized to and from
 * JSON with a shared Gson instance.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;

/**
 *  合并转发消息的消息文本内容的描述文字
 *
 */

public class TransferDes implements Serializable {

    private static Gson gson = new Gson();

    public String title;// 标题
    public String content;// 内容

    public void init(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public static String of(String title, String content) {
        TransferDes transferDes = new TransferDes();
        transferDes.init(title, content);
        return gson.toJson(transferDes);
    }

    /**
     * Malformed JSON is logged and yields an empty object with null fields. The result is null
     * only when Gson itself returns null, as it does for null input.
     */
    public static TransferDes getMsg(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, TransferDes.class);
        } catch (Exception e) {
            MLog.e("TransferDes", "getMsg" + e.toString());
            return new TransferDes();
        }
    }

    @Override
    public String toString() {
        return "TransferDes{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
