/*
 * Callback interface passing a single hasFocus flag on a text change.
 */
package com.raltenia.xhlpw.interfaces;

public interface IEditTextChangeListener {
    void textChange(boolean hasFocus);
}
