/* Stand-in for the maker's promise library (com.github.welveria.promise): the producer side of a Promise. */
package com.github.welveria.promise;

public class Deferred<T> {
    public final Promise<T> promise = new Promise<>(null);

    public void resolve(T value) {
        promise.settle(value, null);
    }

    public void reject(Throwable reason) {
        promise.settle(null, reason == null ? new RuntimeException("rejected") : reason);
    }
}
