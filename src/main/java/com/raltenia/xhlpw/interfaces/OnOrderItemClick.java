/*
 * Callback interface reporting the position of a clicked order item.
 */
package com.raltenia.xhlpw.interfaces;

public interface OnOrderItemClick {

    void OnItemClick(int positon);

}
