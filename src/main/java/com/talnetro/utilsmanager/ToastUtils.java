/*
 * Shows text or layout toasts on the main thread, reaching it through a main-looper Handler when
 * called from another thread. It cancels the previous toast, so only the newest stays on screen.
 */
package com.talnetro.utilsmanager;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * 使用 Utils.init 保存的应用 Context 弹出 Toast，可在任意线程调用
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last toast shown; it is read and written only inside runOnMain tasks, so only on the main
     * thread.
     */
    private static Toast toast;

    public static void showShort(CharSequence text) {
        if (text == null || text.length() == 0) return;
        runOnMain(() -> show(Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT)));
    }

    public static void showShort(int resId) {
        // The resource text is looked up on the calling thread; empty text shows nothing.
        showShort(Utils.getContext().getText(resId));
    }

    /**
     * 以布局 layoutId 为内容的 Toast；duration 为 Toast.LENGTH_SHORT 或 LENGTH_LONG
     */
    public static void showCustomizeToast(int layoutId, int gravity, int xOffset, int yOffset, int duration) {
        runOnMain(() -> {
            Toast t = new Toast(Utils.getContext());
            t.setView(LayoutInflater.from(Utils.getContext()).inflate(layoutId, null));
            t.setGravity(gravity, xOffset, yOffset);
            t.setDuration(duration);
            show(t);
        });
    }

    private static void show(Toast t) {
        if (toast != null) toast.cancel();
        toast = t;
        t.show();
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the task runs immediately instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }
}
