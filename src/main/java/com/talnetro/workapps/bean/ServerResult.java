/*
 * Response holder with a code, untyped data, a message and a url.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class ServerResult implements Serializable{

    /**
     * code : 1000
     * data : success
     */

    public int code;
    public Object data;
    public String msg;
    public String url;
}
