package com.raltenia.xhlpw.utils;

public class QuickClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /** True, and counted as a click, unless the previous counted click was under a second ago. */
    public static boolean isNoFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
