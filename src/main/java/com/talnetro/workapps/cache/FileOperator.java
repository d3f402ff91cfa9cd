/*
 * A file-level DataOperator that fills its file from data through an ObjectWriter, either blocking
 * and returning success or asynchronously reporting success to an optional callback.
 */
package com.talnetro.workapps.cache;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

public interface FileOperator extends DataOperator {

  @Deprecated
  Uri getUri();

  <T> boolean write(T data, ObjectWriter<? super T> objectWriter);

  <T> void writeAsync(T data,
                      ObjectWriter<? super T> objectWriter,
                      @Nullable Consumer<? super Boolean> callback);
}
