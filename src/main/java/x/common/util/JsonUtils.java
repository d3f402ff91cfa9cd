package x.common.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(@Nullable Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Parses a JSON object into a map of strings; numbers and booleans keep their literal text.
     * Null when json is empty or not an object.
     */
    @Nullable
    public static Map<String, String> fromJson(@Nullable String json) {
        if (Utils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Null when json is empty or not a JSON object.
     */
    @Nullable
    public static JSONObject byJson(@Nullable String json) {
        if (Utils.isEmpty(json)) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
