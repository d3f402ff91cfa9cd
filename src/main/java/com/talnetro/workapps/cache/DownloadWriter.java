/*
 * Copies the body of an HTTP GET response into an output stream, optionally reporting download
 * progress. write opens the connection through the overridable createConnection and copies only on
 * status 200. On every path it disconnects and closes in its finally block. The connection being
 * read is kept in the conn field so cancel, called from another thread, can disconnect it
 * mid-copy.
 */
package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import com.talnetro.workapps.utils.L;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadWriter implements ObjectWriter<String> {

    private final ProgressListener listener;
    private HttpURLConnection conn;

    /**
     * The listener is wrapped so its callbacks are delivered through the Finder.MAIN handler; a
     * null listener stays null and disables progress.
     */
    public static DownloadWriter create(ProgressListener listener) {
        return new DownloadWriter(HandlerProgressListener.of(Finder.MAIN, listener));
    }

    /**
     * Returns the shared instance without a listener, created on first use by the holder class.
     */
    public static DownloadWriter get() {
        return Holder.DEFAULT_WRITER;
    }

    private DownloadWriter(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void write(@NonNull String url, @NonNull OutputStream out) throws IOException {
        URL target = new URL(Utils.checkedUrl(url));
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = createConnection(target);
            // Any status other than 200 writes nothing and throws an IOException.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The connection is published only after a 200 response, so a cancel before that
                // point finds nothing to disconnect; finally clears the field again.
                this.conn = conn;
                in = conn.getInputStream();
                in = Utils.buffered(wrap(conn, in));
                Utils.justDump(in, out);
            } else {
                throw new IOException("Unexpected HTTP status " + conn.getResponseCode());
            }
        } finally {
            disconnect(conn);
            Utils.close(in);
            this.conn = null;
        }
    }

    public void cancel() {
        disconnect(conn);
    }

    private static void disconnect(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Throwable e) {
                L.e(e);
            }
        }
    }

    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod("GET");
        return conn;
    }

    /**
     * Progress is reported only when a listener exists and Content-Length is positive; a header
     * below 1, or one that yields the -1 fallback, leaves the stream unwrapped.
     */
    private InputStream wrap(HttpURLConnection conn, InputStream in) {
        if (listener != null && in != null) {
            String lengthString = conn.getHeaderField("Content-Length");
            long length = Utils.quiteToLong(lengthString, -1L);
            if (length > 0) {
                in = ProgressInputStream.of(in, length, listener);
            }
        }
        return in;
    }

    private static class Holder {
        private static final DownloadWriter DEFAULT_WRITER = new DownloadWriter(null);
    }
}
