/*
 * Callback interface reporting a list position together with an id string.
 */
package com.raltenia.xhlpw.interfaces;

public interface AddressEditListener {
    void onAddressEditLister(int position, String id);
}
