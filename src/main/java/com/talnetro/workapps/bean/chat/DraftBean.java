/*
 * Holds three strings for a draft. All are null when built with the no-argument constructor.
 */
package com.talnetro.workapps.bean.chat;

import java.io.Serializable;

/**
 * 草稿
 */
public class DraftBean implements Serializable {
    //引用消息
    public String quoteMsg;
    //文本消息
    public String content;
    //艾特id
    public String atIds;

    public DraftBean() {
    }

    /**
     * Arguments follow the field order quoteMsg, content, atIds. They are all Strings, so swapped
     * arguments still compile.
     */
    public DraftBean(String quoteMsg, String content, String atIds) {
        this.quoteMsg = quoteMsg;
        this.content = content;
        this.atIds = atIds;
    }
}
