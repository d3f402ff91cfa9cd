/*
 * An immutable holder pairing one page of loaded data with a flag that tells a load-more result
 * apart from a fresh load.
 */
package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

/**
 * 分页加载数据
 */
public class LiveResult<T> {


  /**
   * 请求回来的结果
   */
  public final T data;
  /**
   * 是否上拉加载更多
   */
  public final boolean loadMore;

  public LiveResult(boolean loadMore, T data) {
    this.data = data;
    this.loadMore = loadMore;
  }

  @NonNull
  @Override
  public String toString() {
    return "LiveResult{" +
        "loadMore=" + loadMore +
        ", data=" + data +
        '}';
  }
}
