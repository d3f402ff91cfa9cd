/*
 * Adds a get-or-create lookup to androidx LruCache: on a miss, the value comes from a producer and
 * is stored under a lock on this cache. A second check inside the lock keeps two callers racing on
 * the same missing key from both running the producer. A null from the producer is rejected rather
 * than stored.
 */
package x.common.component;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import x.common.util.Utils;
import x.common.util.function.Producer;
import x.common.util.function.ThrowableProducer;

/**
 * LruCache와 값이 없을 때 생성해 넣는 조회 기능.
 */
public final class XLruCache<K, V> extends LruCache<K, V> {

    public XLruCache(int maxSize) {
        super(maxSize);
    }

    public final V getOrPut(@NonNull K key, @NonNull Producer<? extends V> producer) {
        V result;
        // The first get runs without the lock to serve hits cheaply; the get inside synchronized
        // picks up a value another thread stored while this one waited.
        if ((result = get(key)) == null) {
            synchronized (this) {
                if ((result = get(key)) == null) {
                    result = Utils.requireNonNull(producer.apply(),
                            "producer returned null");
                    put(key, result);
                }
            }
        }
        return result;
    }

    /**
     * Same double-checked lookup, but any Throwable from the producer reaches the caller before
     * put, so nothing is cached.
     */
    public final V unsafeGetOrPut(@NonNull K key, @NonNull ThrowableProducer<? extends V> producer) throws Throwable {
        V result;
        if ((result = get(key)) == null) {
            synchronized (this) {
                if ((result = get(key)) == null) {
                    result = Utils.requireNonNull(producer.apply(),
                            "producer returned null");
                    put(key, result);
                }
            }
        }
        return result;
    }
}
