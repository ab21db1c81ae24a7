/*
 * A single shared instance whose only method kills the app's own process.
 */
package com.raltenia.xhlpw.utils;

import android.os.Process;

public class ExitAppUtils {
    private static final ExitAppUtils INSTANCE = new ExitAppUtils();

    public static ExitAppUtils getInstance() {
        return INSTANCE;
    }

    /** Ends the app's process. */
    public void eixtApp() {
        // Activity lifecycle callbacks are not run first.
        Process.killProcess(Process.myPid());
    }
}
