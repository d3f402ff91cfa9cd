/*
 * Adds a bearer Authorization header to requests that lack one, using the queryOrgToken value and
 * falling back to queryUserToken. Requests that already carry Authorization, or that
 * isDownloadFile treats as file downloads, pass through untouched. So do all requests when both
 * tokens are empty.
 */
package com.talnetro.workapps.network;

import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.helper.TokenModel;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import x.common.util.Utils;

/**
 * token拦截器
 */
public final class TokenInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") != null || isDownloadFile(request)) {
            return chain.proceed(request);
        }

        String token = queryOrgToken();
        if (Utils.isEmpty(token)) {
            token = queryUserToken();
        }

        Request newRequest;
        if (Utils.isNotEmpty(token)) {
            newRequest = request.newBuilder().addHeader("Authorization", "Bearer " + token).build();
        } else {
            newRequest = request;
        }
        Response response = chain.proceed(newRequest);

        return response;
    }

    /**
     * 是否下载附件（文件，图片等等）
     * 这里的判断规则为：
     * if (请求方式是GET
     * &&
     * (url的host是以file开头
     * ||
     * url的path以文件扩展名结尾)
     * ) {
     * 是文件
     * } else {
     * 不是文件
     * }
     */
    private static boolean isDownloadFile(Request request) {
        boolean isGet = "GET".equalsIgnoreCase(request.method());
        if (!isGet) {
            // 不是GET方式就不可能是下载文件
            return false;
        }

        // 是GET方式
        HttpUrl url = request.url();
        String host = url.host().toLowerCase();
        // The host is lower-cased first, so one starting with "File" also matches.
        if (host.startsWith("file")) {
            // 以file开头作为host的算作下载文件
            return true;
        }

        // 例如 /download/image/xxx/xxx.jpg -> ['download', 'image', 'xxx', 'xxx.jpg']
        List<String> paths = url.pathSegments();
        int size = paths.size();
        if (size == 0) {
            return false;
        }

        // 以扩展名结尾的算作下载文件
        String fileName = paths.get(size - 1);
        // The last segment needs at least one character, then a dot and letters only: "xxx.jpg"
        // matches, "clip.mp4" fails on the digit, and a trailing slash leaves an empty segment.
        return Utils.isNotEmpty(fileName) && fileName.matches("(.)+(\\.[a-zA-Z]+)$");
    }

    private static String queryOrgToken() {
        CompanyTokenBean tokenBean = TokenModel.get().queryOrgToken();
        // A missing bean yields "", which intercept treats as no token.
        return tokenBean != null ? tokenBean.access_token : "";
    }

    private static String queryUserToken() {
        PersonalTokenBean tokenBean = TokenModel.get().queryUserToken();
        return tokenBean != null ? tokenBean.access_token : "";
    }
}
