/*
 * Holds the signing data returned before an upload. url_id names the file in every later
 * operation, together with a temporary file name, the signature, the upload domain and the id of a
 * file to update. toString prints only url_id, sign and domain.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;

/**
 * @description 存储上传的签名信息的对象
 */
public class UploadCertificateBean implements Serializable {
    /**
     * 文件的唯一标识，后续对这个文件的操作都使用该标识
     */
    public String url_id;
    /**
     * 为创建的临时文件名
     */
    public String file_name;
    /**
     * 上传的签名
     */
    public String sign;
    /**
     * 上传文件的域名
     */
    public String domain;
    /** 文件id 用于更新指定的文件 */
    public long id;

    @Override
    public String toString() {
        return "UploadCertificateBean{" +
                "url_id='" + url_id + '\'' +
                ", sign='" + sign + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }
}
