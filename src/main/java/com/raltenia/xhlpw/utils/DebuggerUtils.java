/*
 * Watches for a debuggable build, an attached debugger or a tracing process. In each case it shows
 * a long toast and calls ExitAppUtils.eixtApp 500 ms later. checkDebuggableInNotDebugModel checks
 * the manifest flag and TracerPid once on the calling thread, and also starts a background thread
 * that repeats the debugger and TracerPid checks every second.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class DebuggerUtils {

    /**
     * 检查应用当前是否是调试模式
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // FLAG_DEBUGGABLE mirrors the manifest's debuggable setting; any exception leaves the
            // result false.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * 防调试检测
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        if (isDebuggable(context)) {
            showToast(context, "已被动态调试,程序退出");
        }
        // The loop never ends on its own; an interrupt is only logged and checking continues. Once
        // showToast runs here, Looper.loop blocks this thread, so no further checks happen.
        new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    LogUtil.e("DebuggerUtils", "防注入检测中");
                    // debugger
                    if (Debug.isDebuggerConnected()) {
                        showToast(context, "已被动态调试,程序退出");
                    }
                    // tracerpid
                    if (isUnderTraced()) {
                        showToast(context, "已被其他恶意进程跟踪,程序退出");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, "SafeGuardThread").start();

        // tracerpid
        if (isUnderTraced()) {
            showToast(context, "已被其他恶意进程跟踪,程序退出");
        }
    }

    private static boolean isUnderTraced() {
        // The status file holds a line such as "TracerPid:\t0"; a nonzero pid means another
        // process is tracing this one. An unreadable file or a value that cannot be parsed yields
        // false.
        final String filename = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        final File file = new File(filename);
        try (final BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    final String[] parts = line.split(":");
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0) {
                        // traced
                        return true;
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looper.prepare requires a thread that has no Looper yet, and Looper.loop then blocks the
     * caller.
     */
    public static void showToast(Context context, String msg) {
        Looper.prepare();
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
        // The Handler is bound to the looper just prepared on this thread, so the exit runs here
        // half a second later, after the toast is shown.
        new Handler().postDelayed(() -> ExitAppUtils.getInstance().eixtApp(), 500);
        Looper.loop();
    }

}
