/*
 * Callback interface reporting one position through onTimeRangeListener.
 */
package com.raltenia.xhlpw.interfaces;

public interface TimeRangeOnItemClick {

    void onTimeRangeListener(int positon);
}
