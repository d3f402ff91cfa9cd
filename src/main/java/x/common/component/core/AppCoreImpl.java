package x.common.component.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import x.common.component.XObservableImpl;

/**
 * Follows the process lifecycle: FOREGROUNDED when the app's first activity resumes, BACKGROUNDED
 * when the last one pauses.
 */
final class AppCoreImpl extends XObservableImpl<AppState> implements AppCore {

    private AppCoreImpl() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }

    /**
     * Its calls come through the generated AppCoreImpl_AppLifecycleListener_LifecycleAdapter.
     */
    class AppLifecycleListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onAppForegrounded() {
            update(AppState.FOREGROUNDED);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onAppBackgrounded() {
            update(AppState.BACKGROUNDED);
        }
    }
}
