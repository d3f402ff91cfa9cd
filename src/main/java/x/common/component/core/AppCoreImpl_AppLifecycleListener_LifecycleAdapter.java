/*
 * Routes lifecycle events to an AppCoreImpl.AppLifecycleListener. A resume event calls
 * onAppForegrounded, a pause event calls onAppBackgrounded, and every other event does nothing.
 * When a MethodCallsLogger is supplied, each call runs only if approveCall allows that method name
 * and call type, so the same listener method is not invoked twice for one event.
 */
package x.common.component.core;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppCoreImpl_AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    final AppCoreImpl.AppLifecycleListener mReceiver;

    AppCoreImpl_AppLifecycleListener_LifecycleAdapter(AppCoreImpl.AppLifecycleListener receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass returns at once because the listener reacts only to resume and pause.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                mReceiver.onAppBackgrounded();
            }
        }
    }
}
