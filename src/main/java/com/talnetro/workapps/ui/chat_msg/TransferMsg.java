/*
 * Describes a merged forward: a summary, the chat type and id, and the ids of the forwarded
 * messages. It converts to and from JSON with a shared Gson, and to and from a map whose keys
 * match the field names.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合并转发消息
 */

public class TransferMsg implements Serializable {

    private static Gson gson = new Gson();

    public String snap; // 摘要, 如通知消息,工作圈消息 等消息的文字描述
    public String chat_type; // 聊天类型
    public int chat_id; // 聊天窗口id, 其他转发到群聊就是群id, 转发到单聊就是联系人id
    public List<Integer> msg_ids; // 消息id列表

    public void init(String snap, String chat_type, int chat_id, List<Integer> msg_ids) {
        this.snap = snap;
        this.chat_type = chat_type;
        this.chat_id = chat_id;
        this.msg_ids = msg_ids;
    }

    public static String of(String snap, String chat_type, int chat_id, List<Integer> msg_ids) {
        TransferMsg transferMsg = new TransferMsg();
        transferMsg.init(snap, chat_type, chat_id, msg_ids);
        return gson.toJson(transferMsg);
    }

    /**
     * Malformed JSON is logged and yields an empty object, with null strings and list and a zero
     * chat_id, instead of throwing.
     */
    public static TransferMsg getMsg(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, TransferMsg.class);
        } catch (Exception e) {
            MLog.e("TransferMsg", "getMsg" + e.toString());
            return new TransferMsg();
        }
    }

    /**
     * Parses the given JSON as a TransferDes, not a TransferMsg, with the same logged fallback to
     * an empty object as TransferDes.getMsg.
     */
    public static TransferDes getMsgDes(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, TransferDes.class);
        } catch (Exception e) {
            MLog.e("TransferDes", "getMsg" + e.toString());
            return new TransferDes();
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("snap", snap);
        map.put("chat_type", chat_type);
        map.put("chat_id", chat_id);
        map.put("msg_ids", msg_ids);
        return map;
    }

    public void digestMap(Map<String, Object> map) {
        this.snap = SafeTypeUtils.safeString(map.get("snap"));
        this.chat_id = SafeTypeUtils.safeInt(map.get("chat_id"));
        this.chat_type = SafeTypeUtils.safeString(map.get("chat_type"));
        // The cast is unchecked, so the element type is not verified here; a missing key leaves
        // msg_ids null.
        this.msg_ids = (List<Integer>) map.get("msg_ids");
    }

}
