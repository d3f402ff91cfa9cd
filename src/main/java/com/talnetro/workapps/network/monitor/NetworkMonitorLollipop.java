/*
 * Reports network availability on API 21 and later by registering a ConnectivityManager callback
 * in onCreate and keeping the set of networks it reports as available. Availability becomes true
 * on any onAvailable and false only when the last tracked network is lost.
 */
package com.talnetro.workapps.network.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talnetro.workapps.utils.L;

import java.util.HashSet;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class NetworkMonitorLollipop extends NetworkMonitor {
    private ConnectivityManager mManager;
    private ConnectivityManager.NetworkCallback mCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            mNetworks.add(network);
            mCurrentNetwork = network;
            updateNetworkAvailable(true);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            mNetworks.remove(network);
            // Losing a network other than the current one changes nothing. Losing the current one
            // promotes any remaining network, in unspecified HashSet order; e.g. with A and B up
            // and B current, losing B makes A current and stays available, then losing A reports
            // false.
            if (network.equals(mCurrentNetwork)) {
                mCurrentNetwork = mNetworks.isEmpty() ? null : mNetworks.iterator().next();
                if (mCurrentNetwork == null) {
                    updateNetworkAvailable(false);
                }
            }
        }
    };

    private Network mCurrentNetwork;
    private final Set<Network> mNetworks = new HashSet<>();

    @Override
    protected void onCreate(@NonNull Context context) {
        super.onCreate(context);

        mManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mManager != null) {
            // The builder is given no transport or capability of its own, so the request uses only
            // the builder's defaults.
            NetworkRequest request = new NetworkRequest.Builder()
                    .build();
            mManager.registerNetworkCallback(request, mCallback);
        } else {
            L.w("NetworkMonitorReceiver.onCreate failed, can't obtain ConnectivityManager");
        }
    }
}
