package com.talnetro.workapps.organization;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.AppTest;
import com.talnetro.workapps.base.BaseApplication;

/** Helpers shared by the organization tests. */
final class Orgs {
    private Orgs() {
    }

    /** The laid-out row at position of a RecyclerView, once the list has that many rows. */
    static View row(RecyclerView rv, int position) {
        AppTest.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        AppTest.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity of the given class that the app asked to start, created and resumed. */
    static <T extends android.app.Activity> T startedActivity(Class<T> type) {
        return org.robolectric.Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof android.widget.TextView ? ((android.widget.TextView) t.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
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
