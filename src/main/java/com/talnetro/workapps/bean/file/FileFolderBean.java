package com.talnetro.workapps.bean.file;

import java.io.Serializable;

/**
 * @description 文件夹的id对象
 */
public class FileFolderBean implements Serializable {
    /**
     * folder路径的id
     */
    public long id;

    /**
     * 路径中文件夹的名称
     */
    public String name;

}
