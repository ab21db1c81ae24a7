/*
 * Checks and hides the soft keyboard through the InputMethodManager.
 */
package com.raltenia.xhlpw.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeybordS {

    /** True when a focused field of the activity is taking keyboard input. */
    public static boolean isSoftInputShow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus the answer is false without asking the input method.
        return focus != null && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(focus);
    }

    /**
     * Any view attached to the window supplies the token. Flags 0 hides the keyboard however it
     * was opened.
     */
    public static void closeKeybord(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
