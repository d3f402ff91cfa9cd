/*
 * Holds three web page addresses read from JSON by Gson under the keys home_url, order_url and
 * chat_url; a key missing from the JSON leaves its field null.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * web config
 *
 */
public class WebConfig {
    @SerializedName("home_url")
    private String homeUrl;
    @SerializedName("order_url")
    private String orderUrl;
    @SerializedName("chat_url")
    private String chatUrl;

    /**
     * Empty constructor for Gson; the three-argument one builds a config in code.
     */
    public WebConfig() {
    }

    public WebConfig(String homeUrl, String orderUrl, String chatUrl) {
        this.homeUrl = homeUrl;
        this.orderUrl = orderUrl;
        this.chatUrl = chatUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    @NonNull
    @Override
    public String toString() {
        // Each address is printed in quotes, so a missing one appears as 'null'.
        return "WebConfig{" +
                "homeUrl='" + homeUrl + '\'' +
                ", orderUrl='" + orderUrl + '\'' +
                ", chatUrl='" + chatUrl + '\'' +
                '}';
    }
}
