/*
 * Holds a list result of file quotes: a totalCount and the FileQuoteBean items. toString prints
 * the items through the list's own toString, then the count.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

public class FileQuoteListBean implements Serializable {
    /**
     * itemList : [{"topic_id":0,"object_type":0,"url_id":0,"eid":"string","create_time":0,"title":"string"}]
     * totalCount : 0
     */

    public int totalCount;
    public List<FileQuoteBean> itemList;

    @Override
    public String toString() {
        return "FileQuoteListBean{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
