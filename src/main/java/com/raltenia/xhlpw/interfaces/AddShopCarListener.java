/*
 * Callback interface through which a caller receives one number given as a string.
 */
package com.raltenia.xhlpw.interfaces;

public interface AddShopCarListener {
    void addShopCarListener(String num);
}
