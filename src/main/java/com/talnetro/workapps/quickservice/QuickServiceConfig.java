/*
 * Switches between test and production hosts and token sources, keyed on the static TEST flag. It
 * also stores the three H5 page URLs received from the server in the private
 * "quick_service_config" preferences, and reads them back with built-in production defaults. In
 * test mode getWebConfig ignores the stored values and returns fixed test URLs, although
 * saveWebConfig still writes them.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.utils.Utils;

public final class QuickServiceConfig {

    /**
     * Read by every getter except getUploadBaseUrl; true selects the test hosts and test token
     * sources.
     */
    private static boolean TEST;

    /**
     * Each call builds a new handler instance.
     */
    public static H5Handler getTokenHandler(Context context) {
        return TEST ? new TestTokenHandler(context) : new TokenHandler();
    }

    public static ServiceFactoryProviders.TokenProvider getTokenProvider(Context context) {
        return TEST ? new TestTokenProvider(context) : new QuickServiceTokenProvider();
    }

    public static String getApiBaseUrl() {
        return TEST ? "http://test-api.example:8800/"
                : "https://api.example/";
    }

    public static String getUploadBaseUrl() {
        return "https://files.example/";
    }

    public static String getH5BaseUrl() {
        return TEST ? "http://test-h5.example:8800/"
                : "https://h5.example/ms/";
    }

    /**
     * All or nothing: if any of the three URLs is null or empty, nothing is saved, so the stored
     * set is never partly updated. apply() updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    public static void saveWebConfig(@NonNull WebConfig config) {
        final String newHomeUrl = config.getHomeUrl();
        final String newOrderUrl = config.getOrderUrl();
        final String newChatUrl = config.getChatUrl();

        if (TextUtils.isEmpty(newHomeUrl) || TextUtils.isEmpty(newOrderUrl)
                || TextUtils.isEmpty(newChatUrl)) {
            return;
        }

        getSharedPreferences().edit()
                .putString("quick_service_home_url", newHomeUrl)
                .putString("quick_service_order_url", newOrderUrl)
                .putString("quick_service_chat_url", newChatUrl)
                .apply();
    }

    public static WebConfig getWebConfig() {
        final SharedPreferences sp = getSharedPreferences();

        // In production, a key that has never been saved falls back to the default shown.
        final String home = TEST ? "http://test-h5.example:8800/"
                : sp.getString("quick_service_home_url", "https://h5.example/ms/");

        final String order = TEST ? "http://test-h5.example:8800/order"
                : sp.getString("quick_service_order_url", "https://h5.example/ms/order");

        final String chat = TEST ? "http://test-h5.example:8800/chat"
                : sp.getString("quick_service_chat_url", "https://h5.example/ms/chat");

        return new WebConfig(home, order, chat);
    }

    private static SharedPreferences getSharedPreferences() {
        return BaseApplication.get().getSharedPreferences("quick_service_config", Context.MODE_PRIVATE);
    }

    /**
     * Reads the token from the "test_token" preferences; nullElse maps a missing or null entry to
     * "", so getToken never returns null.
     */
    private static class TestTokenProvider implements ServiceFactoryProviders.TokenProvider {

        private final SharedPreferences mCache;

        private TestTokenProvider(Context context) {
            mCache = context.getSharedPreferences("test_token", Context.MODE_PRIVATE);
        }

        @Override
        public @NonNull String getToken() {
            return Utils.nullElse(mCache.getString("token", ""), "");
        }
    }

}
