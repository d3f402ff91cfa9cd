/*
 * Gson-mapped response carrying the upload id, sign and org id issued before a file upload;
 * domain, file name and id are read by nothing here except toString.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UploadInfo {
    @SerializedName("url_id")
    private String urlId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("domain")
    private String domain;
    @SerializedName("file_name")
    private String filename;
    @SerializedName("id")
    private int id;
    /**
     * Mapped from "passport_org_id"; the quick-service flow sends it as the org id with the file.
     */
    @SerializedName("passport_org_id")
    private String orgId;

    public UploadInfo() {
    }

    public String getUrlId() {
        return this.urlId;
    }

    public String getSign() {
        return this.sign;
    }

    public String getOrgId() {
        return this.orgId;
    }

    @Override
    @NonNull
    public String toString() {
        return "UploadInfo{urlId='" + this.urlId + '\'' + ", sign='" + this.sign + '\'' + ", domain='" + this.domain + '\'' + ", fileName='" + this.filename + '\'' + ", id=" + this.id + ", orgId='" + this.orgId + '\'' + '}';
    }
}
