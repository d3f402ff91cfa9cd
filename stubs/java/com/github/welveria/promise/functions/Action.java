/* Stand-in for the maker's promise library (com.github.welveria.promise): a promise callback. */
package com.github.welveria.promise.functions;

public interface Action<T> {
    void run(T value);
}
