/*
 * Holds an int and decides, through a replaceable comparator, whether a new value counts as a
 * change. Checking and storing are separate calls.
 */
package com.talnetro.workapps.utils;

import androidx.annotation.NonNull;

/**
 * 对整数的变化进行监听.
 */
public class IntMark {
  public interface IntComparator {
    boolean isChanged(int oldValue, int newValue);
  }

  private static final IntComparator DEFAULT = (oldValue, newValue) -> oldValue != newValue;

  private int value;
  public IntComparator comparator = DEFAULT;

  public IntMark(int value) {
    this.value = value;
  }

  /**
   * Does not store newValue. IntMark(3).compare(5) is true, and stays true until set(5) is called.
   */
  public boolean compare(int newValue) {
    return comparator.isChanged(value, newValue);
  }

  public void set(int newValue) {
    value = newValue;
  }

  @NonNull
  @Override
  public String toString() {
    return "IntMark{" + "value=" + value + ", comparator=" + comparator + '}';
  }
}
