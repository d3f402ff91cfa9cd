/*
 * Wraps one Gson instance per GsonUtils object for turning JSON text into an object of a given
 * class.
 */
package com.talnetro.utilsmanager.gson;

import com.google.gson.Gson;

public class GsonUtils {
    private final Gson gson = new Gson();

    /** 解析失败时抛出 JsonSyntaxException */
    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
