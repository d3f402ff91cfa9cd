/*
 * Carries a channel header's title, description and logo as JSON: of serializes the three strings
 * and getMsg parses them back.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;

import java.io.Serializable;

public class ChannelTopMsg implements Serializable {
    public String title;
    public String des;
    public String logo;

    private static Gson gson = new Gson();

    public void init(String title, String des, String logo) {
        this.title = title;
        this.des = des;
        this.logo = logo;
    }

    public static String of(String title, String des, String logo) {
        ChannelTopMsg msg = new ChannelTopMsg();
        msg.init(title, des, logo);
        return gson.toJson(msg);
    }

    /**
     * A parse exception gives an empty instance instead of null. An empty input string still
     * returns null, because Gson yields null for empty input and nothing checks for it afterwards.
     */
    public static ChannelTopMsg getMsg(String msg) {
        ChannelTopMsg channelTopMsg;
        try {
            channelTopMsg = gson.fromJson(msg, ChannelTopMsg.class);
        } catch (Exception e) {
            channelTopMsg = new ChannelTopMsg();
        }
        return channelTopMsg;
    }

    /**
     * Each field is wrapped in single quotes for logging, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "ChannelTopMsg{" +
                "title='" + title + '\'' +
                ", des='" + des + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
