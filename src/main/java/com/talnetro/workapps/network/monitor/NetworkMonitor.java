/*
 * Tracks whether the device has usable network access and tells registered listeners when that
 * changes. A single instance is built lazily and chosen by SDK level. init must run once with any
 * Context, so that onCreate seeds the flag from a direct connectivity query. After that,
 * subclasses report changes through updateNetworkAvailable. The flag flips, and listeners are
 * notified, only on a real transition; callbacks run on whichever thread the subclass reports
 * from.
 */
package com.talnetro.workapps.network.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkMonitor {

    /**
     * 初始化
     */
    public static void init(@NonNull Context context) {
        // Calls after onCreate has set mInitialized are ignored, and the application context is
        // passed so the singleton is not tied to a short-lived component's context.
        NetworkMonitor m = get();
        if (!m.mInitialized) {
            m.onCreate(context.getApplicationContext());
        }
    }

    public static NetworkMonitor get() {
        return Holder.INSTANCE;
    }

    /**
     * The static block runs on the first get(), so the SDK check and construction happen once and
     * only when first needed.
     */
    private static class Holder {
        private static NetworkMonitor INSTANCE;

        static {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                INSTANCE = new NetworkMonitorLollipop();
            } else {
                INSTANCE = new NetworkMonitorLower();
            }
        }
    }

    private final LinkedHashSet<Callback> mCallbacks = new LinkedHashSet<>();

    private final AtomicBoolean mNetworkAvailable = new AtomicBoolean(false);

    private boolean mInitialized = false;

    /**
     * Subclasses call super first so the monitor is marked initialised and the flag is seeded
     * before they start listening.
     */
    @CallSuper
    protected void onCreate(@NonNull Context context) {
        // context can't be null
        mInitialized = true;
        mNetworkAvailable.set(isNetworkAvailable(context));
    }

    public final boolean isAvailable() {
        return mNetworkAvailable.get();
    }

    /**
     * compareAndSet from the opposite value makes repeated reports of the same state no-ops; e.g.
     * two true reports in a row notify only once, on the false-to-true change.
     */
    final void updateNetworkAvailable(boolean available) {
        if (mNetworkAvailable.compareAndSet(!available, available)) {
            notifyNetworkChanged(available);
        }
    }


    public final void addCallback(@NonNull Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    public final void removeCallback(@NonNull Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Callbacks are copied under the lock and invoked outside it, so a listener may add or remove
     * callbacks from onNetworkChanged without deadlock or concurrent modification; they run in
     * registration order kept by the LinkedHashSet.
     */
    private void notifyNetworkChanged(boolean available) {
        Callback[] callbacks;
        synchronized (mCallbacks) {
            callbacks = mCallbacks.toArray(new Callback[0]);
        }
        for (Callback callback : callbacks) {
            callback.onNetworkChanged(available);
        }
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // From API 23 the active network must have both internet and validated capabilities;
        // earlier levels accept any active network that is connected or connecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isNetworkAvailableAtLeastM(manager);
        } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static boolean isNetworkAvailableAtLeastM(ConnectivityManager manager) {
        Network net = manager.getActiveNetwork();
        NetworkCapabilities c = manager.getNetworkCapabilities(net);
        return c != null && c.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && c.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public interface Callback {
        void onNetworkChanged(boolean available);
    }
}
