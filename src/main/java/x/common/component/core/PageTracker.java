/*
 * Lifecycle observer contract for page tracking, with PageTrackerImpl named by its Core
 * annotation.
 */
package x.common.component.core;

import androidx.lifecycle.LifecycleEventObserver;

import x.common.component.annotation.Core;

@Core(PageTrackerImpl.class)
public interface PageTracker extends LifecycleEventObserver {
}
