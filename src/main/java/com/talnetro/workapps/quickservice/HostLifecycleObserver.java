/*
 * Ties a BridgeHost's web view to the handler table by binding on ON_CREATE and unbinding on
 * ON_DESTROY, ignoring other events.
 */
package com.talnetro.workapps.quickservice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

class HostLifecycleObserver extends SimpleLifecycleObserver {
    /**
     * manager and host must be set before lifecycle events arrive, or the first create or destroy
     * event dereferences null.
     */
    BridgeHandlerManager manager;
    BridgeHost host;

    @Override
    protected void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                manager.bindBridgeWebView(host.getBrideWebView());
                break;
            case ON_DESTROY:
                manager.unbindBridgeWebView(host.getBrideWebView());
                break;
            default:
                break;
        }
    }
}
