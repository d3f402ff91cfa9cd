/*
 * Wraps a JSONObject and reads through its opt getters, so a missing or unconvertible value gives
 * "" or 0 instead of throwing. Numeric strings coerce, so "42" read with getInt gives 42. getStore
 * returns the wrapped object itself, so changes made through it show in later reads.
 */
package x.common.util;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Reads typed values from a JSON object. Missing keys read as "" or 0.
 */
public class JsonStoreReader {
    private final JSONObject store;

    public JsonStoreReader(@NonNull JSONObject store) {
        this.store = Utils.requireNonNull(store, "store == null");
    }

    @NonNull
    public Object getStore() {
        return store;
    }

    public String getString(String key) {
        return store.optString(key);
    }

    public int getInt(String key) {
        return store.optInt(key);
    }

    public long getLong(String key) {
        return store.optLong(key);
    }
}
