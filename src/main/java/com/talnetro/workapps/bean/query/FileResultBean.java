package com.talnetro.workapps.bean.query;

import java.io.Serializable;

/**
 * hits:
 * total : 1,
 * result_list:
 * [{file_id:123,  文件id
 * title:abc,  名称
 * ext:docx,  扩展名
 * highlight:<em>xiao</em>,
 * message_type:message,     消息类型
 * object_id:456,       对象id
 * object_type:comment,   对象类型
 * creator:e436cec4,
 * other_keys:
 * {i'd:123,
 *  path:xxx}
 * update_time:1517897623000}
 */

public class FileResultBean implements Serializable {

    /**
     * file_id : 123
     * title : abc
     * ext : docx
     * highlight : <em>xiao</em>
     * message_type : message
     * object_id : 456
     * object_type : comment
     * creator : e436cec4
     * update_time : 1517897623000
     */

    public long file_id;
    public String title;
    public String ext;
    public String highlight;
    public String message_type;
    /**
     * object_id and file_id are longs and read 0 when unset.
     */
    public long object_id;
    public String object_type;
    public String creator;
    /**
     * update_time is a String, though the sample shows a numeric value; ChatContentFirstHitBean
     * keeps its update_time as a long.
     */
    public String update_time;

    /**
     * toString quotes every field, including the numeric file_id and object_id.
     */
    @Override
    public String toString() {
        return "FileResultBean{" +
                "file_id='" + file_id + '\'' +
                ", title='" + title + '\'' +
                ", ext='" + ext + '\'' +
                ", highlight='" + highlight + '\'' +
                ", message_type='" + message_type + '\'' +
                ", object_id='" + object_id + '\'' +
                ", object_type='" + object_type + '\'' +
                ", creator='" + creator + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
