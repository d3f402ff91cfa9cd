/*
 * Holds one file listing result: a parent folder id, a totalCount and the FileBean items.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

/**
 * @description 返回的数据中有分页
 */
public class FileListBean implements Serializable {
    /**
     * parent_id : 0
     * totalCount : 0
     * itemList : [{}]
     */

    public long parent_id;
    public int totalCount;
    public List<FileBean> itemList;
}
