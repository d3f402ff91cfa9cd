/*
 * Holds the service endpoints and web search prefixes as public static fields. The fields are not
 * final, so any code can reassign them at runtime. For a search, the query is appended to the end
 * of a prefix.
 */
package com.talnetro.workapps.constants;

/**
 * 网络相关常量
 */
public class ConstantsNetworkUrl {
    public static String BASE_URL = "https://service-main.example/";
    public static String UPGRADE_INFO_URL = "https://app.portal.example/maintance?type=app";
    public static String HRS100_URL = "https://h5.portal.example/html/enterpise/enterprise-list2.html";
    public static String TEAM_DESC_URL = "https://helpdesk.example/unclassified/2a6d";

    public static String URL_360_SEARCH = "http://www.so.com/s?q=";
    public static String URL_BING_SEARCH = "https://cn.bing.com/search?q=";
    public static String URL_BAIDU_SEARCH = "https://www.baidu.com/s?wd=";
}
