package com.raltenia.xhlpw.utils;

import android.content.Context;

public class DownLoadNameUtils {

    /** Base name (no ".apk") of the update package: package name and installed version. */
    public static String getDowmLoadName(Context context) {
        return context.getPackageName() + "_" + AppVersionHelper.getVersionName(context);
    }
}
