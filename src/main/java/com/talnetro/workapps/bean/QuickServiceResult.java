/*
 * Gson reads the JSON keys order_num, favorite_num and stations into these private fields. There
 * are no setters, and a missing key leaves its count at 0 and stations null.
 */
package com.talnetro.workapps.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 快服务首页：订单数、关注数及热门服务
 */
public class QuickServiceResult {
    @SerializedName("order_num")
    private int orderNum;
    @SerializedName("favorite_num")
    private int favoriteNum;
    @SerializedName("stations")
    private List<Station> stations;

    public int getOrderNum() {
        return orderNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public List<Station> getStations() {
        return stations;
    }
}
