/*
 * A Boolean is stored with putBoolean and anything else with putString. Reads choose the getter
 * from the default's type.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String and boolean values in the "share_data" preferences file; the default's type picks the read. */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers and other objects are stored as their String.valueOf text, and a null value
            // is stored as "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // The default is cast to String, so a default that is neither Boolean nor String throws
        // ClassCastException. Reading a key stored as a boolean without a Boolean default throws
        // as well.
        return sp.getString(key, (String) defaultValue);
    }
}
