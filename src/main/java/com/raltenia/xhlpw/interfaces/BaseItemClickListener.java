/*
 * Callback interface reporting only the position of the clicked item.
 */
package com.raltenia.xhlpw.interfaces;

public interface BaseItemClickListener {
    void onItemClick(int position);
}
