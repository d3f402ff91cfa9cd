/*
 * IOException subtype that carries an integer status next to its message, so a failure can travel
 * through I/O code paths and reach Callback.onFailure with the status intact.
 */
package com.talnetro.workapps.cache;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class ApiException extends IOException{
    public final int status;
    public final String msg;

    public ApiException(int status,String msg){
        super(msg);
        this.status = status;
        this.msg = msg;
    }

    public ApiException(int status,String msg,Throwable ex) {
        super(msg,ex);
        this.status = status;
        this.msg = msg;
    }

    /**
     * The cause prints as null when the two-argument constructor was used, since super(msg) leaves
     * it unset.
     */
    @NotNull
    @Override
    public String toString() {
        return "ApiException{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", cause='" + getCause() + '\'' +
                '}';
    }
}
