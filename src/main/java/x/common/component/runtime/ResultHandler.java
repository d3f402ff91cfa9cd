/*
 * Receives the result code and data of an activity started through RuntimeFor.
 */
package x.common.component.runtime;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ResultHandler {
    void onResult(int resultCode, @Nullable Intent data);
}
