/*
 * Generic Gson-mapped response envelope in which the JSON "rescode" field fills status and "data"
 * fills the typed payload. Only the payload has a getter; status takes part only in equals,
 * hashCode and toString.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
    @SerializedName("rescode")
    private int status;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    /**
     * Two results are equal when both status and payload match, and the exact-class check keeps a
     * subclass instance from equalling this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiResult<?> apiResult = (ApiResult<?>) o;
        return status == apiResult.status &&
                Objects.equal(data, apiResult.data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(status, data);
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiResult{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
