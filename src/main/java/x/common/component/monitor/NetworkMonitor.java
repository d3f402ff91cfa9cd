package x.common.component.monitor;

import x.common.component.XObservable;
import x.common.component.annotation.Core;

/**
 * Whether the device has a connected network; observers hear each change.
 */
@Core(NetworkMonitorImpl.class)
public interface NetworkMonitor extends XObservable<Boolean> {
    boolean isAvailable();
}
