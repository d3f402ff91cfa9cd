package com.talnetro.workapps.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports to the callback how many bytes of the response body for the download's url have been
 * read, and of how many (-1 when unknown). Reports come from the thread that reads the body.
 */
public class DownLoadInterceptor implements Interceptor {
    private final DownLoadCallBack callBack;
    private final String url;

    public DownLoadInterceptor(DownLoadCallBack callBack, String url) {
        this.callBack = callBack;
        this.url = url;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || callBack == null || !chain.request().url().toString().equals(url)) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(body)).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody delegate;
        private BufferedSource source;

        ProgressBody(ResponseBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(delegate.source()) {
                    long read;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n != -1) {
                            read += n;
                            callBack.onProgress(read, contentLength());
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
