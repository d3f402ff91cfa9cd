/*
 * Lifecycle owner exposing the BridgeWebView whose bridge handlers HostLifecycleObserver binds and
 * unbinds with its lifecycle.
 */
package com.talnetro.workapps.quickservice;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public interface BridgeHost extends LifecycleOwner {
    @NonNull
    BridgeWebView getBrideWebView();
}
