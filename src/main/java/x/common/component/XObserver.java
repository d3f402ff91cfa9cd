package x.common.component;

import androidx.annotation.NonNull;

public interface XObserver<T> {
    /**
     * Called with each changed value, which is declared non-null.
     */
    void onChanged(@NonNull T value);
}
