/*
 * Gson-mapped response body of the order-document upload, binding the JSON keys result, msg, id
 * and ids. Only ids has a getter; result and msg have setters, and id has neither and appears only
 * in toString.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostOrderDocResult {
    @SerializedName("result")
    private int result;

    @SerializedName("msg")
    private String msg;

    @SerializedName("id")
    private int id;

    @SerializedName("ids")
    private List<Integer> ids;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Integer> getIds() {
        return ids;
    }

    @Override
    public @NonNull String toString() {
        return "PostOrderDocResult{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", id=" + id +
                ", ids=" + ids +
                '}';
    }
}
