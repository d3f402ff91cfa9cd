/*
 * Serializable holder of the domain, file name, numeric id, sign and url_id values for an upload.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class UploadCertificateBean implements Serializable {

    public String domain;
    public String file_name;
    public long id;
    public String sign;
    public String url_id;

}
