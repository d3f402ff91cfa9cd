package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/***
 * A filtered {@link InputStream} class that can be used to monitor
 * read progress from the underlying input stream.
 * <p>
 * Progress is truncated to an integer percentage,
 * and the listener will be notified each time the percentage
 * increases.
 */
final class ProgressInputStream extends FilterInputStream {
    private final ProgressListener listener;
    private long finished = 0L;
    private final long contentLength;
    private int lastPercent = 0;


    //Wrap the stream with progress reporting when a positive length and a listener are given
    static InputStream of(@NonNull InputStream in, long contentLength, ProgressListener listener) {
        // Only a positive length gets wrapped, which keeps the division in updateProgress from
        // dividing by zero; otherwise the stream comes back as is and nothing is reported.
        if (contentLength > 0 && listener != null) {
            return new ProgressInputStream(in, contentLength, listener);
        }
        return in;
    }

    /**
     * Creates a filtered progress input stream wired to the input stream
     * and the progress listener.
     * <p>
     *
     * @param in            the {@link InputStream} to read from.
     * @param contentLength the total content length of the stream.
     * @param listener      the listener to satisfy {@link ProgressListener}.
     */
    private ProgressInputStream(InputStream in, long contentLength,
                                ProgressListener listener) {
        super(in);
        this.contentLength = contentLength;
        this.listener = listener;
    }

    /**
     * Read the next byte of data from the input stream.
     */
    @Override
    public int read() throws IOException {
        int c = in.read();
        if (c != -1) {
            updateProgress(1);
        }
        return c;
    }

    /**
     * Reads up to b.length bytes of data from the input stream.
     * One or more bytes of data are read into buffer.
     */
    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * Reads up to len bytes of data from the input stream.
     * One or more bytes of data are read into buffer.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = in.read(b, off, len);
        // A zero-length read returns 0 and adds nothing, so it can never raise the percentage.
        if (count != -1) {
            updateProgress(count);
        }
        return count;
    }

    private void updateProgress(int count) {
        finished += count;
        // Multiplies before dividing so the integer division does not drop to 0; e.g. 1536 of 4096
        // bytes gives 153600 / 4096 = 37.
        int percent = (int) (finished * 100 / contentLength);
        // Notifies only on a strictly higher percentage, at most once per whole percent; bytes
        // beyond contentLength can push it past 100.
        if (percent > lastPercent) {
            this.lastPercent = percent;
            listener.onChanged(finished, contentLength, percent);
        }
    }

}
