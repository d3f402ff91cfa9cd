/*
 * Reports upload progress for one sent message: chatId and sid pick the message, and progress
 * holds how far its file upload has got. The constructor sets all three.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * @description 上传文件的进度和消息id和消息类型
 */
public class UploadProgressBean implements Serializable {
    /** 哪条消息需要更新进度 */
    public int chatId;
    /** 发送消息的id */
    public long sid;
    /** 上传文件的进度 */
    public int progress;

    public UploadProgressBean(int chatId, long sid, int progress) {
        this.chatId = chatId;
        this.sid = sid;
        this.progress = progress;
    }
}
