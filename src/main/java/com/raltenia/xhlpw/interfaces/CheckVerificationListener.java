/*
 * Callback interface that hands back a mobile number string as its result.
 */
package com.raltenia.xhlpw.interfaces;

public interface CheckVerificationListener {
    void checkResult(String mobile);
}
