/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry: base of headers and footers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshInternal {
    @NonNull
    View getView();

    /** Called when refreshing / loading starts. */
    default void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    /** Called when refreshing / loading ends; returns how long (ms) the finished state stays. */
    default int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }
}
