/*
 * Each call opens the named file in private mode. Each put is handed to apply(), which updates
 * memory at once and writes to disk in the background.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed reads and writes of a named SharedPreferences file. */
public class Configs {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A missing key returns defValue. A key stored under another type makes the get throw
     * ClassCastException.
     */
    public static String getSharePreStr(Context context, String file, String key, String defValue) {
        return sp(context, file).getString(key, defValue);
    }

    public static void putSharePreStr(Context context, String file, String key, String value) {
        SharedPreferencesCompat.apply(sp(context, file).edit().putString(key, value));
    }

    /**
     * A missing key reads as false, boxed as a Boolean.
     */
    public static Boolean getSharePreBoo(Context context, String file, String key) {
        return sp(context, file).getBoolean(key, false);
    }

    public static void putSharePreBoo(Context context, String file, String key, boolean value) {
        SharedPreferencesCompat.apply(sp(context, file).edit().putBoolean(key, value));
    }

    public static int getSharePreInt(Context context, String file, String key) {
        return sp(context, file).getInt(key, 0);
    }

    public static void putSharePreInt(Context context, String file, String key, int value) {
        SharedPreferencesCompat.apply(sp(context, file).edit().putInt(key, value));
    }

    /**
     * A missing key reads as 0L.
     */
    public static Long getSharePreLong(Context context, String file, String key) {
        return sp(context, file).getLong(key, 0L);
    }

    public static void putSharePreLong(Context context, String file, String key, long value) {
        SharedPreferencesCompat.apply(sp(context, file).edit().putLong(key, value));
    }

    public static class SharedPreferencesCompat {
        /**
         * apply() does not report whether the disk write succeeded. Values are visible to later
         * reads right away.
         */
        public static void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
