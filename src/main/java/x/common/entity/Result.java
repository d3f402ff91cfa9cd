/*
 * Fields are filled reflectively by Gson, since there are no setters. VCall uses isSuccess to
 * decide whether a response counts as success. A response JSON without errcode leaves the field at
 * 0, so it counts as success.
 */
package x.common.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The backend's common envelope: errcode 0 means success, data carries the payload.
 */
public class Result<T> implements Serializable {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{errcode=" + errcode + ", errmsg='" + errmsg + "', data=" + data + '}';
    }
}
