package x.common.component.runtime;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks or requests a set of runtime permissions.
 */
public final class RuntimeForPermissions {
    private final Context mContext;
    private final String[] mPermissions;

    RuntimeForPermissions(@NonNull Context context, @NonNull String[] permissions) {
        mContext = context;
        mPermissions = permissions;
    }

    public boolean hasAllPermissions() {
        return split(mContext, mPermissions, null)[1].length == 0;
    }

    /**
     * Asks the user for the permissions not granted yet, then tells handler (if any). With all of
     * them granted, or without an activity to ask from, handler hears at once.
     */
    public void request(@Nullable PermissionsHandler handler) {
        final FragmentActivity activity = RuntimeFor.findActivity(mContext);
        if (hasAllPermissions() || activity == null) {
            deliver(handler, mContext, mPermissions, null);
        } else {
            RuntimeFor.HostFragment.start(activity, mPermissions, handler, null, null);
        }
    }

    static void deliver(@Nullable PermissionsHandler handler, Context context, String[] permissions,
                        @Nullable int[] results) {
        if (handler == null) return;
        final String[][] split = split(context, permissions, results);
        if (split[1].length == 0) {
            handler.onAllGranted(permissions);
        } else {
            handler.onDeniedOccur(split[1], split[0]);
        }
    }

    /**
     * {granted, denied}, from results when given, otherwise from the current grants.
     */
    private static String[][] split(Context context, String[] permissions, @Nullable int[] results) {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            final int result = results != null
                    ? (i < results.length ? results[i] : PackageManager.PERMISSION_DENIED)
                    : ContextCompat.checkSelfPermission(context, permissions[i]);
            (result == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        return new String[][]{granted.toArray(new String[0]), denied.toArray(new String[0])};
    }
}
