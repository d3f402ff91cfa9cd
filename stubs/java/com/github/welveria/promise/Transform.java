/* Stand-in for the maker's promise library (com.github.welveria.promise): maps a fulfilled value in Promise.then. */
package com.github.welveria.promise;

public interface Transform<A, B> {
    B run(A value) throws Throwable;
}
