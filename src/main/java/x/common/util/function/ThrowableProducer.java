/*
 * Supplies a value with no arguments; apply may throw any Throwable.
 */
package x.common.util.function;

public interface ThrowableProducer<T> {
    T apply() throws Throwable;
}
