/*
 * Builds one Retrofit over an OkHttp client with a 12 MiB response cache, a fixed User-Agent,
 * cache-header rewriting and TokenInterceptor, and creates API services from it. getInstance
 * builds it on its first call only. createApi and any later getRetrofit call both go through the
 * static mRetrofit, which each getRetrofit call replaces. isNetworkAvailable and isTabletDevice
 * read the application context to steer caching and the User-Agent suffix.
 */
package com.talnetro.workapps.network;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnetro.workapps.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络框架封装 retrofit+OKhttp
 * mRetrofit=getRetrofit
 * Service=Retrofit.create()
 */

public class RetrofitManager {
    private static RetrofitManager mRetrofitManager;
    /**
     * Shared by every manager, so the last getRetrofit call decides which base url createApi uses.
     */
    public static Retrofit mRetrofit;

    public RetrofitManager(String baseUrl) {
        //创建Retrofit对象
        getRetrofit(baseUrl);
    }

    /**
     * Only the first baseUrl counts; later calls with another url return the existing manager
     * unchanged.
     */
    public static synchronized RetrofitManager getInstance(String baseUrl) {
        if (mRetrofitManager == null) {
            //创建Retrofit对象
            mRetrofitManager = new RetrofitManager(baseUrl);
        }
        return mRetrofitManager;
    }

    public static Retrofit getRetrofit(String url) {

        //设置缓存目录
        File cacheDir = new File(BaseApplication.mContext.getCacheDir(), "netCache");
        Cache cache = new Cache(cacheDir, 12 * 1024 * 1024); // 12M

        BaseUrl baseUrl = new BaseUrl();
        // Yields "TeamMix/<v>(Android;<dh>;<db>;<dv>;)phone", ending in "pad" instead on large
        // screens.
        final String userAgent = "TeamMix/" + baseUrl.v + "("
                + "Android" + ";"
                + baseUrl.dh + ";"
                + baseUrl.db + ";"
                + baseUrl.dv + ";)"
                + (isTabletDevice() ? "pad" : "phone");

        // Application interceptors run in the order added: MyInterceptor, the User-Agent rewrite,
        // then TokenInterceptor. MyInterceptor also runs as a network interceptor, where its
        // header changes reach responses before the cache stores them.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                //缓存
                .addInterceptor(new MyInterceptor())
                .addNetworkInterceptor(new MyInterceptor())
                //修改User-Agent 公用参数
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Removing first leaves a single User-Agent value, since addHeader alone
                        // would append a second one.
                        return chain.proceed(chain.request().newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", userAgent)
                                .build());
                    }
                })
                //token拦截器
                .addInterceptor(new TokenInterceptor())

                .connectTimeout(10L, TimeUnit.SECONDS)

                .retryOnConnectionFailure(true);


        mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(builder.build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        return mRetrofit;
    }

    /*
     * 获取对应的Service
     * @param service Service 的 class
     * @param <T>
     * @return
     */
    public <T> T createApi(Class<T> service) {
        return mRetrofit.create(service);
    }


    //  自定义拦截器
    // ------------------------------------------    =缓存机制的实现=
    private static boolean isNetworkAvailable(Context context) {
        // False for a null context, a missing ConnectivityManager or no active network.
        boolean isAviable = false;

        if (context != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null) {
                isAviable = networkInfo.isAvailable();
            }
        }
        return isAviable;
    }


    /**
     * Offline, requests may be answered from cache up to 30 days stale. Responses are marked
     * max-age=0 when online, so cached copies are stale at once, or only-if-cached with max-stale
     * 2419200 seconds (4·7·24·60·60, 28 days) when offline.
     */
    static class MyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            CacheControl.Builder builder = new CacheControl.Builder();
            builder.maxAge(1, TimeUnit.HOURS);//设置超时
            builder.maxStale(30, TimeUnit.DAYS);
            CacheControl cacheControl = builder.build();

            Request request = chain.request();

            //设置从缓存里读取数据
            if (!isNetworkAvailable(BaseApplication.mContext)) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            // Connectivity is checked again after the call, so the header choice follows the state
            // at response time.
            Response originalResponse = chain.proceed(request);

            if (isNetworkAvailable(BaseApplication.mContext)) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + 0)
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 4 * 7 * 24 * 60 * 60)
                        .build();
            }

        }
    }

    /**
     * Large and xlarge screen sizes count as tablets.
     */
    private static boolean isTabletDevice() {
        //判断是否是平板或者电脑
        return (BaseApplication.mContext.getResources().getConfiguration().screenLayout

                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
