/*
 * Gson-mapped response envelope with "errcode" as status, "errmsg" as message and a typed "data"
 * payload. Only the payload has a getter, and with no equals or hashCode, instances compare by
 * identity.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ApiResult2<T> {
    @SerializedName("errcode")
    private int status;
    @SerializedName("errmsg")
    private String msg;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiResult2{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
