/*
 * Carries one file id as a request parameter. The no-argument constructor leaves id at 0 until it
 * is assigned.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;

/**
 * @description 获取sign的传递参数bean
 */
public class FileIdBean implements Serializable {
    public long id;

    public FileIdBean() {
    }

    public FileIdBean(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "FileIdBean{" + "id=" + id + '}';
    }
}
