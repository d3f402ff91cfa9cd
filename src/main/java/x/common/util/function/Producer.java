/*
 * Supplies a value with no arguments and no checked exceptions.
 */
package x.common.util.function;

public interface Producer<T> {
    T apply();
}
