/*
 * Generic response envelope with an error code, message, description and typed payload.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * des:通用返回
 */
public class NormalResult<T> implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     * description :
     * data : null
     */

    public int errcode;
    public String errmsg;
    public String description;
    public T data;

    public boolean isSuccess() {
        // Success means errcode is 0, which is also the value of an int field that was never
        // assigned.
        return errcode == 0;
    }

    @Override
    public String toString() {
        return "NormalResult{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                '}';
    }
}
