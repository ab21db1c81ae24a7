/*
 * Each method returns true only for the value 0: checkStatus for the string "0", with null giving
 * false, and checkDataStatus for the int 0.
 */
package com.raltenia.xhlpw.utils;

public class BeanUtils {

    public static boolean checkStatus(String status) {
        if ("0".equals(status)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkDataStatus(int dataStatus) {
        if (dataStatus == 0) {
            return true;
        } else {
            return false;
        }
    }
}
