/*
 * Static helpers for blank checks, joining a list, reading the app version and comparing dotted
 * version strings.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** The items joined with ",". */
    public static String ArrayList2String(ArrayList<String> list) {
        return TextUtils.join(",", list);
    }

    public static String getVersionName(Context context) {
        return AppVersionHelper.getVersionName(context);
    }

    /** True when version remote (dotted numbers, e.g. "3.10.1") is newer than version local. */
    public static boolean isNweVersion(String local, String remote) {
        // For "3.9" against "3.10.1": index 0 gives 3 and 3, index 1 gives 9 and 10, which differ,
        // so the result is true.
        String[] a = parts(local);
        String[] b = parts(remote);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.0" equals "1". Equal versions fall through to
            // false.
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static String[] parts(String version) {
        return version == null ? new String[0] : version.trim().split("\\.");
    }

    private static int number(String part) {
        // Non-digit chars are stripped, so "2b" counts as 2 and "beta" counts as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
