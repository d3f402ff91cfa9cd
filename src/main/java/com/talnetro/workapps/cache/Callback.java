/*
 * Reports a request's result as non-null data or as an ApiException with a status.
 */
package com.talnetro.workapps.cache;

import androidx.annotation.NonNull;

public interface Callback<T> {
    void onSuccess(@NonNull T data);

    void onFailure(@NonNull ApiException e);
}
