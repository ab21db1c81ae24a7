package com.raltenia.xhlpw.utils;

import java.util.Locale;

public class ZanNumUtils {

    /** Like count for display: below 10000 as is, otherwise in units of 10000, e.g. "1.2w". */
    public static String initNumber(String num) {
        try {
            int n = Integer.parseInt(num);
            return n < 10000 ? String.valueOf(n) : String.format(Locale.US, "%.1fw", n / 10000.0);
        } catch (NumberFormatException e) {
            return num;
        }
    }
}
