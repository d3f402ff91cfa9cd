/*
 * Base for bridge handlers that act on a file the page names: it maps the request's url, urlId and
 * filename fields onto an ObjectLoader chain that yields a FileOperator.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talnetro.workapps.cache.FileOperator;
import com.talnetro.workapps.cache.Filename;
import com.talnetro.workapps.cache.ObjectLoader;

import org.json.JSONObject;

abstract class BaseFileH5Handler implements H5Handler {
    @Nullable
    protected static FileOperator resolve(Context context, JSONObject data) {
        // Null data means there is no file to resolve; absent fields become empty strings, since
        // optString returns "" for missing keys.
        if (data == null) return null;
        String url = data.optString("url", "");
        String urlId = data.optString("urlId", "");
        String filename = data.optString("filename");
        return ObjectLoader.with(context)
                .load(url)
                .asQuickService("")
                .filename(urlId, Filename.from(filename).type)
                .resolve();
    }
}
