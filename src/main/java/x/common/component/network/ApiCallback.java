package x.common.component.network;

import androidx.annotation.NonNull;

/**
 * Callbacks of VCall.enqueue, all on the main thread: onStart, then onSuccess or onFailure, then
 * onFinish.
 */
public interface ApiCallback<T> {
    default void onStart() {
    }

    void onSuccess(T data);

    default void onFailure(@NonNull ApiException cause) {
    }

    default void onFinish() {
    }
}
