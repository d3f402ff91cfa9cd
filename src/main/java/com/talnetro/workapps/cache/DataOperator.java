/*
 * Minimal contract for a stored item that can report whether it exists.
 */
package com.talnetro.workapps.cache;

public interface DataOperator {
    boolean exists();
}
