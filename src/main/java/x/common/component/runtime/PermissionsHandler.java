/*
 * Receives the outcome of RuntimeForPermissions.request: either every permission granted, or the
 * refused ones split from the granted ones.
 */
package x.common.component.runtime;

import androidx.annotation.NonNull;

public interface PermissionsHandler {
    void onAllGranted(@NonNull String[] permissions);

    /**
     * At least one permission was refused.
     */
    default void onDeniedOccur(@NonNull String[] deniedPermissions, @NonNull String[] grantedPermissions) {
    }
}
