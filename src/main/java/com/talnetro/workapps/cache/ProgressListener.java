package com.talnetro.workapps.cache;

/***
 * Public API for transmitting the progress into the File or Stream upload and download progress.
 */
public interface ProgressListener {
    /**
     * Updates the file or stream  transfer progress
     *
     * @param finished bytes of read/write finished so far.
     * @param total    content length by file or stream.
     * @param percent  the percent of read/write by content length.
     */
    void onChanged(long finished, long total, int percent);
}
