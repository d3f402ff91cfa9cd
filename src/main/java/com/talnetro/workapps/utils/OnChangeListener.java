/*
 * Callback that receives a new value; ChangedListenerProxy calls it from notifyChanged.
 */
package com.talnetro.workapps.utils;

/**
 * 数值变化的监听器.
 */
public interface OnChangeListener<T> {
  void onChanged(T value);
}
