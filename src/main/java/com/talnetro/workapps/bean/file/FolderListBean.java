/*
 * Holds the folders found under a location as FileBean items. toString prints them through the
 * list, so each item shows FileBean's partial toString.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

/**
 * @description 记录文件下面含有的文件夹列表
 */
public class FolderListBean implements Serializable {

    public List<FileBean> folders;

    @Override
    public String toString() {
        return "FolderListBean{" +
                "folders=" + folders +
                '}';
    }
}
