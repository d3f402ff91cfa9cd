/*
 * One channel's file record for a keyword: keyword, last, title, total, channel id and file hits.
 * Unlike ChatRecordBean, hits here is the plain list of FileResultBean, with no separate hit
 * count.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class FileRecordBean implements Serializable {

    /**
     * keyword : ，切，
     * last : 1,
     * title : 以上默认,
     * total : 1,
     * channel_id : c2b10c4d953541ed,
     * hits :
     */

    public String keyword;
    public int last;
    public String title;
    public int total;
    public String channel_id;
    public List<FileResultBean> hits;

    /**
     * Prints every field, with the hits list expanded through FileResultBean.toString.
     */
    @Override
    public String toString() {
        return "FileRecordBean{" +
                "keyword='" + keyword + '\'' +
                ", last=" + last +
                ", title='" + title + '\'' +
                ", total=" + total +
                ", channel_id='" + channel_id + '\'' +
                ", hits=" + hits +
                '}';
    }
}
