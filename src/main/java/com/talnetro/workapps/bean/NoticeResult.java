/*
 * Response holder with a code, a message and untyped data.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class NoticeResult implements Serializable{

    /**
     * code:0
     * message:""
     * data:[]
     * */

    public int code;
    public String message;
    public Object data;

}
