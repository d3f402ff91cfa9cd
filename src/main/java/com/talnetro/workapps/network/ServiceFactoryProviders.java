/*
 * Hands out one ServiceFactory per base url, each wrapping its own Retrofit and OkHttp client,
 * with at most 8 kept in an LRU cache. init must run first: it sets the shared 50 MiB response
 * cache, the User-Agent and the token provider that createRetrofit copies into each new client's
 * CommonParamsInterceptor. That interceptor stamps each request with the User-Agent, a bearer
 * token when one exists and device query parameters. transformer moves subscription to the io
 * scheduler and delivery to the main thread.
 */
package com.talnetro.workapps.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.talnetro.workapps.quickservice.QuickServiceConfig;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import x.common.component.network.MConverterFactory;

public class ServiceFactoryProviders {

    /**
     * Past 8 base urls the least recently used factory is evicted; a later of() call for it builds
     * a new client and Retrofit.
     */
    private final static LruCache<String, ServiceFactory> factories = new LruCache<>(8);
    private static String userAgent;
    private static Cache cache;
    private static TokenProvider tokenProvider;

    public static void init(@NonNull Context context) {
        File cacheDir = new File(context.getCacheDir(), "netCache");
        // If the directory can be neither found nor made, cache stays null and clients are built
        // without one.
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            cache = new Cache(cacheDir, 50 * 1024 * 1024);
        }
        BaseUrl baseUrl = new BaseUrl();
        userAgent = "TeamMix/" + baseUrl.v + "("
                + "Android" + ";"
                + baseUrl.dh + ";"
                + baseUrl.db + ";"
                + baseUrl.dv + ";)"
                + getDeviceType(context);

        tokenProvider = QuickServiceConfig.getTokenProvider(context);
    }

    // 屏幕尺寸为large及以上视为平板
    private static String getDeviceType(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? "pad" : "phone";
    }

    /**
     * 返回服务工厂
     *
     * @param baseUrl 对应BaseUrl的服务地址
     * @return 具体的服务工厂
     */
    public static ServiceFactory of(@NonNull String baseUrl) {
        // Keyed by the exact string, so urls differing only by a trailing slash get separate
        // factories.
        ServiceFactory factory = factories.get(baseUrl);
        if (factory == null) {
            factory = create(baseUrl);
            factories.put(baseUrl, factory);
        }
        return factory;
    }

    /**
     * 创建具体的服务工厂
     *
     * @param baseUrl 对应BaseUrl的服务地址
     * @return 具体的服务工厂
     */
    private static ServiceFactory create(String baseUrl) {
        return new ServiceFactory() {
            // Built when the factory is constructed, so each cache miss in of() pays for one
            // Retrofit and client.
            private final Retrofit retrofit = createRetrofit(baseUrl);

            @Override
            public <T> T create(Class<T> targetServiceClass) {
                return retrofit.create(targetServiceClass);
            }
        };
    }

    private static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CommonParamsInterceptor(userAgent, tokenProvider));
        // Every client shares the one Cache set by init.
        if (cache != null) {
            builder.cache(cache);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(MConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        // Use as source.compose(ServiceFactoryProviders.transformer()); work runs on io and
        // observers receive on the main thread.
        return source -> source.subscribeOn(schedulers()).observeOn(main());
    }

    private static Scheduler schedulers() {
        return Schedulers.io();
    }

    private static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * An empty token means no Authorization header is added.
     */
    public interface TokenProvider {
        @NonNull
        String getToken();
    }

    public static class CommonParamsInterceptor implements Interceptor {

        private final TokenProvider provider;
        private final String userAgent;

        public CommonParamsInterceptor(String userAgent, TokenProvider provider) {
            this.userAgent = userAgent;
            this.provider = provider;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            final Request.Builder builder = request.newBuilder()
                    .header("User-Agent", userAgent);

            // header() replaces existing values, so the User-Agent and, with a non-empty token,
            // the Authorization set here override the caller's; otherwise the request's own
            // Authorization stays.
            if (!TextUtils.isEmpty(provider.getToken())) {
                builder.header("Authorization", "Bearer " + provider.getToken());
            }
            return chain.proceed(builder.url(newHttpUrl(request)).build());
        }

        private HttpUrl newHttpUrl(Request request) {
            BaseUrl baseUrl = BaseUrl.getInstance();
            // addQueryParameter appends, so a name already in the query appears twice; dv is sent
            // as "Android " followed by its value.
            return request.url().newBuilder()
                    .addQueryParameter("v", baseUrl.v)
                    .addQueryParameter("did", baseUrl.did)
                    .addQueryParameter("dh", baseUrl.dh)
                    .addQueryParameter("db", baseUrl.db)
                    .addQueryParameter("dv", "Android " + baseUrl.dv)
                    .addQueryParameter("lat", baseUrl.lat)
                    .addQueryParameter("lng", baseUrl.lng)
                    .addQueryParameter("dm", baseUrl.dm)
                    .addQueryParameter("t", baseUrl.t)
                    .build();
        }
    }
}
