/*
 * Holds the application context for the library and registers activity lifecycle callbacks that
 * pass each created activity to AppManager.addActivity and each destroyed one to removeActivity.
 * init must run before getContext, which other helpers such as ToastUtils and FileUtils call.
 */
package com.talnetro.utilsmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 工具库入口：Application.onCreate 中调用 init，保存应用 Context 并登记 Activity 栈
 */
public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        // Repeat calls are ignored, so the callbacks are registered once.
        if (context != null) return;
        context = ctx.getApplicationContext();
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { AppManager.getAppManager().addActivity(a); }
            @Override public void onActivityDestroyed(Activity a) { AppManager.getAppManager().removeActivity(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("Utils.init(Context) was not called");
        return context;
    }
}
