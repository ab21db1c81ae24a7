package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenSizeHelper {

    /** {width, height} of the screen in pixels. */
    public static int[] getSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
