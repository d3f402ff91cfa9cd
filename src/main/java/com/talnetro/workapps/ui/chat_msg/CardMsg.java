/*
 * Holds a card-style chat message and converts it between a JSON string, a typed object and a
 * String-keyed map. of builds the object and serializes it in one step, and getMsg parses a string
 * back. toMap flattens the fields into a map. digestMap reads such a map back: it coerces the text
 * fields to strings and rebuilds the nested values list and params map by passing them through
 * JSON again. Every instance shares one Gson.
 */
package com.talnetro.workapps.ui.chat_msg;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.log.MLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardMsg implements Serializable {
    public String title;
    public String date;
    public String desc1;
    public List<Map<String, Object>> values;
    public String desc2;
    public String open_mode;
    public String path;
    public Map<String,Object> params;

    /**
     * One Gson instance serves every call; Gson instances can be shared safely across threads.
     */
    private static Gson gson = new Gson();

    public void init(String title, String date, String desc1, List<Map<String, Object>> values, String desc2, String open_mode, String path, Map<String,Object> params) {
        this.title = title;
        this.date = date;
        this.desc1 = desc1;
        this.values = values;
        this.desc2 = desc2;
        this.open_mode = open_mode;
        this.path = path;
        this.params = params;
    }

    public static String of(String title, String date, String desc1, List<Map<String, Object>> values, String desc2, String open_mode, String path, Map<String,Object> params) {
        CardMsg msg = new CardMsg();
        msg.init(title, date, desc1, values, desc2, open_mode, path, params);
        return gson.toJson(msg);
    }

    /**
     * Bad JSON is logged and gives null, and Gson also returns null for an empty input string, so
     * callers must check for null.
     */
    public static CardMsg getMsg(String msg) {
        try{
            return gson.fromJson(msg, CardMsg.class);
        }catch (Exception e){
            MLog. e("CardMsg", "getMsg"+e.toString());
            return null;
        }

    }

    public Map<String,Object> toMap() {
        Map<String, Object> dest = new HashMap<>();
        dest.put("title", title);
        dest.put("date", date);
        dest.put("desc1", desc1);
        dest.put("values", values);
        dest.put("desc2", desc2);
        dest.put("open_mode", open_mode);
        dest.put("path", path);
        dest.put("params", params);
        return dest;
    }

    /**
     * Missing text keys become empty strings rather than null. values and params are replaced only
     * when their keys are present, so an absent key leaves the current field as it was.
     */
    public void digestMap(Map<String,Object> sour){
        title = SafeTypeUtils.safeString(sour.get("title"));
        date = SafeTypeUtils.safeString(sour.get("date"));
        desc1 = SafeTypeUtils.safeString(sour.get("desc1"));
        desc2 = SafeTypeUtils.safeString(sour.get("desc2"));
        open_mode = SafeTypeUtils.safeString(sour.get("open_mode"));
        path = SafeTypeUtils.safeString(sour.get("path"));
        // The objects are encoded back to JSON with Gson and then parsed with org.json, which
        // gives fresh HashMap copies of whatever list or map the source map held.
        try{
            if (null != sour.get("values")) {
                values = getlistForJson(gson.toJson(sour.get("values")));
            }
            if (null != sour.get("params")) {
                params = getMapForJson(gson.toJson(sour.get("params")));
            }
        }catch (Exception e){
            MLog. e("CardMsg", "digestMap"+e.toString());
        }
    }

    /**
     * Returns null if the text is not a JSON array. The list is created before the loop, so an
     * element that is not an object stops the loop with the rows read so far: for [{"a":1},5] the
     * result is a list holding a single map.
     */
    public List<Map<String, Object>> getlistForJson(String json) {
        List<Map<String, Object>> list = null;
        try {
            JSONArray jsonArray = new JSONArray(json);
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                list.add(getMapForJson(jsonObject.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Copies only the top level. Nested objects and arrays stay as JSONObject or JSONArray values,
     * and a JSON null is stored as JSONObject.NULL rather than Java null. Returns null when the
     * text is not a JSON object.
     */
    public Map<String, Object> getMapForJson(String jsonStr) {
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }

            return valueMap;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



}
