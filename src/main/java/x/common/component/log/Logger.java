/*
 * Hands out one shared Logger per tag from a concurrent map, plus a default logger for callers
 * without a tag of their own. Each level method formats its message, then passes it to
 * android.util.Log under the logger's tag.
 */
package x.common.component.log;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tagged logging over android.util.Log. Messages with arguments are formatted with
 * String.format.
 */
public final class Logger {
    private static final ConcurrentHashMap<String, Logger> LOGGERS = new ConcurrentHashMap<>();
    /**
     * This must stay below LOGGERS: static fields initialise in order, and getLogger reads the
     * map, so with the two swapped LOGGERS would still be null here.
     */
    private static final Logger DEFAULT = getLogger("XLogger");

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    @NonNull
    public static Logger getDefault() {
        return DEFAULT;
    }

    @NonNull
    public static Logger getLogger(@NonNull String tag) {
        Logger logger = LOGGERS.get(tag);
        if (logger == null) {
            // putIfAbsent followed by a second get means two threads racing on a new tag both
            // return the instance that won, never two different loggers.
            LOGGERS.putIfAbsent(tag, new Logger(tag));
            logger = LOGGERS.get(tag);
        }
        return logger;
    }

    /**
     * Tagged with the simple class name of owner.
     */
    @NonNull
    public static Logger getLogger(@NonNull Object owner) {
        return getLogger(owner.getClass().getSimpleName());
    }

    public void v(String msg, Object... args) {
        Log.v(mTag, format(msg, args));
    }

    public void d(String msg, Object... args) {
        Log.d(mTag, format(msg, args));
    }

    public void w(String msg, Object... args) {
        Log.w(mTag, format(msg, args));
    }

    public void e(String msg, Object... args) {
        Log.e(mTag, format(msg, args));
    }

    public void e(Throwable t) {
        // Passing t as the third argument makes Log print the stack trace, not just the message.
        Log.e(mTag, String.valueOf(t), t);
    }

    private static String format(String msg, Object[] args) {
        // Without arguments the message is not run through the formatter, so a literal % is safe
        // and a null message logs as "null". With arguments Locale.US keeps numbers independent of
        // the device language; "%d items" with 3 gives "3 items".
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(Locale.US, msg, args);
    }
}
