/* Stand-in for the maker's Android promise helpers (com.github.welveria.android.promise), which no registry serves. */
package com.github.welveria.android.promise;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AndroidExecutors {
    /** Posts each task to the main Looper. */
    public static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
