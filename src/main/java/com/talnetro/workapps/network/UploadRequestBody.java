/*
 * Streams a file as an OkHttp request body in 1024-byte chunks and reports upload percentage to an
 * UploadCallbacks listener on the main thread. The media type comes from FileUtils.fileTypeString,
 * or "multipart/form-data" when that is empty.
 */
package com.talnetro.workapps.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnetro.utilsmanager.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {
    private File mFile;
    private String mMediaType;
    private int mEachBufferSize = 1024;
    private UploadCallbacks mListener;

    public UploadRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mMediaType = getContentTypeString(file);
        mListener = listener;
    }

    private String getContentTypeString(File file) {
        String type = FileUtils.fileTypeString(file.getPath());
        if (TextUtils.isEmpty(type)) type = "multipart/form-data";
        return type;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream inputStream = new FileInputStream(mFile);
        try {
            long uploaded = 0;
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = inputStream.read(buffer)) != -1) {
                // Progress is posted before the chunk is counted: for 3000 bytes the posts carry
                // 0, 1024 and 2048, so 0, 34 and 68 percent; an empty file posts nothing.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                bufferedSink.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Runs on the main looper; the product is computed as a long before the cast, so large
            // files do not overflow it.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }
}
