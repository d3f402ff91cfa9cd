/*
 * Describes a message to forward: a single msg, a type, a sendTitle, an isChannelChat flag, a from
 * string and a list of msgs.
 */
package com.talnetro.workapps.bean.chat;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 转发消息
 */
public class ForwardMsgEntity implements Serializable {
    public String msg;
    public String type;
    public String sendTitle;
    public boolean isChannelChat;
    public String from;
    /**
     * Starts as an empty ArrayList, so add works at once; it is null only if something assigns
     * null to it.
     */
    public List<String> msgs = new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        return "ForwardMsgEntity{" +
                "msg='" + msg + '\'' +
                ", type='" + type + '\'' +
                ", sendTitle='" + sendTitle + '\'' +
                ", isChannelChat=" + isChannelChat +
                ", from='" + from + '\'' +
                ", msgs=" + msgs +
                '}';
    }
}
