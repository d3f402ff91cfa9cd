package com.talnetro.workapps.network;

/**
 * One download: its url, where the file is saved, the bytes on disk and the total size (-1 when
 * unknown).
 */
public class DownLoadInfo {
    private final String url;
    private String savepath;
    private String fileName;
    private long total;
    private long progress;

    public DownLoadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getSavepath() {
        return savepath;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
