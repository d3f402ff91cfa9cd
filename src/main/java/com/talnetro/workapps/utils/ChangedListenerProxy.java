/*
 * Fans one value out to a set of listeners. addListener registers each listener once, in insertion
 * order, and notifyChanged calls every listener in that order.
 */
package com.talnetro.workapps.utils;

import java.util.LinkedHashSet;

public final class ChangedListenerProxy<T> {
  private final LinkedHashSet<OnChangeListener<? super T>> mListeners =
      new LinkedHashSet<OnChangeListener<? super T>>();

  /**
   * 添加监听器.
   *
   * @return 是否添加成功
   */
  public boolean addListener(OnChangeListener<? super T> listener) {
    // Null and a listener already present (by equals) both give false.
    return listener != null && mListeners.add(listener);
  }

  public void notifyChanged(T value) {
    for (OnChangeListener<? super T> listener : mListeners) {
      // Adding a listener from inside onChanged changes the set during iteration, which makes the
      // LinkedHashSet iterator throw ConcurrentModificationException.
      listener.onChanged(value);
    }
  }
}
