/*
 * Describes one place where a file is quoted: the topic id, the object type, the file id, an eid,
 * a creation time and a title.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;

public class FileQuoteBean implements Serializable {
    /**
     * topic_id : 0
     * object_type : 0
     * url_id : 0
     * eid : string
     * create_time : 0
     * title : string
     */

    public int topic_id;
    public int object_type;
    public long file_id;
    public String eid;
    public long create_time;
    public String title;

    @Override
    public String toString() {
        // file_id is printed under the label url_id, which is the key shown in the payload sample,
        // so log output reads url_id for this field.
        return "FileQuoteBean{" +
                "topic_id=" + topic_id +
                ", object_type=" + object_type +
                ", url_id=" + file_id +
                ", eid='" + eid + '\'' +
                ", create_time=" + create_time +
                ", title='" + title + '\'' +
                '}';
    }
}
