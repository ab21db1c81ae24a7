package com.raltenia.xhlpw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /** Epoch milliseconds of date in the given pattern, as text; "0" when it does not parse. */
    public static String getTime(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }
}
