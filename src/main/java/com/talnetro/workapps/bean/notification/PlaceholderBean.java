package com.talnetro.workapps.bean.notification;

import java.io.Serializable;

public class PlaceholderBean implements Serializable {
    /**
     * auth_code : someValue
     * oid : someValue
     * uid : someValue
     */

    public String auth_code;
    /**
     * auth_code here differs in spelling from authcode in ParamsBean.
     */
    public String oid;
    public String uid;
}
