/*
 * Holds only an empty nested interface that declares no methods.
 */
package com.raltenia.xhlpw.utils;

public class EdittextAllCheckUtil {

    public interface textChangeListener {
    }
}
