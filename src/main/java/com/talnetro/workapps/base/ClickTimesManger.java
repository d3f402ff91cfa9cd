package com.talnetro.workapps.base;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: taps less than 800 ms after the last accepted tap are
 * repeats.
 */
public class ClickTimesManger {
    private static final long INTERVAL = 800;
    private static final ClickTimesManger INSTANCE = new ClickTimesManger();
    private long lastClickTime;

    public static ClickTimesManger getInstance() {
        return INSTANCE;
    }

    /**
     * @return true for a repeated tap, which the caller then ignores
     */
    public synchronized boolean ifDobuleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
