/*
 * Declares an empty interface with no methods, so implementers share only the type.
 */
package com.github.welveria.uriopener.handlers;

public interface IntentProcessor {
}
