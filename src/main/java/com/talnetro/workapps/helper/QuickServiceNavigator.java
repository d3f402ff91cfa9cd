/*
 * Lazily created singleton whose one job is to open QuickServiceActivity from any Context. The JVM
 * initializes the nested Holder class only once, on the first getInstance call, and that creates
 * the single instance.
 */
package com.talnetro.workapps.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.QuickServiceActivity;
import com.talnetro.workapps.utils.AndroidUtils;

public class QuickServiceNavigator {
    private static class Holder {
        private static final QuickServiceNavigator NAVIGATOR = new QuickServiceNavigator();
    }

    public static QuickServiceNavigator getInstance() {
        return QuickServiceNavigator.Holder.NAVIGATOR;
    }

    private QuickServiceNavigator() {

    }

    public void jumpToQuickService(@NonNull Context context) {
        Intent intent = new Intent(context, QuickServiceActivity.class);
        // The launch goes through AndroidUtils.safeStartActivity instead of calling
        // context.startActivity directly.
        AndroidUtils.safeStartActivity(context, intent);
    }
}
