/*
 * Serializes a reply that quotes an earlier message, with the quoted text, type, sender eid and
 * message id, and also converts chat drafts stored as DraftBean. All of it goes through one shared
 * Gson.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.chat.DraftBean;

import java.io.Serializable;

public class QuoteMsg implements Serializable {
    public String text;
    public String quote_text;
    public String quote_msg_type;
    public String quote_eid;
    public long quote_msg_id;


    private static Gson gson = new Gson();

    public void init(String text,String quote_text,String quote_msg_type,String quote_eid,long quote_msg_id) {
        this.text = text;
        this.quote_text = quote_text;
        this.quote_msg_type = quote_msg_type;
        this.quote_eid = quote_eid;
        this.quote_msg_id = quote_msg_id;
    }

    public static String of(String text,String quote_text,String quote_msg_type,String quote_eid,long quote_msg_id) {
        QuoteMsg rawMsg = new QuoteMsg();
        rawMsg.init(text, quote_text,quote_msg_type,quote_eid,quote_msg_id);
        return gson.toJson(rawMsg);
    }

    /**
     * Never returns null: when parsing throws or yields null, the raw string becomes the text of a
     * new quote, so plain text is kept.
     */
    public static QuoteMsg getMsg(String msg) {
        QuoteMsg rawMsg;
        try {
            rawMsg = gson.fromJson(msg, QuoteMsg.class);
        } catch (Exception e) {
            MLog. e("QuoteMsg", "getMsg"+e.toString());
            rawMsg = new QuoteMsg();
            rawMsg.text = msg;
        }
        if (rawMsg == null) {
            rawMsg = new QuoteMsg();
            rawMsg.text = msg;
        }
        return rawMsg;
    }
    /**
     * Returns an empty string instead of throwing when Gson fails.
     */
    public static String getStringMsg(QuoteMsg msg) {
        String rawMsg;
        try {
            rawMsg = gson.toJson(msg);
        } catch (Exception e) {
            MLog. e("QuoteMsg", "getStringMsg"+e.toString());
            return "";
        }
        return rawMsg;
    }

    /**
     * On bad JSON, the whole raw string becomes the draft's content. Unlike getMsg, a null result
     * from Gson for empty input is returned unchanged.
     */
    public static DraftBean getDraftMsg(String msg) {
        DraftBean rawMsg;
        try {
            rawMsg = gson.fromJson(msg, DraftBean.class);
        } catch (Exception e) {
            MLog. e("QuoteMsg", "getMsg"+e.toString());
            rawMsg = new DraftBean();
            rawMsg.content = msg;
        }
        return rawMsg;
    }
    /**
     * Builds a draft from its content, name and time and returns it as JSON, the form getDraftMsg
     * reads.
     */
    public static String setDratMsg(String content,String ename,String time) {
        DraftBean draftBean = new DraftBean(content,ename,time);
        return gson.toJson(draftBean);
    }



}
