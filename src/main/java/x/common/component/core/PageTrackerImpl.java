/*
 * Logs every lifecycle event it observes at verbose level under the PageTracker tag, as the
 * source's class followed by the event.
 */
package x.common.component.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import x.common.component.log.Logger;

final class PageTrackerImpl implements PageTracker {

    @Override
    public void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
        Logger.getLogger("PageTracker").v(source.getClass() + "#onStateChanged#" + event);
    }
}
