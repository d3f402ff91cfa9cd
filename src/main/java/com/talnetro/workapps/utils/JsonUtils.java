/*
 * Turns objects into JSON text and back with one shared Gson, and parses text into an org.json
 * JSONObject; the reading methods give null for null, empty or unparsable input instead of
 * throwing.
 */
package com.talnetro.workapps.utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Gson helpers that answer null instead of throwing on bad or empty JSON.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(@Nullable Object obj) {
        return GSON.toJson(obj);
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> clazz) {
        // Widens the class to a Type so both overloads share the same empty-input and error
        // handling.
        return fromJson(json, (Type) clazz);
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Type type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            L.e(e);
            return null;
        }
    }

    /**
     * Null when json is empty or not a JSON object.
     */
    @Nullable
    public static JSONObject toJsonObject(@Nullable String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
