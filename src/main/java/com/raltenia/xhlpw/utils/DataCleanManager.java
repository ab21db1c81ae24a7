/*
 * Adds up the bytes under the two cache directories by recursion and formats the sum in the
 * largest of KB, MB or GB that keeps it below 1024.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class DataCleanManager {

    /** Size of the internal and external cache directories, e.g. "0KB", "1.5MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir() can be null, and folderSize counts null as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        double kb = size / 1024.0;
        DecimalFormat df = new DecimalFormat("0.##");
        // For 1,572,864 bytes, kb is 1536, which is not below 1024, so 1536 / 1024 gives "1.5MB".
        if (kb < 1024) {
            return df.format(kb) + "KB";
        }
        if (kb < 1024 * 1024) {
            return df.format(kb / 1024) + "MB";
        }
        return df.format(kb / 1024 / 1024) + "GB";
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null for an unreadable directory, and such a directory adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
