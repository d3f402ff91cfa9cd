/*
 * A total and a list of FileResultBean for a file search; total is stored, not counted from the
 * list.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class FileHitsBean implements Serializable {

    /**
     * total : 3
     * result_list : []
     */

    public int total;
    public List<FileResultBean> result_list;

    @Override
    public String toString() {
        return "FileHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
