package com.GarsaFen.vc.common.util;

/**
 * True when a tap comes within 1 s of the last one let through, which the caller then ignores.
 */
public class FastClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
