package com.GarsaFen.vc.common.util;

/**
 * Guards against double taps: each check returns true for a tap at least 1 s after the previous
 * allowed one, and false for a tap that follows it too soon.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isNotFastClick() {
        return canClick();
    }

    /** Named the other way round by its callers, but likewise true when the tap may proceed. */
    public static boolean isFastClick() {
        return canClick();
    }

    public static boolean isValidClick() {
        return canClick();
    }
}
