/*
 * Tracks whether a connected network exists, keeping the last known answer in the inherited value
 * field. The constructor seeds that value with one synchronous read, then registers a
 * default-network callback. Each callback re-reads the active network and calls update only when
 * the answer differs from the stored one, so observers hear changes and never repeats.
 */
package x.common.component.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import x.common.IClient;
import x.common.component.Hummingbird;
import x.common.component.XObservableImpl;
import x.common.component.schedule.MainXScheduler;

/**
 * Reads the active network on each change of the default network and tells the observers on the
 * main thread when availability changed.
 */
final class NetworkMonitorImpl extends XObservableImpl<Boolean> implements NetworkMonitor {
    private final ConnectivityManager mManager;

    private NetworkMonitorImpl(@NonNull IClient client) {
        super(Hummingbird.visit(MainXScheduler.class));
        mManager = (ConnectivityManager) client.asAppClient().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Seeded before the callback is registered, so isAvailable has an answer before any
        // callback arrives.
        value = read();
        // Without a ConnectivityManager no callback is registered; read() then gives false and
        // value never changes.
        if (mManager != null) {
            mManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Gaining and losing a network both trigger a full re-read, not a flag flip.
                    // For example, if Wi-Fi is lost while mobile data stays connected, read() is
                    // still true, so nothing is reported.
                    refresh();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    refresh();
                }
            });
        }
    }

    @Override
    public boolean isAvailable() {
        // Boolean.TRUE.equals treats a null value as unavailable.
        return Boolean.TRUE.equals(value);
    }

    /**
     * Synchronized so that two callbacks in quick succession cannot both compare against the old
     * value and report the same change twice.
     */
    private synchronized void refresh() {
        final boolean available = read();
        if (available != isAvailable()) {
            update(available);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean read() {
        if (mManager == null) return false;
        final NetworkInfo info = mManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
