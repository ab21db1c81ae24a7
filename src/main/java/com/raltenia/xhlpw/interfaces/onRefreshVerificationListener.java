package com.raltenia.xhlpw.interfaces;

/** Asks the caller for a new verification image. */
public interface onRefreshVerificationListener {
    void onRefreshResult();
}
