package com.raltenia.xhlpw.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * App toasts, shown in the middle of the screen. type tells success (0), notice (1) or failure (2)
 * apart at the call sites; the toast itself looks the same for each.
 */
public class MyToastView {

    public static void MakeMyToast(Context context, String text) {
        MakeMyToast(context, 1, text);
    }

    public static void MakeMyToast(Context context, int type, String text) {
        MakeMyToast(context, type, text, 2000);
    }

    /** duration in milliseconds; above 2000 ms the long toast length is used. */
    public static void MakeMyToast(Context context, int type, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
