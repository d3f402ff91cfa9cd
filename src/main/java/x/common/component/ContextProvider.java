/*
 * Supplies a Context, preferring the activity context when getActivityContext returns one and
 * otherwise falling back to getApplicationContext. @Core names ContextProviderImpl as the
 * implementation.
 */
package x.common.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import x.common.component.annotation.Core;
import x.common.util.Utils;

@Core(ContextProviderImpl.class)
public interface ContextProvider {
    @NonNull
    default Context requireContext() {
        final Context activityContext = getActivityContext();
        return Utils.requireNonNull(
                activityContext == null ? getApplicationContext() : activityContext,
                "getApplicationContext returned null");
    }

    @Nullable
    Context getActivityContext();

    @NonNull
    Context getApplicationContext();
}
