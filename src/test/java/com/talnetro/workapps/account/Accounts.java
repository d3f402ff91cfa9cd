package com.talnetro.workapps.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;

/** Helpers shared by the account tests. */
final class Accounts {
    private Accounts() {
    }

    /** The login entry as a signed-out user sees it, and the screen that its entry with id opens (once the anonymous token has arrived). */
    static <T extends android.app.Activity> T fromLoginType(int id, Class<T> screen) {
        com.talnetro.workapps.ui.login_register.LoginTypeActivity type = org.robolectric.Robolectric.buildActivity(com.talnetro.workapps.ui.login_register.LoginTypeActivity.class).setup().get();
        type.findViewById(id).performClick();
        AppTest.waitUntil(() -> com.talnetro.workapps.handledao.SavePersonalTokenInfo.getInstance().queryLoginInfo() != null);
        return AppTest.next(screen);
    }

    /** Clicks a view and runs the main looper, so ButterKnife's one-click-at-a-time guard is released. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof android.widget.TextView ? ((android.widget.TextView) t.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The activity of the given class that the app asked to start, created and resumed. */
    static <T extends android.app.Activity> T startedActivity(Class<T> type) {
        return org.robolectric.Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits until the app has asked to start an activity of the given class; earlier requests are dropped. */
    static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        AppTest.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(BaseApplication.application).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
