/*
 * Immutable pair of a refresh flag and the list it came with; toString prints both fields.
 */
package com.talnetro.workapps.cache;

import java.util.List;

/**
 * <p>远程数据请求结果封装类</p>
 */
public class RemoteResult<T> {

    //是否刷新数据
    public final boolean refresh;

    //列表数据
    public final List<T> data;

    RemoteResult(boolean refresh, List<T> data) {
        this.refresh = refresh;
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoteResult{" +
                "refresh=" + refresh +
                ", data=" + data +
                '}';
    }
}
