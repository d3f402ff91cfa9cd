/*
 * Registers itself for the application's activity callbacks when built, and keeps a weak reference
 * to the activity last created or resumed. getActivityContext returns that activity, or null when
 * there is none or it has been collected. getApplicationContext always returns the application.
 */
package x.common.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import x.common.IClient;

/**
 * Follows the activities of the application and offers the one most recently created or
 * resumed, until it is destroyed.
 */
final class ContextProviderImpl implements ContextProvider, Application.ActivityLifecycleCallbacks {
    private final Application mApplication;
    /**
     * The weak reference lets a finished activity be collected even though this object outlives
     * it.
     */
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private ContextProviderImpl(@NonNull IClient client) {
        mApplication = client.asAppClient().getApplication();
        // Only activities created or resumed after this registration are seen.
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    @Override
    public Context getActivityContext() {
        return mActivity.get();
    }

    @NonNull
    @Override
    public Context getApplicationContext() {
        return mApplication;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared only for the activity it holds. After A is created, then B is
        // created and A is destroyed, B stays.
        if (mActivity.get() == activity) {
            mActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
