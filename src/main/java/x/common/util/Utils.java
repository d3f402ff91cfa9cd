package x.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Utils {
    private Utils() {
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj) {
        return requireNonNull(obj, "null");
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static <T> T nullElse(@Nullable T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True for "http://" or "https://" followed by at least one character, case ignored.
     */
    public static boolean isHttpUrl(@Nullable String url) {
        return url != null && url.trim().matches("(?i)^https?://\\S+$");
    }

    /**
     * Returns obj as a T, or null when it is null or of another type.
     */
    @Nullable
    public static <T> T safeCast(@NonNull Class<T> type, @Nullable Object obj) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }
}
