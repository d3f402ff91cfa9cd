/*
 * Describes an observable value whose current value may be null. Observers are either added and
 * removed by hand with register and unregister, or tied to a LifecycleOwner with bind. The
 * one-argument register and two-argument bind pass sticky as false to the overloads that take it.
 */
package x.common.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * 관찰할 수 있는 변수의 상태를 기술.
 * getValue({@link LiveData#getValue()})는 값이 널(null)일 수 있다는 사전지식을 제공한다.
 */
public interface XObservable<T> {
    @Nullable
    T getValue();

    default boolean register(@NonNull XObserver<? super T> observer) {
        return register(false, observer);
    }

    boolean register(boolean sticky, @NonNull XObserver<? super T> observer);

    boolean unregister(@NonNull XObserver<? super T> observer);

    default void bind(@NonNull LifecycleOwner owner, @NonNull XObserver<? super T> observer) {
        bind(false, owner, observer);
    }

    void bind(boolean sticky, @NonNull LifecycleOwner owner, @NonNull XObserver<? super T> observer);

    boolean hasObserver(XObserver<? super T> observer);
}
