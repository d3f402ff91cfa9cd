/*
 * Holds an image upload result as FilesBean entries, each with a url and a mediaid. FilesBean is a
 * non-static inner class, so each instance needs an enclosing UploadImageBean.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

/**
 * @description 上传图片返回的对象
 */
public class UploadImageBean implements Serializable {

    public List<FilesBean> files;

    public class FilesBean implements Serializable {
        /**
         * 图片路径
         */
        public String url;
        /**
         * 拼接后的唯一标识
         */
        public String mediaid;

    }
}
