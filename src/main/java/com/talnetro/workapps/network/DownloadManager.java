/*
 * Downloads a url into a file under ConstantsSDPath.APP_FILE_SD_PATH, resuming after the bytes an
 * earlier attempt left there. Each download call builds a fresh OkHttp client and Retrofit API,
 * then runs one RxJava chain. createDownInfo fetches the total length, getRealFileName picks the
 * resume offset, downFile fetches from it and writeCache appends the bytes. The url is the key
 * throughout: it names the local file, the submap entry that stop disposes, and the preference
 * entry written by save.
 */
package com.talnetro.workapps.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnetro.utilsmanager.constants.ConstantsSDPath;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载管理器
 */

public class DownloadManager {

    /**
     * Replaced by each download call; createDownInfo reads it later to query the content length.
     */
    private OkHttpClient okHttpClient;

    /**
     * Running downloads keyed by url; an entry blocks a second download of that url until onNext,
     * onError or stop removes it.
     */
    HashMap<String, ProgressDownSubscriber> submap = new HashMap<>();

    private static volatile DownloadManager instance = null;
    private static SharedPreferences mSharedPreferences;

    public static DownloadManager getInstance() {     //单例模式（使用的双重检查锁定方法）
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
        /*实例化SharedPreferences对象*/
                    mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(BaseApplication.getInstance().getPackageName() + ".downloadSp", Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    public void download(final String url, final long downloadSize, final DownLoadCallBack downFileCallback) {
        // A null url, or one already running, is ignored without any callback, so two chains never
        // append to the same file.
        if (url == null || submap.get(url) != null) {
            return;
        }
        //定义好拦截器
        DownLoadInterceptor interceptor = new DownLoadInterceptor(downFileCallback, url);

        okHttpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Each call gets its own API bound to the new client. Upstream steps below run on
        // Schedulers.io() through subscribeOn, while onNext and onError run on the main thread
        // through observeOn. The offset from getRealFileName becomes downFile's first argument,
        // e.g. 400 bytes on disk gives "bytes=400-".
        BaseApi api = new Retrofit.Builder()
                .client(okHttpClient)
                //设置baseUrl
                .baseUrl(ConstantsNetworkUrl.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BaseApi.class);

        //开始下载，从已下载的位置断点续传
        ProgressDownSubscriber subscriber = Observable.just(url)
                .flatMap(type -> Observable.just(createDownInfo(type)))
                .map(downloadInfo -> getRealFileName(downloadInfo))
                .flatMap(downInfo -> api.downFile("bytes=" + downInfo.getProgress() + "-", downInfo.getUrl()))
                .map(responseBody -> {
                    try {
                        // writeCache returns null when the stream or file fails; RxJava 2 rejects
                        // a null from map, so that case reaches onError, not onNext.
                        return writeCache(responseBody, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ProgressDownSubscriber<DownLoadInfo>() {
                    @Override
                    public void onNext(DownLoadInfo o) {
                        downFileCallback.onSuccess(o);

                        // Removal comes after the callback, so a download of the same url started
                        // inside onSuccess is still ignored.
                        submap.remove(o.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        downFileCallback.onFail(e.getMessage());
                        submap.remove(url);
                    }
                });

        submap.put(url, subscriber);
    }


    /**
     * Disposing cancels the chain without calling either callback, and the partial file stays on
     * disk, so the next download resumes from its length.
     */
    public void stop(String url) {
        if (url == null) return;
        if (submap.containsKey(url)) {
            submap.get(url).dispose();
            submap.remove(url);
        }
    }

    //将文件写入SdCache
    private DownLoadInfo writeCache(ResponseBody responseBody, String url) {
        File file = new File(getFilePath(url));
        InputStream is = null;  //流方式
        RandomAccessFile randomAccessFile = null; //随机流方式

        try {
            // Mode "rwd" writes content updates synchronously to storage; seeking to the current
            // length, the offset getRealFileName chose, appends the new range after the saved
            // bytes.
            randomAccessFile = new RandomAccessFile(getFilePath(url), "rwd");

            //使用流命令
            is = responseBody.byteStream();

            byte[] buffer = new byte[4096];

            //从缓存文件的末尾开始写
            randomAccessFile.seek(file.length());

            int len;

            while (true) {
                len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                randomAccessFile.write(buffer, 0, len);
            }
            // Records the length of this response body, not the file size, under the url key.
            save(url, responseBody.contentLength());


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        DownLoadInfo downLoadInfo = new DownLoadInfo(url);
        downLoadInfo.setSavepath(getFilePath(url));
        downLoadInfo.setFileName(file.getName());
        downLoadInfo.setProgress(file.length());
        return downLoadInfo;
    }


    //获取文件长度
    private long getContentLength(OkHttpClient okHttpClient, String downloadUrl) {
        // Sends a synchronous GET and reads only the reported body length; the result is -1 when
        // the length is unknown, reported as 0, or the call fails.
        long contentLength = -1;
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            //同步联网，获取长度
            Response response = okHttpClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                contentLength = response.body().contentLength();
                response.close();
                if (contentLength == 0) {
                    contentLength = -1;
                }
            } else if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    //根据地址实例化DownloadInfo
    private DownLoadInfo createDownInfo(String url) {
        DownLoadInfo downLoadInfo = new DownLoadInfo(url);
        long contentLnghth = getContentLength(okHttpClient, url);
        downLoadInfo.setTotal(contentLnghth);
        // The name keeps the leading slash, e.g. ".../files/app.apk" gives "/app.apk"; a url with
        // no slash makes substring(-1) throw.
        String fileName = url.substring(url.lastIndexOf("/"));
        downLoadInfo.setFileName(fileName);
        return downLoadInfo;
    }

    private DownLoadInfo getRealFileName(DownLoadInfo downLoadInfo) {
        // With a total of 1000, 400 bytes on disk give progress 400, while 1000 or more delete the
        // file and restart from 0. An unknown total of -1 is below any length, so an existing file
        // is always deleted.
        long downloadLenghth = 0L;
        long contentLength = downLoadInfo.getTotal();
        File file = new File(getFilePath(downLoadInfo.getUrl()));
        downLoadInfo.setSavepath(getFilePath(downLoadInfo.getUrl()));
        if (file.exists()) {
            //找到了文件,代表已经下载过,则获取其长度
            downloadLenghth = file.length();
        }
        //如果已下载的不小于文件总长度，则删除，以免报416服务器错误
        if (downloadLenghth >= contentLength) {
            file.delete();
        }
        File realCacheFile=new File(getFilePath(downLoadInfo.getUrl()));
        downLoadInfo.setProgress(realCacheFile.length());
        downLoadInfo.setFileName(realCacheFile.getName());
        downLoadInfo.setSavepath(getFilePath(downLoadInfo.getUrl()));
        return downLoadInfo;
    }

    public String getFilePath(String url) {

        // The path depends only on the last url segment, so two urls ending in the same segment
        // share one file.
        return ConstantsSDPath.APP_FILE_SD_PATH + url.substring(url.lastIndexOf("/"));
    }

    /**
     * 保存进度
     * @param url
     * @param soFarBytes 字节数
     */
    public boolean save(String url, long soFarBytes) {
        return mSharedPreferences.edit()
                .putLong(url, soFarBytes)
                .commit();
    }
    /**
     * 获取进度
     * @param url
     */
    public long get(String url,long preProgress) {
        return mSharedPreferences.getLong(url,preProgress);
    }
}
